// Stand-in for Minecraft's Inventories: the stacks of an inventory as the NBT list "Items" of {Slot, id, Count, tag}.
package net.minecraft;

public class class_1262 {
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
        class_2499 items = nbt.method_10554("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            class_2487 entry = items.method_10602(i);
            int slot = entry.method_10571("Slot") & 255;
            class_1792 item = class_7923.field_41178.method_10223(new class_2960(entry.method_10558("id")));
            // An unregistered id leaves the slot as it was; the game reads it as air and sets an
            // empty stack.
            if (slot >= stacks.size() || item == null) continue;
            class_1799 stack = new class_1799(item, entry.method_10571("Count"));
            if (entry.method_10573("tag", 10)) stack.method_7980(entry.method_10562("tag"));
            stacks.set(slot, stack);
        }
    }

    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
        class_2499 items = new class_2499();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (stack.method_7960()) continue;
            class_2487 entry = new class_2487();
            entry.method_10567("Slot", (byte) i);
            entry.method_10582("id", stack.method_7909().toString());
            entry.method_10567("Count", (byte) stack.method_7947());
            if (stack.method_7969() != null) entry.method_10566("tag", stack.method_7969().method_10553());
            items.add(entry);
        }
        nbt.method_10566("Items", items);
        return nbt;
    }
}
