/*
 * SingleItemStackStorage whose class_1799 lives directly in its own mutable constructor property.
 */
package ixlelio.mcmod.linked.transfer.item

import net.minecraft.class_1799

class DirectSingleItemStackStorage(override var stack: class_1799) : SingleItemStackStorage()
