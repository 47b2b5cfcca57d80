/*
 * Declares a lookup that answers from a chain of provider events: preliminary first, then the
 * event stored for the exact key, then fallback, and finalFind only when every earlier step gives
 * null.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package ixlelio.mcmod.linked.misc

interface NotNullApiLookup<K, A, C> : (K, C) -> A {
    @get:JvmName("name")
    val name: String
    @get:JvmName("ultimate")
    var finalFind: Function2<K, C, A>
    @get:JvmName("preliminary")
    val preliminary: MutableEvent<GenericApiProvider<K, A, C>>
    @get:JvmName("fallback")
    val fallback: MutableEvent<GenericApiProvider<K, A, C>>
    @get:JvmName("keySpecific")
    val keySpecific: Map<K, MutableEvent<GenericApiProvider<K, A, C>>>
    fun <T : K> get(key: T): MutableEvent<GenericApiProvider<T, A, C>>

    /**
     * Adds the same provider once per key through get; an empty array registers nothing.
     */
    fun <T : K> register(keys: Array<T>, provider: Function2<T, C, A?>) {
        for (key in keys) {
            (get<T>(key)).register(provider)
        }
    }

    // First non-null result of preliminary, key-specific and fallback providers, otherwise the final find.
    override fun invoke(key: K, context: C): A {
        preliminary.call(key, context)?.let { return it }
        // When no event is stored for the key, this step yields null and the chain moves on to
        // fallback.
        keySpecific[key]?.call?.invoke(key, context)?.let { return it }
        fallback.call(key, context)?.let { return it }
        return finalFind(key, context)
    }
}
