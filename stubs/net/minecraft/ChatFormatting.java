// Stand-in for Minecraft (host): the chat formatting the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GREEN
}
