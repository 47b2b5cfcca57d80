/*
 * Single item slot whose capacity comes from InfCapacitySingleSlotStorage, with resource and
 * amount assigned once at construction. They default to ItemVariant() and an amount of 1.
 */
package ixlelio.mcmod.linked.transfer.item

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant

import ixlelio.mcmod.linked.transfer.ItemVariant
import ixlelio.mcmod.linked.transfer.base.InfCapacitySingleSlotStorage

class InfCapacitySingleItemStorage @JvmOverloads constructor(resource: ItemVariant = ItemVariant(), amount: Long = 1) : InfCapacitySingleSlotStorage<ItemVariant>() {
    override fun getBlankVariant(): ItemVariant = ItemVariant()
    init {
        this.resource = resource
        this.amount = amount
    }
}
