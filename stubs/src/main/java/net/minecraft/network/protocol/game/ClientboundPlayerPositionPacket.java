// Stand-in for net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket (Minecraft is not available here): moves the client's player.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record ClientboundPlayerPositionPacket(ResourceKey<Level> dimension, double x, double y, double z, float yRot, float xRot) implements Packet<Object> {
}
