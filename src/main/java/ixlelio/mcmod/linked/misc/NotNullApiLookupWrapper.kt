@file:Suppress("INAPPLICABLE_JVM_NAME")

package ixlelio.mcmod.linked.misc

/**
 * Delegates every event to back, so registrations through either object are shared; only finalFind
 * is held here.
 */
class NotNullApiLookupWrapper<K, A, C> internal constructor(val back: GenericApiLookup<K, A, C>, @get:JvmName("ultimate") override var finalFind: Function2<K, C, A>) : NotNullApiLookup<K, A, C> {
    override val name: String
        get() = back.name

    override val preliminary: MutableEvent<GenericApiProvider<K, A, C>>
        get() = back.preliminary as MutableEvent<GenericApiProvider<K, A, C>>

    override val fallback: MutableEvent<GenericApiProvider<K, A, C>>
        get() = back.fallback as MutableEvent<GenericApiProvider<K, A, C>>

    override val keySpecific: Map<K, MutableEvent<GenericApiProvider<K, A, C>>>
        get() = back.keySpecific as Map<K, MutableEvent<GenericApiProvider<K, A, C>>>

    /**
     * Unchecked cast; the key type is narrowed to T without a runtime check.
     */
    override fun <T : K> get(key: T): MutableEvent<GenericApiProvider<T, A, C>> = back[key] as MutableEvent<GenericApiProvider<T, A, C>>
}
