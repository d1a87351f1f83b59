// Stand-in for com.mojang.brigadier.CommandDispatcher (Minecraft/Brigadier is not available here): only the members the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    /**
     * Every failure to reach a command throws this one message with no cursor. Brigadier instead
     * can throw the argument's own parse error, or tells an unknown command from an incorrect
     * argument.
     */
    private static final SimpleCommandExceptionType UNKNOWN =
            new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        // Returns the node held by the root, which after a merge is the earlier node of that name.
        // Brigadier returns the newly built node.
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new LinkedHashMap<>();
        CommandNode<S> target = walk(root, reader, source, args);
        if (target == null) {
            throw UNKNOWN.create();
        }
        return target.getCommand().run(new CommandContext<>(source, input, args));
    }

    // Returns the node reached once the whole input is consumed (backtracking over alternatives), or null.
    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) {
        if (!reader.canRead()) {
            return node != root && node.getCommand() != null ? node : null;
        }
        if (node != root) {
            if (reader.peek() != ' ') {
                return null;
            }
            reader.skip();
        }
        int start = reader.getCursor();
        List<CommandNode<S>> ordered = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode) ordered.add(child);
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof LiteralCommandNode)) ordered.add(child);
        }
        for (CommandNode<S> child : ordered) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            Object value = null;
            if (child instanceof LiteralCommandNode) {
                if (!reader.readUnquotedString().equals(((LiteralCommandNode<S>) child).getLiteral())) {
                    continue;
                }
            } else if (child instanceof ArgumentCommandNode) {
                try {
                    value = ((ArgumentCommandNode<S, ?>) child).getType().parse(reader);
                } catch (CommandSyntaxException | RuntimeException e) {
                    continue;
                }
                if (reader.getCursor() == start || (reader.canRead() && reader.peek() != ' ')) {
                    continue;
                }
            } else {
                continue;
            }
            Object previous = value != null ? args.put(child.getName(), value) : null;
            CommandNode<S> found = walk(child, reader, source, args);
            if (found != null) {
                return found;
            }
            if (value != null) {
                if (previous != null) args.put(child.getName(), previous);
                else args.remove(child.getName());
            }
        }
        reader.setCursor(start);
        return null;
    }
}
