// Stand-in for Minecraft's DefaultedList: a fixed-size list whose empty places hold the default.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> elements;

    private class_2371(List<E> elements) { this.elements = elements; }

    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)));
    }

    @Override public E get(int index) { return elements.get(index); }

    /**
     * Null is stored here; the game's list rejects it.
     */
    @Override public E set(int index, E element) { return elements.set(index, element); }

    @Override public int size() { return elements.size(); }
}
