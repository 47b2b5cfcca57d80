/*
 * Fixed-size inventory tied to one NBT compound. Its stacks are passed to class_1262 together with
 * the compound once at construction, and again in the callback registered through method_5489.
 * Instances are shared through a weak-keyed cache, so invoke hands back the existing inventory for
 * the same compound object.
 */
package ixlelio.mcmod.linked.transfer.item

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder

import net.minecraft.class_1262
import net.minecraft.class_1277
import net.minecraft.class_2487

import ixlelio.mcmod.linked.misc._this
import ixlelio.mcmod.permanent_status_effect.mixin.ASimpleInventory

/**
 * 用于承载非BE的nbt
 */
class NbtSimpleInventory private constructor(val nbt: class_2487, size: Int) : class_1277(size) {
    companion object {
        /**
         * weakKeys compares keys by identity, so equal but distinct compounds get separate
         * inventories, and an entry disappears once its compound is collected.
         */
        val CACHE: Cache<class_2487, NbtSimpleInventory> = CacheBuilder.newBuilder().weakKeys().build()
        operator fun invoke(nbt: class_2487, size: Int): NbtSimpleInventory {
            // size only matters when a new inventory is built; a cache hit keeps the size it was
            // first made with.
            return CACHE.getIfPresent(nbt) ?: NbtSimpleInventory(nbt, size).also { CACHE.put(nbt, it) }
        }
    }
    init {
        class_1262.method_5429(nbt, _this<ASimpleInventory>().stacks)
        method_5489 {
            class_1262.method_5426(nbt, _this<ASimpleInventory>().stacks)
        }
    }
}
