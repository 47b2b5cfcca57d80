/*
 * Single-slot storage whose resource and amount are writable properties, not just readable.
 */
package ixlelio.mcmod.linked.transfer.base

import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage

interface SimpleSingleSlotStorage<T> : SingleSlotStorage<T> {
    override var resource:T
    override var amount:Long
}
