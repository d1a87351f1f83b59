// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException (Minecraft/Brigadier is not available here): only the members the mod calls.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;

    /**
     * The type is dropped here; Brigadier keeps it for getType.
     */
    public CommandSyntaxException(CommandExceptionType type, Message message) {
        super(message.getString(), null, true, false);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message.getString();
    }
}
