/*
 * A single-slot storage that keeps its resource and amount in plain fields and rolls them back
 * through SnapshotParticipant. Insert and extract call updateSnapshots before they change either
 * field, so an aborted transaction restores the pair that createSnapshot saved. Subclasses give
 * the blank variant and the capacity for each resource.
 */
package ixlelio.mcmod.linked.transfer.base

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant

/**
 * Keeps its resource and amount in itself. A blank slot takes the inserted resource and amount.
 */
abstract class DirectSingleSlotStorage<T : TransferVariant<*>> : SnapshotParticipant<Pair<T, Long>>(), SimpleSingleSlotStorage<T> {
    override var resource: T = getBlankVariant()
    override var amount: Long = 0
    abstract fun getBlankVariant(): T
    abstract fun getCapacity(resource: T): Long
    override fun getCapacity(): Long = getCapacity(resource)
    override fun isResourceBlank(): Boolean = resource.isBlank()
    override fun insert(resource: T, maxAmount: Long, transaction: TransactionContext): Long {
        val blank = isResourceBlank()
        if (!blank && resource != this.resource) return 0
        // A blank slot counts as empty. With capacity 64, maxAmount 100 gives 64, while a slot
        // already holding 60 of the same resource takes only 4.
        val inserted = minOf(maxAmount, getCapacity(resource) - if (blank) 0 else amount)
        if (inserted <= 0) return 0
        // Reached only when something will change, so a refused call leaves no snapshot.
        updateSnapshots(transaction)
        if (blank) {
            this.resource = resource
            amount = inserted
        } else {
            amount += inserted
        }
        return inserted
    }
    override fun extract(resource: T, maxAmount: Long, transaction: TransactionContext): Long {
        if (isResourceBlank() || resource != this.resource) return 0
        val extracted = minOf(maxAmount, amount)
        if (extracted <= 0) return 0
        updateSnapshots(transaction)
        amount -= extracted
        // An emptied slot goes back to blank, so the next insert may bring any resource.
        if (amount == 0L) this.resource = getBlankVariant()
        return extracted
    }
    override fun createSnapshot(): Pair<T, Long> = resource to amount
    override fun readSnapshot(snapshot: Pair<T, Long>) {
        resource = snapshot.first
        amount = snapshot.second
    }
}
