// Stand-in for Minecraft (host): a player on the server, whose messages show as the client shows them.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private String actionBarText;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        String text = message.getString();
        if (actionBar) actionBarText = text;
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + text);
    }

    public String getActionBarText() {
        return actionBarText;
    }
}
