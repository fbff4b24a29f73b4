// Stand-in for the host's Player: keeps the action-bar messages it is shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    public final List<Component> actionBarMessages = new ArrayList<>();
    public final List<Component> chatMessages = new ArrayList<>();

    public void displayClientMessage(Component message, boolean actionBar) {
        (actionBar ? actionBarMessages : chatMessages).add(message);
    }
}
