// Stand-in for Minecraft's Items: the few that the code names, registered under their ids.
package net.minecraft;

/**
 * Registering only four items gives the last three raw ids unlike the game's.
 */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8545 = register("shulker_box", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8428 = register("bowl", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8766 = register("suspicious_stew", new class_1830(new class_1792.class_1793().method_7889(1)));

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", path), item);
    }
}
