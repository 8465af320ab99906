// Stand-in for Minecraft (host): health, attributes, effects, hands and the game's damage path.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private float health;

    /** The game refuses a living entity type that has no attributes. */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type).createInstances();
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }
    public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    public ItemStack getMainHandItem() { return mainHand; }
    public ItemStack getOffhandItem() { return offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect.value());
    }

    /** A running effect is replaced only by a stronger one or, at the same amplifier, a longer one. */
    public boolean addEffect(MobEffectInstance effect) {
        // Unlike Minecraft, there is no canBeAffected check or applicable event, and the weaker
        // effect is dropped rather than kept hidden under the other.
        MobEffectInstance running = effects.get(effect.getEffect().value());
        if (running != null && (running.getAmplifier() > effect.getAmplifier()
                || running.getAmplifier() == effect.getAmplifier() && running.getDuration() >= effect.getDuration())) {
            return false;
        }
        effects.put(effect.getEffect().value(), effect);
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
    }

    /** The game's damage path: the incoming event, armour, the damage event, then health. */
    public boolean hurt(DamageSource source, float amount) {
        // Unlike Minecraft, there are no invulnerability ticks, blocking, Resistance, protection
        // enchantments or absorption; only the events and armour come between the hit and the
        // health.
        if (level().isClientSide || !isAlive()) return false;
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) return false;
        amount = incoming.getAmount();
        if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
            float armor = (float) getAttribute(Attributes.ARMOR).getValue();
            float toughness = (float) getAttribute(Attributes.ARMOR_TOUGHNESS).getValue();
            float effectiveArmor = Math.max(armor * 0.2F, Math.min(armor - amount / (2.0F + toughness / 4.0F), 20.0F));
            amount *= 1.0F - effectiveArmor / 25.0F;
        }
        takeDamage(NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount)).getNewDamage());
        return true;
    }

    protected void takeDamage(float damage) {
        setHealth(getHealth() - damage);
    }
}
