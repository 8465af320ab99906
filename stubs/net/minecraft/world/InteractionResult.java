// Stand-in for Minecraft (host): the result of using an item.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME
}
