/*
 * Client-only Kotlin shorthands that read fluid tooltips, sprites and tint colour by delegating
 * each call to FluidVariantRendering.
 */
@file:Environment(EnvType.CLIENT)

package ixlelio.mcmod.linked.transfer

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.transfer.v1.client.fluid.FluidVariantRendering
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant
import net.minecraft.class_1058
import net.minecraft.class_1836
import net.minecraft.class_1920
import net.minecraft.class_2338

val FluidVariant.tooltip get() = FluidVariantRendering.getTooltip(this)

fun FluidVariant.getTooltip(context: class_1836) = FluidVariantRendering.getTooltip(this, context)

val FluidVariant.sprites: Array<class_1058>? get() = FluidVariantRendering.getSprites(this)

val FluidVariant.sprite: class_1058? get() = FluidVariantRendering.getSprite(this)

val FluidVariant.color: Int get() = FluidVariantRendering.getColor(this)

/**
 * view and pos default to null, which gives the colour without any world or position context.
 */
fun FluidVariant.getColor(view: class_1920? = null, pos: class_2338? = null): Int = FluidVariantRendering.getColor(this, view, pos)
