/*
 * MappedStorage keyed by ItemVariant. Each new slot is an InfCapacitySingleItemStorage built with
 * default constructor arguments, and the resource passed to newSlot is unused.
 */
package ixlelio.mcmod.linked.transfer.item

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant

import ixlelio.mcmod.linked.transfer.base.MappedStorage

class InfCapacityItemStorage : MappedStorage<ItemVariant,InfCapacitySingleItemStorage>() {
    override fun newSlot(resource: ItemVariant): InfCapacitySingleItemStorage = InfCapacitySingleItemStorage()
}
