// Stand-in for Fabric Transfer API's ContainerItemContext: where an item stands, and where what does not fit goes.
package net.fabricmc.fabric.api.transfer.v1.context

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext

interface ContainerItemContext {
    val itemVariant: ItemVariant
        get() = getMainSlot().resource

    fun getMainSlot(): SingleSlotStorage<ItemVariant>

    fun getAdditionalSlots(): List<SingleSlotStorage<ItemVariant>>

    fun insertOverflow(itemVariant: ItemVariant, maxAmount: Long, transactionContext: TransactionContext): Long
}
