// Stand-in for Minecraft's PlayerEntity: its experience and an inventory of 36 slots and the off hand.
package net.minecraft;

public class class_1657 extends class_1309 {
    public int field_7520;
    public float field_7510;
    /**
     * The game's player inventory also has four armor slots, 41 in all.
     */
    private final class_1277 inventory = new class_1277(37);

    public class_1263 method_31548() { return inventory; }
}
