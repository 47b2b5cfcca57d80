/*
 * Storage that keeps one slot per distinct resource in a map. It creates each slot through newSlot
 * on the first insert of that resource, and routes every insert and extract to that resource's
 * slot. Iteration walks the mapped slots.
 */
package ixlelio.mcmod.linked.transfer.base

import net.fabricmc.fabric.api.transfer.v1.storage.Storage
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext

abstract class MappedStorage<T,S:SingleSlotStorage<T>> : Storage<T> {
    protected val slotMap = mutableMapOf<T, S>()
    override fun insert(resource: T, maxAmount: Long, transaction: TransactionContext): Long {
        // getOrPut stores the new slot outside the transaction, so the slot stays in the map even
        // if nothing is inserted or the transaction rolls back.
        return slotMap.getOrPut(resource) { newSlot(resource) }.insert(resource, maxAmount, transaction)
    }
    override fun extract(resource: T, maxAmount: Long, transaction: TransactionContext): Long {
        // A resource never inserted has no slot and extracts 0.
        return slotMap[resource]?.extract(resource, maxAmount, transaction)?:0L
    }
    override fun iterator(): Iterator<S> = slotMap.values.iterator()
    abstract fun newSlot(resource:T):S
    override fun toString(): String = slotMap.toString()
}
