package ixlelio.mcmod.linked.misc

/**
 * A lookup that answers null when no provider does: a [NotNullApiLookupImpl] whose final find is null.
 */
class GenericApiLookup<K, A, C> private constructor(private val impl: NotNullApiLookupImpl<K, A?, C>) : NotNullApiLookup<K, A?, C> by impl {
    /**
     * The final find always gives null, so a key that no provider answers looks up as null.
     */
    constructor(name: String) : this(NotNullApiLookupImpl(name) { _, _ -> null })

    override operator fun <T : K> get(key: T): MutableEvent<GenericApiProvider<T, A?, C>> = impl.get(key)

    /** A lookup that shares this one's providers and answers finalFind when none of them does. */
    fun notNull(finalFind: (K, C) -> A): NotNullApiLookup<K, A, C> = NotNullApiLookupWrapper(this, finalFind)
}
