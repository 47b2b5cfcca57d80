// Stand-in for Minecraft's SimpleInventory; it takes the accessor that our mixin adds in the game.
package net.minecraft;

import ixlelio.mcmod.permanent_status_effect.mixin.ASimpleInventory;
import java.util.ArrayList;
import java.util.List;

public class class_1277 implements class_1263, ASimpleInventory {
    private final class_2371<class_1799> stacks;
    private final List<class_1265> listeners = new ArrayList<>();

    public class_1277(int size) { stacks = class_2371.method_10213(size, class_1799.field_8037); }

    public void method_5489(class_1265 listener) { listeners.add(listener); }

    public int method_5439() { return stacks.size(); }

    public class_1799 method_5438(int slot) { return stacks.get(slot); }

    /**
     * A stack above the inventory's max count is kept; the game's SimpleInventory cuts it down.
     */
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        method_5431();
    }

    public void method_5431() { listeners.forEach(listener -> listener.method_5453(this)); }

    @Override public class_2371<class_1799> getStacks() { return stacks; }
}
