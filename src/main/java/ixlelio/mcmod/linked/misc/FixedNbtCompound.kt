/*
 * Builds a compound whose entries are fixed at construction. The entry map handed to class_2487 is
 * wrapped as unmodifiable, and every overridden method that takes a key and a value does nothing.
 * method_10566 returns null, and method_10543 returns this unchanged. Instances come from a plain
 * map, from a copy of another class_2487, or from the shared Empty object.
 */
package ixlelio.mcmod.linked.misc

import net.minecraft.class_2487
import net.minecraft.class_2520
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID

/**
 * unmodifiableMap is only a view, so later changes to the caller's entries map still show through;
 * any write that reaches it through methods not overridden here throws
 * UnsupportedOperationException.
 */
open class FixedNbtCompound(entries: Map<String, class_2520>) : class_2487(Collections.unmodifiableMap(entries)) {
    override fun method_10575(key: String?, value: Short) {}
    override fun method_10567(key: String?, value: Byte) {}
    override fun method_10556(key: String?, value: Boolean) {}
    override fun method_10570(key: String?, value: ByteArray?) {}
    override fun method_36110(key: String?, value: List<Byte>?) {}
    override fun method_10549(key: String?, value: Double) {}
    override fun method_10548(key: String?, value: Float) {}
    override fun method_10539(key: String?, value: IntArray?) {}
    override fun method_10572(key: String?, value: List<Int>?) {}
    override fun method_10544(key: String?, value: Long) {}
    override fun method_10564(key: String?, value: LongArray?) {}
    override fun method_10538(key: String?, value: List<Long>?) {}
    override fun method_10582(key: String?, value: String?) {}
    override fun method_25927(key: String?, value: UUID?) {}
    override fun method_10566(key: String?, element: class_2520?): class_2520? = null
    override fun method_10569(key: String?, value: Int) {}
    override fun method_10543(source: class_2487?): class_2487 = this
    companion object Empty : FixedNbtCompound(mapOf())
    /**
     * Takes each key from method_10541 together with the element method_10580 gives for it, and
     * skips keys that yield null; the LinkedHashMap keeps the source's key order.
     */
    constructor(copyFrom: class_2487) : this(copyFrom.run {
        val entries = LinkedHashMap<String, class_2520>()
        for (key in method_10541()) {
            method_10580(key)?.let { entries[key] = it }
        }
        entries
    })
}
