/*
 * Holds its own provider events: two shared ones and per-key events created lazily by get. Each
 * event's call tries its providers in sorted order and returns the first non-null result.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package ixlelio.mcmod.linked.misc

import java.util.LinkedHashMap

class NotNullApiLookupImpl<K, A, C>(@get:JvmName("name") override val name: String, @get:JvmName("ultimate") override var finalFind: Function2<K, C, A>) : NotNullApiLookup<K, A, C> {
    @get:JvmName("preliminary")
    override val preliminary: MutableEvent<GenericApiProvider<K, A, C>> = newEvent()

    @get:JvmName("fallback")
    override val fallback: MutableEvent<GenericApiProvider<K, A, C>> = newEvent()

    private val _keySpecific: MutableMap<K, MutableEvent<GenericApiProvider<K, A, C>>> = LinkedHashMap()
    @get:JvmName("keySpecific")
    override val keySpecific: Map<K, MutableEvent<GenericApiProvider<K, A, C>>>
        get() = _keySpecific

    /**
     * getOrPut creates and stores an event the first time a key is requested, so keySpecific only
     * holds keys passed to get.
     */
    override fun <T : K> get(key: T): MutableEvent<GenericApiProvider<T, A, C>> =
        @Suppress("UNCHECKED_CAST") (_keySpecific.getOrPut(key, ::newEvent) as MutableEvent<GenericApiProvider<T, A, C>>)

    private fun <T : K> newEvent(): MutableEvent<GenericApiProvider<T, A, C>> = object : MutableEventImpl<GenericApiProvider<T, A, C>>() {
        override val _call: GenericApiProvider<T, A, C> = run {
            // values() is a live view, so this lambda is built once yet still sees providers
            // registered or re-sorted later.
            val finds = callbacks.values();
            { key: T, context: C ->
                finds.firstNotNullOfOrNull {
                    it(key, context)
                }
            }
        }
    }
}
