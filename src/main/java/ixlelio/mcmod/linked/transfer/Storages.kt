/*
 * Moves resources between two storages inside nested transactions. Each move simulates an
 * extraction, inserts that amount, and then really extracts only what was inserted. A step is
 * committed only when the extracted amount equals the inserted amount; otherwise it is rolled
 * back.
 */
package ixlelio.mcmod.linked.transfer

import net.fabricmc.fabric.api.transfer.v1.storage.Storage
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext

import ixlelio.mcmod.linked.misc.DefaultedMap

object Storages {

    /**
     * @return 转移的量
     */
    @JvmStatic
    @JvmOverloads
    fun <T> move(from: Storage<in T>?, to: Storage<in T>?, resource: T, maxAmount: Long = Long.MAX_VALUE, transaction: TransactionContext? = null): Long {
        if (from == null) return 0
        if (to == null) return 0
        // A null from or to moves nothing and returns 0.
        openNested(transaction).use {
            val amount = from.simulateExtract(resource, maxAmount, it)
            val inserted = to.insert(resource, amount, it)
            val extracted = from.extract(resource, inserted, it)
            // A mismatch leaves the transaction uncommitted, so closing it aborts it and the
            // method returns 0, e.g. 10 available, 6 accepted, 6 extracted gives a result of 6.
            if (extracted == inserted) {
                it.commit()
                return inserted
            }
        }
        return 0
    }

    /**
     * @return 转移的物品们及其数量
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> move(from: Storage<T>?, to: Storage<in T>?, test: (T) -> Boolean = { true }, maxAmount: Long = Long.MAX_VALUE, transaction: TransactionContext? = null): Map<T, Long> {
        if (from == null) return emptyMap()
        if (to == null) return emptyMap()
        // The map defaults to 0, so += works for new keys, and LinkedHashMap keeps the order in
        // which resources were first moved.
        val map = DefaultedMap(LinkedHashMap<T, Long>(), 0L)
        var movedAmount = 0L
        for (view in from.nonEmptyIterator()) {
            if (view.isResourceBlank()) continue
            val resource = view.resource
            if (!test(resource)) continue
            // Each resource gets its own nested transaction, so one failed resource does not undo
            // the others.
            openNested(transaction).use {
                // Only the budget that is left is requested, e.g. with a maxAmount of 100 and 70
                // already moved, this resource is capped at 30.
                val amount = view.simulateExtract(resource, maxAmount - movedAmount, it)
                val inserted = to.insert(resource, amount, it)
                val extracted = from.extract(resource, inserted, it)
                if (extracted == inserted) {
                    map[resource] += inserted
                    movedAmount += inserted
                    it.commit()
                }
            }
            // Once the budget is used up, the remaining views are not visited.
            if (movedAmount == maxAmount) return map.back
        }
        return map.back
    }

}
