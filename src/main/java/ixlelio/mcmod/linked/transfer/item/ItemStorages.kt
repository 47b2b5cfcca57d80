package ixlelio.mcmod.linked.transfer.item

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant
import net.fabricmc.fabric.api.transfer.v1.storage.Storage
import net.minecraft.class_1792
import net.minecraft.class_1802

import ixlelio.mcmod.linked.misc.GenericApiLookup
import ixlelio.mcmod.linked.transfer.InventoryStorage

object ItemStorages {

    val ITEM = GenericApiLookup<class_1792, Storage<ItemVariant>, ContainerItemContext>("item")
    init {
        // Reads the "BlockEntityTag" compound as a 27-slot inventory; with no NBT or no such tag
        // the lookup yields null.
        ITEM.get(class_1802.field_8545).register { _, context ->
            context.itemVariant.nbt?.takeIf { it.method_10573("BlockEntityTag", 10) }?.method_10562("BlockEntityTag")?.let { InventoryStorage(NbtSimpleInventory(it, 27)) }
        }
    }

}
