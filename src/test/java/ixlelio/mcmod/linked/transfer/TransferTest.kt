/*
 * Exercises the transfer helpers on small real storages. Steps meant to stick run inside
 * committed, while a bare Transaction.openOuter().use closes without commit, so its change rolls
 * back. Bowls stack to 64, and the expected amounts follow from that limit.
 */
package ixlelio.mcmod.linked.transfer

import ixlelio.mcmod.linked.transfer.item.DirectSingleItemStackStorage
import ixlelio.mcmod.linked.transfer.item.EquipmentSlotItemStorage
import ixlelio.mcmod.linked.transfer.item.InfCapacityItemStorage
import ixlelio.mcmod.linked.transfer.item.InfCapacitySingleItemStorage
import ixlelio.mcmod.linked.transfer.item.ItemStorages
import ixlelio.mcmod.linked.transfer.xp.XpLevel
import net.fabricmc.fabric.api.transfer.v1.client.fluid.FluidVariantRendering
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant
import net.fabricmc.fabric.api.transfer.v1.storage.base.CombinedStorage
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction
import net.minecraft.class_1268
import net.minecraft.class_1277
import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1836
import net.minecraft.class_1920
import net.minecraft.class_2338
import net.minecraft.class_2487
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.mockito.Mockito

class TransferTest {
    private val bowl = ItemVariant(class_1799(class_1802.field_8428, 1))
    private val stew = ItemVariant(class_1799(class_1802.field_8766, 1))
    private val box = ItemVariant(class_1799(class_1802.field_8545, 1))

    /**
     * Commits after the block returns and gives back its result; use closes the transaction even
     * when the block throws.
     */
    private fun <R> committed(block: (Transaction) -> R): R = Transaction.openOuter().use { block(it).also { _ -> it.commit() } }

    @Test
    fun `move takes only what the target holds, within the filter and the shared limit`() {
        val bowls = InfCapacitySingleItemStorage(bowl, 100)
        assertEquals(64L, Storages.move(bowls, InventoryStorage(class_1277(1)), bowl))
        assertEquals(36L, bowls.amount)

        val from = CombinedStorage(listOf(InfCapacitySingleItemStorage(box, 10), InfCapacitySingleItemStorage(bowl, 10), InfCapacitySingleItemStorage(stew, 10)))
        val to = InfCapacityItemStorage()
        // The filter skips boxes, and maxAmount 15 is shared by all resources. 10 bowls use 10 of
        // it, leaving room for 5 stews, and the result maps each moved variant to its count.
        assertEquals(mapOf(bowl to 10L, stew to 5L), Storages.move(from, to, test = { it != box }, maxAmount = 15))
        assertEquals(mapOf(bowl to 10L, stew to 5L), to.associate { it.resource to it.amount })

        // A null source or target moves nothing: 0 in the single-resource form, an empty map in
        // the filtered one.
        assertEquals(0L, Storages.move(null, to, bowl))
        assertTrue(Storages.move(from, null).isEmpty())
    }

    @Test
    fun `RemainderContainerItemContext holds the excess until commit, then fills the main slot and overflows the rest`() {
        val main = DirectSingleItemStackStorage(class_1799(class_1802.field_8428, 60))
        val overflowed = mutableListOf<Long>()
        val context = RemainderContainerItemContext(main, { _, amount, _ -> overflowed += amount }, listOf())
        // main holds 60, so 4 of the 10 go into it now and the context keeps the other 6; the call
        // still reports 10.
        assertEquals(10L, committed { context.getMainSlot().insert(bowl, 10, it) })
        assertEquals(64L, main.amount)
        // Closing while the excess is uncommitted throws IllegalStateException; after commit,
        // close succeeds.
        assertThrows<IllegalStateException> { context.close() }
        committed { main.extract(bowl, 2, it) }
        // Commit places the 6 held back. 2 fill the room the extract made, bringing main to 64,
        // and 4 go to the overflow callback.
        context.commit()
        assertEquals(64L, main.amount)
        assertEquals(listOf(4L), overflowed)
        context.close()

        val player = class_1657()
        player.method_31548().method_5447(0, class_1799(class_1802.field_8428, 60))
        RemainderContainerItemContext(player, class_1268.field_5808).use { hand ->
            committed { hand.getMainSlot().insert(bowl, 10, it) }
            hand.commit()
        }
        // For a player's hand the excess lands in the inventory: slot 0 goes from 60 to 64 and the
        // other 6 fill slot 1.
        assertEquals(listOf(64, 6), (0..1).map { player.method_31548().method_5438(it).method_7947() })
    }

