// Stand-in for Fabric Transfer API's storages: what holds resources, and a view of one resource and its amount.
package net.fabricmc.fabric.api.transfer.v1.storage

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext

interface TransferVariant<O> {
    fun isBlank(): Boolean
}

interface StorageView<T> {
    val resource: T
    val amount: Long

    fun isResourceBlank(): Boolean

    fun getCapacity(): Long

    fun extract(resource: T, maxAmount: Long, transaction: TransactionContext): Long

    /** What extract would take, in a nested transaction that is then aborted. */
    fun simulateExtract(resource: T, maxAmount: Long, transaction: TransactionContext?): Long =
        (transaction?.openNested() ?: Transaction.openOuter()).use { extract(resource, maxAmount, it) }
}

interface Storage<T> : Iterable<StorageView<T>> {
    fun insert(resource: T, maxAmount: Long, transaction: TransactionContext): Long

    fun extract(resource: T, maxAmount: Long, transaction: TransactionContext): Long

    fun simulateExtract(resource: T, maxAmount: Long, transaction: TransactionContext?): Long =
        (transaction?.openNested() ?: Transaction.openOuter()).use { extract(resource, maxAmount, it) }

    fun nonEmptyIterator(): Iterator<StorageView<T>> = filter { !it.isResourceBlank() && it.amount > 0 }.iterator()

    val isEmpty: Boolean
        get() = !nonEmptyIterator().hasNext()
}
