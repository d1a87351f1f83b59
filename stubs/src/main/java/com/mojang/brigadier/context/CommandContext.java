// Stand-in for com.mojang.brigadier.context.CommandContext (Minecraft/Brigadier is not available here): only the members the mod calls.
package com.mojang.brigadier.context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments;

    /**
     * The input is dropped and only plain values are kept. Brigadier's context also holds the
     * input, the parsed nodes and their ranges.
     */
    public CommandContext(S source, String input, Map<String, Object> arguments) {
        this.source = source;
        this.arguments = Collections.unmodifiableMap(new LinkedHashMap<>(arguments));
    }

    public S getSource() {
        return source;
    }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name)) {
            throw new IllegalArgumentException("this command has no argument called " + name);
        }
        Object value = arguments.get(name);
        if (wrap(clazz).isInstance(value)) {
            return (V) value;
        }
        throw new IllegalArgumentException("argument " + name + " holds a " + value.getClass().getName()
                + ", which is not a " + clazz.getName());
    }

    private static Class<?> wrap(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == boolean.class) return Boolean.class;
        if (c == byte.class) return Byte.class;
        if (c == short.class) return Short.class;
        if (c == char.class) return Character.class;
        return Void.class;
    }
}
