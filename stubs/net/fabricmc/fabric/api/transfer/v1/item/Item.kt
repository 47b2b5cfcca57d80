// Stand-in for Fabric Transfer API's item transfer: ItemVariant, and storages over inventories, a player and a cursor.
package net.fabricmc.fabric.api.transfer.v1.item

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant
import net.fabricmc.fabric.api.transfer.v1.storage.base.CombinedStorage
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant
import net.minecraft.class_1263
import net.minecraft.class_1268
import net.minecraft.class_1657
import net.minecraft.class_1703
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2487

/** An item and a copy of its NBT, equal by value; the NBT is not to be written to. */
data class ItemVariant private constructor(val item: class_1792, val nbt: class_2487?) : TransferVariant<class_1792> {
    override fun isBlank(): Boolean = item == class_1802.field_8162

    fun matches(stack: class_1799): Boolean = stack.method_7909() == item && stack.method_7969() == nbt

    @JvmOverloads
    fun toStack(count: Int = 1): class_1799 = class_1799(item, count).also { it.method_7980(nbt?.method_10553()) }

    companion object {
        @JvmStatic
        fun blank(): ItemVariant = ItemVariant(class_1802.field_8162, null)

        @JvmStatic
        fun of(stack: class_1799): ItemVariant = if (stack.method_7960()) blank() else of(stack.method_7909(), stack.method_7969())

        @JvmStatic
        fun of(item: class_1792, nbt: class_2487?): ItemVariant = ItemVariant(item, nbt?.method_10553())
    }
}

/** One stack, read and written through get and set; commit runs when an outermost transaction that changed it commits. */
private class StackSlot(val get: () -> class_1799, val set: (class_1799) -> Unit, val commit: () -> Unit = {}) : SnapshotParticipant<class_1799>(), SingleSlotStorage<ItemVariant> {
    override val resource: ItemVariant get() = ItemVariant.of(get())
    override val amount: Long get() = get().method_7947().toLong()

    override fun isResourceBlank(): Boolean = get().method_7960()

    override fun getCapacity(): Long = get().method_7909().method_7882().toLong()

    override fun insert(resource: ItemVariant, maxAmount: Long, transaction: TransactionContext): Long {
        val stack = get()
        if (resource.isBlank() || !stack.method_7960() && !resource.matches(stack)) return 0
        // The limit here is the item's max count alone; Fabric also caps it at the inventory's max
        // count per stack.
        val inserted = minOf(maxAmount, resource.item.method_7882().toLong() - stack.method_7947()).toInt()
        if (inserted <= 0) return 0
        updateSnapshots(transaction)
        set(resource.toStack(stack.method_7947() + inserted))
        return inserted.toLong()
    }

    override fun extract(resource: ItemVariant, maxAmount: Long, transaction: TransactionContext): Long {
        val stack = get()
        if (stack.method_7960() || !resource.matches(stack)) return 0
        val extracted = minOf(maxAmount, stack.method_7947().toLong()).toInt()
        if (extracted <= 0) return 0
        updateSnapshots(transaction)
        set(resource.toStack(stack.method_7947() - extracted))
        return extracted.toLong()
    }

    override fun createSnapshot(): class_1799 = get().method_7972()

    override fun readSnapshot(snapshot: class_1799) = set(snapshot)

    override fun onFinalCommit() = commit()
}

/** An inventory slot by slot; a committed change marks the inventory dirty. */
open class InventoryStorage protected constructor(inventory: class_1263) : CombinedStorage<ItemVariant, SingleSlotStorage<ItemVariant>>(
    List(inventory.method_5439()) { slot -> StackSlot({ inventory.method_5438(slot) }, { inventory.method_5447(slot, it) }, inventory::method_5431) }
) {
    val slots: List<SingleSlotStorage<ItemVariant>> get() = parts

    companion object {
        /**
         * Fabric's of also takes a side argument; this one takes only the inventory.
         */
        @JvmStatic
        fun of(inventory: class_1263): InventoryStorage = InventoryStorage(inventory)
    }
}

/** The player's inventory: the main hand is its first slot, the off hand its last. */
class PlayerInventoryStorage private constructor(player: class_1657) : InventoryStorage(player.method_31548()) {
    /**
     * The main hand is always slot 0 here; Fabric uses the player's selected hotbar slot.
     */
    fun getHandSlot(hand: class_1268): SingleSlotStorage<ItemVariant> = slots[if (hand == class_1268.field_5808) 0 else slots.lastIndex]

    /** Offers to the slots; this stand-in has no world to drop the rest into. */
    fun offerOrDrop(variant: ItemVariant, amount: Long, transaction: TransactionContext) {
        insert(variant, amount, transaction)
    }

    companion object {
        @JvmStatic
        fun of(player: class_1657): PlayerInventoryStorage = PlayerInventoryStorage(player)

        @JvmStatic
        fun getCursorStorage(screenHandler: class_1703): SingleSlotStorage<ItemVariant> = StackSlot(screenHandler::method_34255, screenHandler::method_34254)
    }
}
