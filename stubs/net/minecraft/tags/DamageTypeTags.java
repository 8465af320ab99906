// Stand-in for Minecraft (host): the damage-type tags the mod checks.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;

/**
 * These tags key on DamageSource, while Minecraft's key on DamageType.
 */
public final class DamageTypeTags {
    public static final TagKey<DamageSource> BYPASSES_INVULNERABILITY =
            new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "bypasses_invulnerability"));
    public static final TagKey<DamageSource> BYPASSES_ARMOR =
            new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "bypasses_armor"));
}
