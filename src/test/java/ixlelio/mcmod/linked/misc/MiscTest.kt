/*
 * Checks the misc helpers with game objects built in place: each effect is registered under its
 * own test id and NBT is assembled by hand. The event and lookup tests record which callback or
 * tier answered, so the expected lists show the exact order.
 */
package ixlelio.mcmod.linked.misc

import com.google.common.collect.ArrayListMultimap
import ixlelio.mcmod.linked.minecraft.id
import java.util.ArrayDeque
import java.util.Queue
import net.minecraft.class_1291
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2487
import net.minecraft.class_2499
import net.minecraft.class_2960
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class MiscTest {
    @Test
    fun `a registered effect gives its id back, an unregistered one null`() {
        val effect = class_1291()
        assertNull(effect.id)
        class_7923.field_41174.register(class_2960("test", "registered"), effect)
        assertEquals(class_2960("test", "registered"), effect.id)
    }

    @Test
    fun `forEachEffect reads each stew effect, 160 ticks without a duration, skipping unknown ids`() {
        val timed = class_7923.field_41174.register(class_2960("test", "timed"), class_1291())
        val untimed = class_7923.field_41174.register(class_2960("test", "untimed"), class_1291())
        val effects = class_2499()
        // Three entries: duration 40, no EffectDuration at all, and an unregistered EffectId of
        // 9999. The expected list shows the missing duration read as 160 and the unknown id
        // skipped.
        for ((effect, duration) in listOf(timed to 40, untimed to null, null to 5)) {
            effects += class_2487().apply {
                method_10569("EffectId", effect?.let(class_7923.field_41174::method_10206) ?: 9999)
                duration?.let { method_10569("EffectDuration", it) }
            }
        }
        val stew = class_1799(class_1802.field_8766, 1).apply { method_7980(class_2487().apply { method_10566("Effects", effects) }) }
        val seen = mutableListOf<Pair<class_1291, Int>>()
        forEachEffect(stew) { seen += it.method_5579() to it.method_5584() }
        assertEquals(listOf(timed to 40, untimed to 160), seen)
    }

    @Test
    fun `DefaultedMap computes a missing key once, then keeps it`() {
        var computed = 0
        val maps = listOf(
            DefaultedMap.function(mutableMapOf<String, Int>()) { computed++; it.length },
            DefaultedMap.supplier(mutableMapOf<String, Int>()) { computed++; 3 },
            DefaultedMap.constant(mutableMapOf<String, Int>(), 3),
        )
        for (map in maps) {
            assertEquals(3, map["abc"])
            assertEquals(3, map["abc"])
            // back holds the entry after the first read, so the default is stored, not just
            // returned.
            assertEquals(mapOf("abc" to 3), map.back)
        }
        // Two: the function and supplier maps each compute once, the second read finds the stored
        // value, and the constant map counts nothing.
        assertEquals(2, computed)
    }

    @Test
    fun `FixedNbtCompound keeps the source's entries and ignores writes`() {
        val source = class_2487().apply { method_10569("a", 1); method_10582("b", "x") }
        val fixed = FixedNbtCompound(source)
        fixed.method_10569("a", 2)
        fixed.method_10582("c", "y")
        // method_10566 on the fixed compound answers null. Neither these writes nor the merge
        // below change its entries, so it still equals source.
        assertNull(fixed.method_10566("a", class_2487()))
        fixed.method_10543(class_2487().apply { method_10569("d", 4) })
        assertEquals(source, fixed)
        assertTrue(FixedNbtCompound.Empty.method_10541().isEmpty())
    }

    @Test
    fun `collection helpers`() {
        assertEquals(3, listOf(1, 2, 3).last(0))
        val list = mutableListOf(1, 2, 3, 4)
        // removeWhen tells whether anything was removed: true after dropping 2 and 4, false when
        // nothing exceeds 5.
        assertTrue(list.removeWhen { it % 2 == 0 })
        assertFalse(list.removeWhen { it > 5 })
        assertEquals(listOf(1, 3), list)
        val visited = mutableListOf<Pair<Int, Int>>()
        // Visits from index 1. The end 5 lies past the two-element list, yet only index 1 with
        // value 6 is seen and nothing throws.
        listOf(5, 6).forEach(1, 5) { index, value -> visited += index to value }
        assertEquals(listOf(1 to 6), visited)
        // MutableCollection keeps the sorted set's order, so the added 0 comes first.
        assertEquals(listOf(0, 1, 2), MutableCollection(sortedSetOf(2, 1)).apply { add(0) }.toList())
        assertTrue(MutableCollection(ArrayDeque(listOf(1))) is Queue<*>)
        val multimap = ArrayListMultimap.create<String, Int>().apply { putAll("k", listOf(1, 2)) }
        // set replaces the key's values and returns the old ones: [1, 2], then [3], leaving [4,
        // 5].
        assertEquals(listOf(1, 2), multimap.set("k", 3).toList())
        assertEquals(listOf(3), multimap.set("k", listOf(4, 5)).toList())
        assertEquals(listOf(4, 5), multimap["k"])
    }

    @Test
    fun `MutableEventImpl runs callbacks in registration order, keys after those ordered before them`() {
        val event = object : MutableEventImpl<(MutableList<String>) -> Unit>() {
            // Runs callbacks.values() in the order the event keeps, so each expected list reads
            // that order directly.
            override val _call: (MutableList<String>) -> Unit = { log -> callbacks.values().forEach { it(log) } }
        }
        event.register("late") { it += "late" }
        event.register { it += "default" }
        // With no order given, keys run in first-registration order: late, then default.
        assertEquals(listOf("late", "default"), mutableListOf<String>().also(event.call))
        event.addKeyOrder("default", "late")
        assertEquals(listOf("default", "late"), mutableListOf<String>().also(event.call))
        // early has no callbacks yet, so this order changes nothing visible. other, unordered and
        // registered last, runs last.
        event.addKeyOrder("early", "default")
        event.register("other") { it += "other" }
        assertEquals(listOf("default", "late", "other"), mutableListOf<String>().also(event.call))
        event.register("early") { it += "early" }
        assertEquals(listOf("early", "default", "late", "other"), mutableListOf<String>().also(event.call))
        event.addKeyOrder("other", "middle")
        event.addKeyOrder("middle", "early")
        // The chain other, middle, early moves other to the front, although middle has no
        // callbacks.
        assertEquals(listOf("other", "early", "default", "late"), mutableListOf<String>().also(event.call))
        // Ordering a key before itself, or against the stored default-before-late order, throws
        // IllegalArgumentException.
        assertThrows<IllegalArgumentException> { event.addKeyOrder("late", "late") }
        assertThrows<IllegalArgumentException> { event.addKeyOrder("late", "default") }
    }

    @Test
    fun `lookups answer preliminary, then key-specific, then fallback, then the final find`() {
        val lookup = NotNullApiLookupImpl<String, String, Int>("test") { key, _ -> "final $key" }
        assertEquals("final x", lookup("x", 0))
        lookup.fallback.register { key, _ -> "fallback $key" }
        lookup.register(arrayOf("x", "y")) { key, _ -> "specific $key" }
        lookup.preliminary.register { key, context -> if (context > 0) "preliminary $key" else null }
        // x with context 1 is answered by preliminary. y gets null there and falls to its
        // key-specific provider, and z reaches fallback.
        assertEquals("preliminary x", lookup("x", 1))
        assertEquals("specific y", lookup("y", 0))
        assertEquals("fallback z", lookup("z", 0))

        val generic = GenericApiLookup<String, String, Int>("generic")
        val notNull = generic.notNull { key, _ -> "final $key" }
        // generic answers null where notNull answers with its final find, and a provider
        // registered through notNull also answers for generic.
        assertNull(generic("x", 0))
        assertEquals("final x", notNull("x", 0))
        notNull.register(arrayOf("x")) { _, _ -> "specific" }
        assertEquals("specific", generic("x", 0))
    }
}
