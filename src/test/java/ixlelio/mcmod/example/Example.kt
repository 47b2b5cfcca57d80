/*
 * Helpers for running the mod outside the game. configScreen reaches the config screen through the
 * mod's Mod Menu entrypoint, and main prints that screen's options and the result of moving bowls
 * into an inventory.
 */
package ixlelio.mcmod.example

import com.google.gson.JsonParser
import com.terraformersmc.modmenu.api.ModMenuApi
import dev.isxander.yacl3.gui.YACLScreen
import ixlelio.mcmod.linked.transfer.InventoryStorage
import ixlelio.mcmod.linked.transfer.ItemVariant
import ixlelio.mcmod.linked.transfer.Storages
import ixlelio.mcmod.linked.transfer.item.InfCapacitySingleItemStorage
import net.minecraft.class_1277
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_437

/**
 * Plays the game's part: opens the config screen of the `modmenu` entrypoint that fabric.mod.json names.
 */
fun configScreen(): YACLScreen {
    val metadata = JsonParser.parseReader(ModMenuApi::class.java.getResourceAsStream("/fabric.mod.json")!!.reader()).asJsonObject
    val entrypoint = metadata.getAsJsonObject("entrypoints").getAsJsonArray("modmenu")[0].asJsonObject["value"].asString
    // The entrypoint class is read through its static INSTANCE field, the one a Kotlin object
    // exposes, so the named class must be an object.
    val modMenu = Class.forName(entrypoint).getField("INSTANCE").get(null) as ModMenuApi
    return modMenu.getModConfigScreenFactory().create(class_437()) as YACLScreen
}

fun main() {
    println("config screen options: ${configScreen().options}")
    // 100 bowls into a one-slot inventory, which holds 64.
    val bowls = InfCapacitySingleItemStorage(ItemVariant(class_1799(class_1802.field_8428, 1)), 100)
    // For this setup it prints moved: 64; left: 36.
    println("moved: ${Storages.move(bowls, InventoryStorage(class_1277(1)))}; left: ${bowls.amount}")
}
