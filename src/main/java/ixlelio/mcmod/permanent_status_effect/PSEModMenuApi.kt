/*
 * Each time a screen is requested, the factory reloads PSE.CONFIG and then builds the screen over
 * the given parent.
 */
package ixlelio.mcmod.permanent_status_effect

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi

object PSEModMenuApi : ModMenuApi {
  override fun getModConfigScreenFactory(): ConfigScreenFactory<*> = ConfigScreenFactory {
    PSE.CONFIG.load()
    PSE.CONFIG.generateGui().generateScreen(it)
  }
}
