// Stand-in for net.minecraft.network.protocol.game.ClientboundSystemChatPacket (Minecraft is not available here): a chat or action bar line for the client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSystemChatPacket(Component content, boolean overlay) implements Packet<Object> {
}
