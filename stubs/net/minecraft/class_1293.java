// Stand-in for Minecraft's StatusEffectInstance; it takes the accessor that our mixin adds in the game.
package net.minecraft;

import ixlelio.mcmod.permanent_status_effect.mixin.AStatusEffectInstance;

public class class_1293 implements AStatusEffectInstance {
    private final class_1291 type;
    private int duration;

    public class_1293(class_1291 type, int duration) {
        this.type = type;
        this.duration = duration;
    }

    public class_1291 method_5579() { return type; }

    public int method_5584() { return duration; }

    @Override public void setDuration(int duration) { this.duration = duration; }
}
