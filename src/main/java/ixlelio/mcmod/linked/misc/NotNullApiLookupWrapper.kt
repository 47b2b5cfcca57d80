/*
 * Gives a backing lookup a final find of its own. The name and all provider events are read from
 * back, so registrations through the wrapper reach back's events.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package ixlelio.mcmod.linked.misc

class NotNullApiLookupWrapper<K, A, C> internal constructor(val back: GenericApiLookup<K, A, C>, @get:JvmName("ultimate") override var finalFind: Function2<K, C, A>) : NotNullApiLookup<K, A, C> {
    override val name: String
        get() = back.name

    override val preliminary: MutableEvent<GenericApiProvider<K, A, C>>
        get() = back.preliminary

    override val fallback: MutableEvent<GenericApiProvider<K, A, C>>
        get() = back.fallback

    override val keySpecific: Map<K, MutableEvent<GenericApiProvider<K, A, C>>>
        get() = back.keySpecific

    override fun <T : K> get(key: T): MutableEvent<GenericApiProvider<T, A, C>> = back[key]
}
