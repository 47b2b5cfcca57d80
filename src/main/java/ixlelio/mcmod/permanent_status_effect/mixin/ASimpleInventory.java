/*
 * Mixin accessor interface exposing the stacks field of class_1277, a name @Accessor derives from
 * getStacks.
 */
package ixlelio.mcmod.permanent_status_effect.mixin;

import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1277.class)
public interface ASimpleInventory {
    @Accessor
    class_2371<class_1799> getStacks();
    
}
