/*
 * SingleItemStackStorage with no local copy: every read of stack calls method_6118 on the entity
 * with slot, and every write calls method_5673 with slot.
 */
package ixlelio.mcmod.linked.transfer.item

import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1799

class EquipmentSlotItemStorage(val entity: class_1309, val slot: class_1304) : SingleItemStackStorage() {
    override var stack: class_1799
        get() = entity.method_6118(slot)
        set(value) {
            entity.method_5673(slot, value)
        }
}
