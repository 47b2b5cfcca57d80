// Stand-in for Minecraft's NbtCompound: keeps its entries, with their type ids, in insertion order.
package net.minecraft;

import com.google.common.primitives.Bytes;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries;

    public class_2487() { this(new LinkedHashMap<>()); }

    protected class_2487(Map<String, class_2520> entries) { this.entries = entries; }

    public byte method_10711() { return 10; }

    /**
     * Array entries end up shared by the copy, since Value copies as itself; the game's copy
     * duplicates the arrays.
     */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value.method_10707()));
        return copy;
    }

    public class_2520 method_10707() { return method_10553(); }

    private void put(String key, int type, Object value) { entries.put(key, new Value((byte) type, value)); }

    public void method_10567(String key, byte value) { put(key, 1, value); }
    public void method_10556(String key, boolean value) { put(key, 1, (byte) (value ? 1 : 0)); }
    public void method_10575(String key, short value) { put(key, 2, value); }
    public void method_10569(String key, int value) { put(key, 3, value); }
    public void method_10544(String key, long value) { put(key, 4, value); }
    public void method_10548(String key, float value) { put(key, 5, value); }
    public void method_10549(String key, double value) { put(key, 6, value); }
    public void method_10570(String key, byte[] value) { put(key, 7, value); }
    public void method_36110(String key, List<Byte> value) { put(key, 7, Bytes.toArray(value)); }
    public void method_10582(String key, String value) { put(key, 8, value); }
    public void method_10539(String key, int[] value) { put(key, 11, value); }
    public void method_10572(String key, List<Integer> value) { put(key, 11, Ints.toArray(value)); }
    public void method_25927(String key, UUID value) {
        long most = value.getMostSignificantBits(), least = value.getLeastSignificantBits();
        put(key, 11, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }
    public void method_10564(String key, long[] value) { put(key, 12, value); }
    public void method_10538(String key, List<Long> value) { put(key, 12, Longs.toArray(value)); }

    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }

    /**
     * A nested compound replaces the one under its key; the game's copyFrom merges two compounds
     * under the same key instead.
     */
    public class_2487 method_10543(class_2487 source) {
        source.entries.forEach((key, value) -> entries.put(key, value.method_10707()));
        return this;
    }

    public Set<String> method_10541() { return entries.keySet(); }

    public class_2520 method_10580(String key) { return entries.get(key); }

    /** 99 asks for any number: byte, short, int, long, float or double. */
    public boolean method_10573(String key, int type) {
        class_2520 element = entries.get(key);
        if (element == null) return false;
        int found = element.method_10711();
        return found == type || type == 99 && found >= 1 && found <= 6;
    }

    private Object value(String key, int type) {
        return method_10573(key, type) ? ((Value) entries.get(key)).value() : null;
    }

    public byte method_10571(String key) { return value(key, 99) instanceof Number n ? n.byteValue() : 0; }

    public int method_10550(String key) { return value(key, 99) instanceof Number n ? n.intValue() : 0; }

    public String method_10558(String key) { return value(key, 8) instanceof String s ? s : ""; }

    public class_2487 method_10562(String key) {
        return method_10573(key, 10) ? (class_2487) entries.get(key) : new class_2487();
    }

    /** The list under key when its elements are of the given type, else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (method_10573(key, 9)) {
            class_2499 list = (class_2499) entries.get(key);
            if (list.isEmpty() || list.get(0).method_10711() == type) return list;
        }
        return new class_2499();
    }

    /**
     * Array entries compare by reference through the record, so equal but separate arrays differ;
     * the game compares contents.
     */
    @Override public boolean equals(Object other) { return other instanceof class_2487 c && entries.equals(c.entries); }

    @Override public int hashCode() { return entries.hashCode(); }

    /**
     * Prints the map's own form, not the game's SNBT text.
     */
    @Override public String toString() { return entries.toString(); }
}
