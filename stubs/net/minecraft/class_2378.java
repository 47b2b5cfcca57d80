// Stand-in for Minecraft's Registry: values with their ids and raw ids (the order of registration).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2378<T> {
    private final List<T> values = new ArrayList<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final Map<class_2960, T> byId = new HashMap<>();

    /**
     * Duplicates register again here, where the game's registry rejects a repeated id or value.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.values.add(value);
        registry.ids.put(value, id);
        registry.byId.put(id, value);
        return value;
    }

    public class_2960 method_10221(T value) { return ids.get(value); }

    public T method_10223(class_2960 id) { return byId.get(id); }

    public int method_10206(T value) { return values.indexOf(value); }

    public T method_10200(int rawId) { return rawId >= 0 && rawId < values.size() ? values.get(rawId) : null; }
}
