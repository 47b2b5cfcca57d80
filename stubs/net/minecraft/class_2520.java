// Stand-in for Minecraft's NbtElement (see ../shared/MAPPINGS.md): a value with its type id.
package net.minecraft;

public interface class_2520 {
    byte method_10711();

    class_2520 method_10707();

    /** A number, string or array entry; the game has a class for each type, this stand-in one record. */
    record Value(byte type, Object value) implements class_2520 {
        public byte method_10711() { return type; }

        /**
         * Copies share arrays here; the game copies them.
         */
        public class_2520 method_10707() { return this; }
    }
}
