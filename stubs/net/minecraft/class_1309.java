// Stand-in for Minecraft's LivingEntity: its equipment and the effects added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final List<class_1293> effects = new ArrayList<>();

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    /**
     * Just appended; the game merges an effect whose type is present.
     */
    public boolean method_6092(class_1293 effect) { return effects.add(effect); }
}
