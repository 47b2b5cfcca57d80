// Stand-in for Minecraft's ItemUsage.
package net.minecraft;

public class class_5328 {
    /** Takes one from input; the output replaces an emptied input, else goes to the player's first empty slot. */
    public static class_1799 method_30012(class_1799 input, class_1657 player, class_1799 output) {
        input.method_7934(1);
        if (input.method_7960()) return output;
        class_1263 inventory = player.method_31548();
        // With no empty slot the output is lost here; the game drops it.
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (inventory.method_5438(slot).method_7960()) {
                inventory.method_5447(slot, output);
                break;
            }
        }
        return input;
    }
}
