package ixlelio.mcmod.linked.misc

import com.google.common.collect.Multimap

/**
 * Callbacks grouped by key; [call] runs them, keys in the order given by [addKeyOrder].
 */
interface MutableEvent<T> {
    val callbacks: Multimap<String, T>
    val call: T

    fun register(key: String, callback: T)

    /**
     * Callbacks registered without a key go under "default", which addKeyOrder can place like any
     * other key.
     */
    fun register(callback: T) = register("default", callback)

    /** Callbacks under keyFirst run before those under keySecond. */
    fun addKeyOrder(keyFirst: String, keySecond: String)
}
