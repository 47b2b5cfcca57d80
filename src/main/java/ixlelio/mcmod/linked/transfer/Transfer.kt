/*
 * Top-level functions named after the Fabric Transfer types they return, each forwarding to a
 * static factory of that API. Callers can then write ItemVariant(stack) or
 * PlayerInventoryStorage(player) as if calling a constructor.
 */
package ixlelio.mcmod.linked.transfer

import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant
import net.fabricmc.fabric.api.transfer.v1.item.PlayerInventoryStorage
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext
import net.minecraft.class_1263
import net.minecraft.class_1657
import net.minecraft.class_1703
import net.minecraft.class_1799

/**
 * With no argument the variant is the blank one; with a stack, it is the variant of that stack.
 */
fun ItemVariant(): ItemVariant = ItemVariant.blank()

fun ItemVariant(stack: class_1799): ItemVariant = ItemVariant.of(stack)

fun InventoryStorage(inventory: class_1263): InventoryStorage = InventoryStorage.of(inventory)

/** The cursor slot of the screen handler. */
fun SingleSlotStorage(screenHandler: class_1703): SingleSlotStorage<ItemVariant> = PlayerInventoryStorage.getCursorStorage(screenHandler)

fun PlayerInventoryStorage(player: class_1657): PlayerInventoryStorage = PlayerInventoryStorage.of(player)

/** A transaction nested in the given one, or an outer one when there is none. */
fun openNested(transaction: TransactionContext?): Transaction = transaction?.openNested() ?: Transaction.openOuter()
