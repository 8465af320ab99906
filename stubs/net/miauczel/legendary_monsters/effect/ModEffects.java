// Stand-in for Legendary Monsters (host): its effects.
package net.miauczel.legendary_monsters.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Effects here are built with no category or colour, unlike the game's MobEffect.
 */
public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "legendary_monsters");

    public static final DeferredHolder<MobEffect, MobEffect> ANNIHILATION = MOB_EFFECTS.register("annihilation", MobEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> SOUL_RAGE = MOB_EFFECTS.register("soul_rage", MobEffect::new);
}
