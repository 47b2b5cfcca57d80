/*
 * Wraps a backing mutable map so that reading a missing key computes a value, stores it in the
 * backing map and returns it. Every other map operation goes straight to the backing map.
 * Subclasses supply values by implementing invoke, and the companion builds them from a key
 * function, a supplier or a constant.
 */
package ixlelio.mcmod.linked.misc

abstract class DefaultedMap<K : Any, V : Any>(val back: MutableMap<K, V>) : MutableMap<K, V> by back, (K) -> V {
    /**
     * getOrPut calls invoke only for an absent key, so each key is computed once and later reads
     * return the stored value; this get never returns null, but it does add entries.
     */
    override operator fun get(key: K): V = back.getOrPut(key) { invoke(key) }

    companion object {
        inline fun <K : Any, V : Any> function(back: MutableMap<K, V>, crossinline getValue: (K) -> V): DefaultedMap<K, V> = invoke(back, getValue)

        inline operator fun <K : Any, V : Any> invoke(back: MutableMap<K, V>, crossinline getValue: (K) -> V): DefaultedMap<K, V> = object : DefaultedMap<K, V>(back) {
            override fun invoke(key: K): V = getValue(key)
        }

        /**
         * The key is ignored and the supplier runs once per missing key, so each key can still get
         * its own new value.
         */
        inline fun <K : Any, V : Any> supplier(back: MutableMap<K, V>, crossinline getValue: () -> V): DefaultedMap<K, V> = invoke(back, getValue)

        inline operator fun <K : Any, V : Any> invoke(back: MutableMap<K, V>, crossinline getValue: () -> V): DefaultedMap<K, V> = object : DefaultedMap<K, V>(back) {
            override fun invoke(key: K): V = getValue()
        }

        /**
         * Every missing key is filled with this same value object.
         */
        fun <K : Any, V : Any> constant(back: MutableMap<K, V>, value: V): DefaultedMap<K, V> = invoke(back, value)

        operator fun <K : Any, V : Any> invoke(back: MutableMap<K, V>, value: V): DefaultedMap<K, V> = object : DefaultedMap<K, V>(back) {
            override fun invoke(key: K): V = value
        }
    }
}
