// Stand-in for com.mojang.brigadier.exceptions.CommandExceptionType (Minecraft/Brigadier is not available here): only the members the mod calls.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
