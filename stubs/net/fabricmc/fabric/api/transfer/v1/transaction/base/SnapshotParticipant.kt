// Stand-in for Fabric Transfer API's SnapshotParticipant: one snapshot a transaction, restored on abort.
package net.fabricmc.fabric.api.transfer.v1.transaction.base

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext

abstract class SnapshotParticipant<T> {
    private val snapshots = mutableListOf<T?>()

    protected abstract fun createSnapshot(): T

    protected abstract fun readSnapshot(snapshot: T)

    /** Called once the outermost transaction that changed this participant commits. */
    protected open fun onFinalCommit() {}

    fun updateSnapshots(transaction: TransactionContext) {
        val depth = transaction.nestingDepth()
        while (snapshots.size <= depth) snapshots += null
        if (snapshots[depth] == null) {
            snapshots[depth] = createSnapshot()
            transaction.addCloseCallback(::onClose)
        }
    }

    private fun onClose(transaction: TransactionContext, committed: Boolean) {
        val depth = transaction.nestingDepth()
        val snapshot = snapshots.set(depth, null)!!
        when {
            !committed -> readSnapshot(snapshot)
            depth == 0 -> onFinalCommit()
            snapshots[depth - 1] == null -> {
                // The parent has no older state of its own: it takes this one, to restore if it aborts.
                snapshots[depth - 1] = snapshot
                transaction.getOpenTransaction(depth - 1).addCloseCallback(::onClose)
            }
        }
    }
}
