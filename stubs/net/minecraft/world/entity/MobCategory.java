// Stand-in for Minecraft (host): the categories of entity types.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, MISC
}
