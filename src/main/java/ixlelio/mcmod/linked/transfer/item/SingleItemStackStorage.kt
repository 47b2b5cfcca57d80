/*
 * Single-slot item storage over one class_1799, reached only through the abstract stack property,
 * with rollback through SnapshotParticipant. Insert and extract check the resource against the
 * current stack and clamp the amount. They call updateSnapshots before mutating anything.
 * createSnapshot copies the stack and readSnapshot assigns it back. Subclasses decide where stack
 * lives and may narrow canInsert, canExtract and the per-resource capacity.
 */
package ixlelio.mcmod.linked.transfer.item

import com.google.common.primitives.Ints

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant
import net.minecraft.class_1799

import org.jetbrains.annotations.ApiStatus

import ixlelio.mcmod.linked.transfer.ItemVariant
import ixlelio.mcmod.linked.transfer.base.SimpleSingleSlotStorage

/**
 * @see net.fabricmc.fabric.api.transfer.v1.item.ItemVariant
 */
@ApiStatus.Experimental
abstract class SingleItemStackStorage : SnapshotParticipant<class_1799>(), SimpleSingleSlotStorage<ItemVariant> {
    protected abstract var stack: class_1799
    protected open fun canInsert(resource: ItemVariant) = true
    protected open fun canExtract(resource: ItemVariant) = true
    /**
     * Yields an Int: insert compares it with the stack count, and getCapacity() widens it to Long.
     */
    protected open fun getCapacity(resource: ItemVariant) = resource.item.method_7882()
    open val resourceBlank: Boolean
        get() = stack.method_7960()
    override fun isResourceBlank(): Boolean = resourceBlank
    /**
     * Reading wraps the current stack; assigning replaces the whole stack with value.toStack().
     */
    override var resource: ItemVariant
        get() = ItemVariant(stack)
        set(value) {
            stack = value.toStack()
        }
    override var amount: Long
        get() = stack.method_7947().toLong()
        set(value) {
            // The stack is changed in place without reassigning stack. Values past Int range
            // saturate, e.g. Long.MAX_VALUE becomes Int.MAX_VALUE.
            stack.method_7939(Ints.saturatedCast(value))
        }
    override fun getCapacity(): Long = getCapacity(resource).toLong()
    override fun insert(resource: ItemVariant, maxAmount: Long, transaction: TransactionContext): Long {
        var currentStack = stack
        // An empty stack accepts any resource; a non-empty one only a matching resource.
        if ((resource.matches(currentStack) || currentStack.method_7960()) && canInsert(resource)) {
            // Example: capacity 64, count 60, maxAmount 10 gives min(10, 4) = 4. A full or
            // overfull stack gives 0 or less, so nothing is inserted.
            val insertedAmount = minOf(Ints.saturatedCast(maxAmount), getCapacity(resource) - currentStack.method_7947())
            if (insertedAmount > 0) {
                // Must run before any change so the snapshot copies the pre-insert stack.
                updateSnapshots(transaction) // save state for rollback
                // When empty, a fresh stack of the resource is built rather than growing the old
                // one.
                if (currentStack.method_7960()) {
                    currentStack = resource.toStack(insertedAmount)
                } else {
                    currentStack.method_7933(insertedAmount)
                }
                // Needed so a freshly built stack reaches subclasses whose setter writes
                // elsewhere.
                stack = currentStack
                return insertedAmount.toLong()
            }
        }
        return 0
    }
    override fun extract(resource: ItemVariant, maxAmount: Long, transaction: TransactionContext): Long {
        // Local copy of the reference; the count is reduced in place and stack is never
        // reassigned.
        val stack = stack
        if (resource.matches(stack) && canExtract(resource)) {
            // Example: count 5, maxAmount 8 extracts 5.
            val extracted = minOf(stack.method_7947(), Ints.saturatedCast(maxAmount))
            if (extracted > 0) {
                updateSnapshots(transaction) // save state for rollback
                stack.method_7934(extracted)
                return extracted.toLong()
            }
        }
        return 0
    }
    /**
     * A copy is required because insert and extract mutate the live stack. Without it, rollback
     * would restore the already-changed object.
     */
    override fun createSnapshot(): class_1799 = stack.method_7972()
    override fun readSnapshot(snapshot: class_1799) {
        // Rollback goes through the setter, so subclasses backed by an entity slot get the old
        // stack written back.
        stack = snapshot
    }
    override fun toString(): String = "SingleItemStackStorage($stack)"
}
