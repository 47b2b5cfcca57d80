/*
 * Calls the mixin's override on a subclass of it, once with a player and once with a plain entity,
 * each time on a fresh stack of two stews.
 */
package ixlelio.mcmod.permanent_status_effect.mixin

import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1937
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** The game merges the mixin into the stew item; here a subclass stands in for that merge. */
private class MergedStew : MSuspiciousStewItem(class_1792.class_1793())

class MSuspiciousStewItemTest {
    @Test
    fun `a player keeps the rest of the stack and gets a bowl, another entity gets the parent's result`() {
        val stew = MergedStew()
        val player = class_1657()
        val eaten = class_1799(stew, 2)
        // For the player, one stew is used and the stack keeps the other, and a bowl appears in
        // inventory slot 0.
        assertEquals(1, stew.method_7861(eaten, class_1937(), player).method_7947())
        assertEquals(1, eaten.method_7947())
        assertEquals(class_1802.field_8428, player.method_31548().method_5438(0).method_7909())

        val untouched = class_1799(stew, 2)
        // For another entity the result still counts 1, but the given stack stays at 2.
        assertEquals(1, stew.method_7861(untouched, class_1937(), class_1309()).method_7947())
        assertEquals(2, untouched.method_7947())
    }
}
