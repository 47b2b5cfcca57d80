package ixlelio.mcmod.linked.transfer.item

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant
import net.fabricmc.fabric.api.transfer.v1.storage.Storage
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext
import net.minecraft.class_1792
import net.minecraft.class_1802

import ixlelio.mcmod.linked.misc.GenericApiLookup
import ixlelio.mcmod.linked.transfer.InventoryStorage

object ItemStorages {

    val ITEM = GenericApiLookup<class_1792, Storage<ItemVariant>, ContainerItemContext>("item")
    init {
        // Reads a copy of the "BlockEntityTag" compound as a 27-slot inventory; with no NBT or no
        // such tag the lookup yields null. Each change swaps the item in the context's main slot
        // for one with the changed copy.
        ITEM.get(class_1802.field_8545).register { _, context ->
            val nbt = context.itemVariant.nbt?.method_10553()
            nbt?.takeIf { it.method_10573("BlockEntityTag", 10) }?.method_10562("BlockEntityTag")?.let { InventoryStorage(NbtSimpleInventory(it, 27)) }?.let { storage ->
                fun exchange(moved: Long, transaction: TransactionContext): Long = moved.also {
                    val variant = context.itemVariant
                    if (it > 0 && context.getMainSlot().extract(variant, 1, transaction) == 1L) context.getMainSlot().insert(ItemVariant.of(variant.item, nbt), 1, transaction)
                }
                object : Storage<ItemVariant> by storage {
                    override fun insert(resource: ItemVariant, maxAmount: Long, transaction: TransactionContext) = exchange(storage.insert(resource, maxAmount, transaction), transaction)
                    override fun extract(resource: ItemVariant, maxAmount: Long, transaction: TransactionContext) = exchange(storage.extract(resource, maxAmount, transaction), transaction)
                }
            }
        }
    }

}
