/*
 * Gives each class_1291 a nullable class_2960 id, looked up through class_7923.field_41174.
 */
package ixlelio.mcmod.linked.minecraft

import net.minecraft.class_1291
import net.minecraft.class_2960
import net.minecraft.class_7923

val class_1291.id: class_2960?
    get() = class_7923.field_41174.method_10221(this)
