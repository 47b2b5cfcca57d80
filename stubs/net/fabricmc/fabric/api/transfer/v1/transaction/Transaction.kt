// Stand-in for Fabric Transfer API's transactions: nested, committed or aborted (closing without commit aborts).
package net.fabricmc.fabric.api.transfer.v1.transaction

interface TransactionContext {
    fun nestingDepth(): Int

    fun getOpenTransaction(depth: Int): TransactionContext

    fun openNested(): Transaction

    fun addCloseCallback(callback: (TransactionContext, Boolean) -> Unit)
}

class Transaction private constructor(private val parent: Transaction?) : TransactionContext, AutoCloseable {
    private val closeCallbacks = mutableListOf<(TransactionContext, Boolean) -> Unit>()
    private var open = true

    override fun nestingDepth(): Int = parent?.nestingDepth()?.plus(1) ?: 0

    override fun getOpenTransaction(depth: Int): TransactionContext = if (depth == nestingDepth()) this else parent!!.getOpenTransaction(depth)

    /**
     * Fabric requires this to be the open innermost one.
     */
    override fun openNested(): Transaction = Transaction(this)

    override fun addCloseCallback(callback: (TransactionContext, Boolean) -> Unit) {
        closeCallbacks += callback
    }

    fun commit() = close(true)

    fun abort() = close(false)

    override fun close() {
        if (open) abort()
    }

    private fun close(committed: Boolean) {
        check(open) { "transaction already closed" }
        open = false
        closeCallbacks.asReversed().forEach { it(this, committed) }
    }

    companion object {
        /**
         * Fabric throws here if a transaction is already open; this stub does not.
         */
        @JvmStatic
        fun openOuter(): Transaction = Transaction(null)
    }
}
