// Stand-in for Minecraft's Item, with its Settings.
package net.minecraft;

public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }

    public int method_7882() { return maxCount; }

    /** Eating: one is taken from the stack. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Every item loses one; the game's Item changes only food stacks.
        stack.method_7934(1);
        return stack;
    }

    public class_1799 method_7854() { return new class_1799(this, 1); }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
