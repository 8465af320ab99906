// Stand-in for Minecraft (host): a kind of status effect.
package net.minecraft.world.effect;

public class MobEffect {
}
