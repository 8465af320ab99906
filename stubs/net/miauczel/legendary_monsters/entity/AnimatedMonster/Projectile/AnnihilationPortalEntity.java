// Stand-in for Legendary Monsters (host): an Annihilation portal, which each tick damages the living
// entities it touches.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.miauczel.legendary_monsters.damagetype.ModDamageTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AnnihilationPortalEntity extends Entity {
    private final LivingEntity caster;
    private final float damage;

    public AnnihilationPortalEntity(Level level, LivingEntity caster, float damage) {
        // The entity type is null here, whereas in the game every entity is built with its
        // registered type.
        super(null, level);
        this.caster = caster;
        this.damage = damage;
    }

    public LivingEntity getCaster() { return caster; }
    public float getDamage() { return damage; }

    @Override
    public void tick() {
        super.tick();
        if (level() instanceof ServerLevel server) {
            for (Entity entity : server.getAllEntities()) {
                if (entity instanceof LivingEntity target && target.distanceTo(this) < 1.5F) damage(target);
            }
        }
    }

    public void damage(LivingEntity target) {
        if (target != caster) {
            target.hurt(ModDamageTypes.causeAnnihilationDamage(caster, target), getDamage());
        }
    }
}
