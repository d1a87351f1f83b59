// Stand-in for com.mojang.brigadier.Message (Minecraft/Brigadier is not available here): only the members the mod calls.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
