// Stand-in for Fabric Transfer API's client fluid rendering: a renderer, so plain; it knows no sprites and tints nothing.
package net.fabricmc.fabric.api.transfer.v1.client.fluid;

import java.util.List;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_1058;
import net.minecraft.class_1836;
import net.minecraft.class_1920;
import net.minecraft.class_2338;

public class FluidVariantRendering {
    public static List<String> getTooltip(FluidVariant variant) { return List.of(); }

    /**
     * This is empty here. Fabric's version lists at least the fluid's name.
     */
    public static List<String> getTooltip(FluidVariant variant, class_1836 context) { return List.of(); }

    public static class_1058[] getSprites(FluidVariant variant) { return null; }

    public static class_1058 getSprite(FluidVariant variant) { return null; }

    public static int getColor(FluidVariant variant) { return -1; }

    public static int getColor(FluidVariant variant, class_1920 view, class_2338 pos) { return -1; }
}
