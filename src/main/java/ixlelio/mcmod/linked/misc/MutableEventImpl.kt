package ixlelio.mcmod.linked.misc

import com.google.common.collect.Multimap
import com.google.common.collect.MultimapBuilder
import com.google.common.collect.Multimaps

import java.util.Comparator

/**
 * Callbacks are kept in registration order until a key order or a new key is added, then re-sorted
 * by key on the next call.
 */
abstract class MutableEventImpl<T> : MutableEvent<T>, Comparator<String> {
    @Volatile
    var sorted = true

    /** Maps a key to the keys that must come after it. */
    val orders: Multimap<String, String> = Multimaps.synchronizedMultimap(
        MultimapBuilder.hashKeys().hashSetValues().build()
    )
    abstract val _call: T
    override val callbacks: Multimap<String, T> = Multimaps.synchronizedMultimap(
        MultimapBuilder.linkedHashKeys().arrayListValues().build()
    )

    override fun register(key: String, callback: T) {
        if (!callbacks.containsKey(key)) sorted = false
        callbacks.put(key, callback)
    }

    override fun addKeyOrder(keyFirst: String, keySecond: String) {
        require(keyFirst != keySecond) { "$keySecond == $keyFirst" }
        // Rejects only a direct reversal of an existing pair; longer cycles are not checked.
        require(keyFirst !in orders[keySecond]) { "$keyFirst < $keySecond" }
        orders.put(keyFirst, keySecond)
        sorted = false
    }

    /**
     * Keys with no direct order between them compare as equal.
     */
    override fun compare(o1: String, o2: String): Int {
        return when {
            o2 in orders[o1] -> -1
            o1 in orders[o2] -> 1
            else -> 0
        }
    }

    override val call: T
        get() {
            // Double-checked so only one thread rebuilds callbacks, and readers skip the lock once
            // sorted.
            if (!sorted) synchronized(this) {
                if (!sorted) {
                    // Each key comes after the keys ordered before it, directly or through other
                    // keys, and otherwise stays in registration order.
                    val sortedMap = MultimapBuilder.linkedHashKeys().arrayListValues().build<String, T>()
                    val visited = HashSet<String>()
                    fun visit(key: String) {
                        if (!visited.add(key)) return
                        orders.keySet().filter { compare(it, key) < 0 }.forEach(::visit)
                        sortedMap.putAll(key, callbacks[key])
                    }
                    callbacks.keySet().toList().forEach(::visit)
                    callbacks.clear()
                    callbacks.putAll(sortedMap)
                    sorted = true
                }
            }
            // _call must read callbacks live, since the multimap is refilled here rather than
            // replaced.
            return _call
        }
}
