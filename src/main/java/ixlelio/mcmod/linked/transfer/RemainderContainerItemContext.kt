/*
 * Collects items that go into a container item context in two stages: inserts into the main slot
 * fill the wrapped slot first and push the rest into an internal receiver, and insertOverflow also
 * goes straight into the receiver. commit then drains the receiver back into the wrapped slot and
 * hands whatever still does not fit to the overflow callback. close throws if the receiver still
 * holds anything, so commit must run before close.
 */
package ixlelio.mcmod.linked.transfer

import java.io.Closeable

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant
import net.fabricmc.fabric.api.transfer.v1.item.PlayerInventoryStorage
import net.fabricmc.fabric.api.transfer.v1.storage.Storage
import net.fabricmc.fabric.api.transfer.v1.storage.base.CombinedStorage
import net.fabricmc.fabric.api.transfer.v1.storage.base.InsertionOnlyStorage
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext
import net.minecraft.class_1268
import net.minecraft.class_1657
import net.minecraft.class_1703

import ixlelio.mcmod.linked.transfer.item.InfCapacityItemStorage

/**
 * 和[ContainerItemContext]类似，底层是[internalMainSlot]，放不下的交给[overflow]
 */
class RemainderContainerItemContext(val internalMainSlot: SingleSlotStorage<ItemVariant>, val overflow: (ItemVariant, Long, TransactionContext) -> Unit, private val additionalSlots: List<SingleSlotStorage<ItemVariant>>) : ContainerItemContext, Closeable {

    constructor(player: class_1657, screenHandler: class_1703) : this(SingleSlotStorage(screenHandler), player)
    constructor(player: class_1657, hand: class_1268) : this(PlayerInventoryStorage(player).getHandSlot(hand), player)

    constructor(mainSlot: SingleSlotStorage<ItemVariant>, player: class_1657) : this(mainSlot, PlayerInventoryStorage(player))
    /**
     * Leftovers go to the player's offerOrDrop, and the player's inventory slots serve as the
     * additional slots.
     */
    constructor(mainSlot: SingleSlotStorage<ItemVariant>, playerStorage: PlayerInventoryStorage) : this(mainSlot, playerStorage::offerOrDrop, playerStorage.slots)

    /**
     * This wrapper is what getMainSlot exposes; reads and extraction delegate to internalMainSlot,
     * and only insert is overridden.
     */
    private val mainSlot: SingleSlotStorage<ItemVariant> = object : SingleSlotStorage<ItemVariant> by internalMainSlot {
        override fun insert(resource: ItemVariant, maxAmount: Long, transaction: TransactionContext): Long {
            val main = this@RemainderContainerItemContext.internalMainSlot.insert(resource, maxAmount, transaction)
            // The wrapped slot takes what it can and the remainder is offered to the receiver,
            // e.g. 64 offered, 40 fit, so 24 go to the receiver and 64 is returned if it takes
            // them all. receiver is declared below but is only read when insert is called, after
            // construction.
            return main + this@RemainderContainerItemContext.receiver.insert(resource, maxAmount - main, transaction)
        }
    }

    val receiver: Storage<ItemVariant> = InfCapacityItemStorage()

    override fun getAdditionalSlots(): List<SingleSlotStorage<ItemVariant>> = additionalSlots

    override fun getMainSlot(): SingleSlotStorage<ItemVariant> = mainSlot

    /**
     * 直接插入剩余
     */
    override fun insertOverflow(itemVariant: ItemVariant, maxAmount: Long, transactionContext: TransactionContext): Long {
        // A zero request returns 0 without touching the receiver.
        if (maxAmount == 0L) return maxAmount
        return receiver.insert(itemVariant, maxAmount, transactionContext)
    }

    /**
     * 1. 把[receiver]中的内容合理地放入[internalMainSlot]中；
     * 2. 把放不下的交给[overflow]。
     */
    fun commit(transaction: TransactionContext? = null) {
        openNested(transaction).use {
            // CombinedStorage tries internalMainSlot first, then a sink that claims the whole
            // remainder and passes it to overflow, so the receiver can be emptied completely.
            Storages.move(receiver, CombinedStorage(listOf<Storage<ItemVariant>>(internalMainSlot, InsertionOnlyStorage<ItemVariant> { resource, maxAmount, nested -> maxAmount.also { overflow(resource, maxAmount, nested) } })), transaction = it)
            // If anything throws before this commit, closing the transaction aborts every move
            // made inside it.
            it.commit()
        }
    }

    override fun close() {
        // check throws IllegalStateException while items remain in the receiver.
        check(receiver.isEmpty) { "!receiver.empty; commit() might not be called; receiver=${receiver}" }
    }

}
