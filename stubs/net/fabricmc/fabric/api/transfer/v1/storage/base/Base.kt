// Stand-in for Fabric Transfer API's base storages: a single slot, several storages as one, and insertion only.
package net.fabricmc.fabric.api.transfer.v1.storage.base

import net.fabricmc.fabric.api.transfer.v1.storage.Storage
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext

interface SingleSlotStorage<T> : Storage<T>, StorageView<T> {
    override fun iterator(): Iterator<StorageView<T>> = listOf(this).iterator()

    override fun simulateExtract(resource: T, maxAmount: Long, transaction: TransactionContext?): Long =
        super<Storage>.simulateExtract(resource, maxAmount, transaction)
}

/** Inserts into and extracts from its parts in order. */
open class CombinedStorage<T, S : Storage<T>>(val parts: List<S>) : Storage<T> {
    /**
     * This and extract call each part even after maxAmount is met, where Fabric's CombinedStorage
     * stops; later parts then get zero.
     */
    override fun insert(resource: T, maxAmount: Long, transaction: TransactionContext): Long =
        parts.fold(0L) { moved, part -> moved + part.insert(resource, maxAmount - moved, transaction) }

    override fun extract(resource: T, maxAmount: Long, transaction: TransactionContext): Long =
        parts.fold(0L) { moved, part -> moved + part.extract(resource, maxAmount - moved, transaction) }

    override fun iterator(): Iterator<StorageView<T>> = parts.flatten().iterator()
}

fun interface InsertionOnlyStorage<T> : Storage<T> {
    override fun extract(resource: T, maxAmount: Long, transaction: TransactionContext): Long = 0

    override fun iterator(): Iterator<StorageView<T>> = emptyList<StorageView<T>>().iterator()
}
