/*
 * Base for single-slot storages that report Long.MAX_VALUE as the capacity for every resource.
 */
package ixlelio.mcmod.linked.transfer.base

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant

abstract class InfCapacitySingleSlotStorage<T : TransferVariant<*>> : DirectSingleSlotStorage<T>() {
    override fun getCapacity(resource: T): Long = Long.MAX_VALUE
}
