/*
 * Overwrites class_1830's method_7861, so the parent implementation runs on stack.method_7972()
 * and the shadowed helper receives the original stack with user::method_6092. A class_1657 user
 * gets class_5328.method_30012's result in place of the parent's.
 */
package ixlelio.mcmod.permanent_status_effect.mixin;

import java.util.function.Consumer;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1830;
import net.minecraft.class_1937;
import net.minecraft.class_5328;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1830.class)
abstract class MSuspiciousStewItem extends class_1792 {
    public MSuspiciousStewItem(class_1792.class_1793 settings) { super(settings); }
    @Overwrite
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_1799 result = super.method_7861(stack.method_7972(), world, user);
        // Passes the original stack, not the value given to super, and runs after the parent call.
        method_47369(stack, user::method_6092);
        if (user instanceof class_1657 player) {
            return class_5328.method_30012(stack, player, class_1802.field_8428.method_7854());
        } else {
            return result;
        }
    }
    /**
     * Mixin binds calls to the target's own static method, so this empty body never runs.
     */
    @Shadow
    private static void method_47369(class_1799 stew, Consumer<class_1293> effectConsumer) {}
}
