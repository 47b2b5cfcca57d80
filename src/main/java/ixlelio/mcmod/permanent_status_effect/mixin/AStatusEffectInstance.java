/*
 * Mixin accessor that lets callers write the duration field of any class_1293, named after
 * setDuration.
 */
package ixlelio.mcmod.permanent_status_effect.mixin;

import net.minecraft.class_1293;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1293.class)
public interface AStatusEffectInstance {
    @Accessor
    void setDuration(int duration);
}
