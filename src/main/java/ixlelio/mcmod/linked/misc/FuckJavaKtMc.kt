/*
 * Gathers small top-level helpers: shortcuts into the Fabric loader and registry registration, a
 * block shape builder, a reader for the Effects list in a class_1799's compound, list and iterable
 * utilities, and Guava Multimap operators. The Multimap set operators use MutableCollection to
 * take a snapshot of a key's old values before replacing them.
 */
package ixlelio.mcmod.linked.misc

import com.google.common.collect.Multimap
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.PriorityQueue
import java.util.Queue
import java.util.SortedSet
import java.util.TreeSet
import java.util.ArrayDeque
import kotlin.reflect.KClass
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1799
import net.minecraft.class_2248
import net.minecraft.class_2378
import net.minecraft.class_2487
import net.minecraft.class_2499
import net.minecraft.class_265
import net.minecraft.class_2960

/**
 * fabric loader API
 */
val fabric: FabricLoader
    get() = FabricLoader.getInstance()

/**
 * mc.registry的方法
 */
public fun <T : Any> class_2378<in T>.register(id: class_2960, value: T): T = class_2378.method_10230(this, id, value)

/**
 * # createCuboidShape
 * # mc
 */
public fun shapeOf(xMin: Int, yMin: Int, zMin: Int, xMax: Int, yMax: Int, zMax: Int): class_265 = class_2248.method_9541(xMin.toDouble(), yMin.toDouble(), zMin.toDouble(), xMax.toDouble(), yMax.toDouble(), zMax.toDouble())

/**
 * Reads the status effects stored in the stew's nbt and passes each one to [effectConsumer].
 */
public inline fun forEachEffect(stew: class_1799, effectConsumer: (class_1293) -> Unit) {
    // If method_7969 returns null, nothing happens and the consumer is never called.
    stew.method_7969()?.let { nbtCompound ->
        if (nbtCompound.method_10573("Effects", 9)) {
            val nbtList: class_2499 = nbtCompound.method_10554("Effects", 10)
            for (i in 0..<nbtList.size) {
                val effectNbt: class_2487 = nbtList.method_10602(i)
                // An entry that fails this EffectDuration check gets a duration of 160.
                val duration = if (effectNbt.method_10573("EffectDuration", 99)) {
                    effectNbt.method_10550("EffectDuration")
                } else {
                    160
                }
                // Entries whose EffectId resolves to null are skipped, so the consumer receives
                // only resolved effects, in list order.
                val effect: class_1291 = class_1291.method_5569(effectNbt.method_10550("EffectId")) ?: continue
                effectConsumer(class_1293(effect, duration))
            }
        }
    }
}

/**
 * Element counted from the end; 0 is the last element.
 */
public fun <T : Any> List<T>.last(index: Int): T = this[this.size - index - 1]

/**
 * Removes every element matching [shouldRemove]; returns whether anything was removed.
 */
public inline fun <T : Any> MutableIterable<T>.removeWhen(shouldRemove: (T) -> Boolean): Boolean {
    // Removal goes through the iterator, so the collection's iterator must support remove; once
    // any element matches, removed stays true.
    val each = iterator()
    var removed = false
    while (each.hasNext()) {
        if (shouldRemove(each.next())) {
            each.remove()
            removed = true
        }
    }
    return removed
}

/**
 * Returns the KClass of a reified type, e.g. KClass<String>() gives String::class.
 */
public inline fun <reified T : Any> KClass() = T::class

/**
 * Casts this to T, such as a game object to the interface that a mixin adds to it.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Any._this(): T = this as T

/**
 * Passes index and element for indices from fromIndex up to, but not including, toIndex. It stops
 * at the end of the list if toIndex exceeds size, and listIterator throws if fromIndex is negative
 * or above size. Example: for [a,b,c,d] with 1 and 3, it calls (1,b) then (2,c).
 */
public inline fun <T : Any> List<T>.forEach(fromIndex: Int, toIndex: Int, consume: (Int, T) -> Unit) {
    val iter = listIterator(fromIndex)
    while (iter.hasNext() && iter.nextIndex() < toIndex) {
        consume(iter.nextIndex(), iter.next())
    }
}
/**
 * Copies values into a new collection chosen by the first matching branch. Branch order matters: a
 * LinkedList is also a Queue, so its branch must come before the Queue branch, which would
 * otherwise turn it into an ArrayDeque.
 */
public fun <T : Any> MutableCollection(values: Collection<T>): AbstractCollection<T> {
    @Suppress("USELESS_IS_CHECK") return when (values) {
        is SortedSet -> TreeSet(values)
        is MutableSet -> LinkedHashSet(values)
        is PriorityQueue -> PriorityQueue(values)
        is LinkedList -> LinkedList(values)
        is Queue -> ArrayDeque(values)
        else -> ArrayList(values)
    }
}
/**
 * Lets `key in multimap` test whether the key has at least one value.
 */
public operator fun <K : Any, V : Any> Multimap<K, V>.contains(key: K): Boolean = containsKey(key)
/**
 * The old values are copied before removeAll because Multimap.get returns a live view that would
 * then be empty; the result is those old values, and afterwards only value remains under the key.
 */
public operator fun <K : Any, V : Any> Multimap<K, V>.set(key: K, value: V): Collection<V> = MutableCollection(get(key)).also { removeAll(key);put(key, value) }
/**
 * Works like the single-value set but stores every element of values; an empty values leaves the
 * key with no entries.
 */
public operator fun <K : Any, V : Any> Multimap<K, V>.set(key: K, values: Iterable<V>): Collection<V> = MutableCollection(get(key)).also { removeAll(key);putAll(key, values) }
