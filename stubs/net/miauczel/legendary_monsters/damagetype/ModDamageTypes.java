// Stand-in for Legendary Monsters (host): its damage sources.
package net.miauczel.legendary_monsters.damagetype;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ModDamageTypes {
    public static DamageSource causeAnnihilationDamage(Entity caster, LivingEntity target) {
        return new DamageSource(caster);
    }
}