    @Test
    fun `item stack storages insert up to the item's limit, extract what is there and roll back on abort`() {
        val storage = DirectSingleItemStackStorage(class_1799(class_1802.field_8428, 60))
        // 60 bowls plus 10 offered: only 4 fit under the 64 limit.
        assertEquals(4L, committed { storage.insert(bowl, 10, it) })
        // Not committed, so the extract rolls back and 64 remain.
        Transaction.openOuter().use { storage.extract(bowl, 10, it) }
        assertEquals(64L, storage.amount)
        assertEquals(64L, committed { storage.extract(bowl, 100, it) })
        assertTrue(storage.isResourceBlank())

        val entity = class_1309()
        val head = EquipmentSlotItemStorage(entity, class_1304.field_6169)
        committed { head.insert(stew, 1, it) }
        // The insert writes through: the entity then reports the stew in that equipment slot.
        assertEquals(stew, ItemVariant(entity.method_6118(class_1304.field_6169)))

        val unbounded = InfCapacityItemStorage()
        committed { unbounded.insert(bowl, 1000, it) + unbounded.insert(stew, 5, it) }
        assertEquals(mapOf(bowl to 1000L, stew to 5L), unbounded.associate { it.resource to it.amount })
    }

    @Test
    fun `a shulker box's storage needs a BlockEntityTag and puts what is inserted into the held item's BlockEntityTag`() {
        val shulker = class_1799(class_1802.field_8545, 1)
        val context = RemainderContainerItemContext(DirectSingleItemStackStorage(shulker), { _, _, _ -> }, listOf())
        assertNull(ItemStorages.ITEM(class_1802.field_8545, context))
        shulker.method_7980(class_2487())
        // An empty tag is not enough; ITEM gives a storage only once BlockEntityTag exists.
        assertNull(ItemStorages.ITEM(class_1802.field_8545, context))
        shulker.method_7969().method_10566("BlockEntityTag", class_2487())
        // Captured before the insert, so the assertion below can show that the insert made a new
        // variant and left the old one's NBT empty.
        val before = context.itemVariant
        val storage = ItemStorages.ITEM(class_1802.field_8545, context)!!
        committed { storage.insert(bowl, 3, it) }
        assertTrue(before.nbt!!.method_10562("BlockEntityTag").method_10541().isEmpty())
        val items = context.itemVariant.nbt!!.method_10562("BlockEntityTag").method_10554("Items", 10)
        assertEquals(listOf("minecraft:bowl", 3), items.method_10602(0).run { listOf(method_10558("id"), method_10550("Count")) })
    }

    @Test
    fun `XP levels and points convert both ways, the formulas meeting at levels 16 and 31`() {
        val player = class_1657().apply { field_7520 = 20; field_7510 = 0.5f }
        assertEquals(20.5, XpLevel(player).v)
        assertEquals(352.0, XpLevel(16.0).value.v)
        // Just below 16 or 31, the points land within 1e-4 of the boundary's 352 or 1507, so the
        // formulas meet without a jump.
        assertEquals(352.0, XpLevel(15.9999999).value.v, 1e-4)
        assertEquals(1507.0, XpLevel(31.0).value.v)
        assertEquals(1507.0, XpLevel(30.9999999).value.v, 1e-4)
        // One level from each range (below 16, between 16 and 31, and above 31) survives the round
        // trip to points and back within 1e-9.
        for (level in listOf(5.5, 20.25, 40.75)) assertEquals(level, XpLevel(level).value.level.v, 1e-9)
    }

    @Test
    fun `fluid helpers hand their variant, view and position to the renderer`() {
        val variant = FluidVariant()
        val view = object : class_1920 {}
        val pos = class_2338()
        val context = object : class_1836 {}
        // mockStatic replaces FluidVariantRendering's statics only inside use. The stubbed 7 and
        // tooltip come back only if the extensions pass their exact arguments.
        Mockito.mockStatic(FluidVariantRendering::class.java).use { rendering ->
            rendering.`when`<Int> { FluidVariantRendering.getColor(variant, view, pos) }.thenReturn(7)
            rendering.`when`<List<String>> { FluidVariantRendering.getTooltip(variant, context) }.thenReturn(listOf("tooltip"))
            assertEquals(7, variant.getColor(view, pos))
            assertEquals(listOf("tooltip"), variant.getTooltip(context))
        }
    }
}
