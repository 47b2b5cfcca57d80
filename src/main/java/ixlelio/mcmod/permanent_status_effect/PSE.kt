/*
 * Declares the mod's YACL config handler for PSEConfig, which the Gson serializer writes and reads
 * as JSON. PSEConfig has one option, enabled, which defaults to true and is marked both for saving
 * and as a tick box on the generated screen.
 */
package ixlelio.mcmod.permanent_status_effect

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler
import dev.isxander.yacl3.config.v2.api.SerialEntry
import dev.isxander.yacl3.config.v2.api.autogen.AutoGen
import dev.isxander.yacl3.config.v2.api.autogen.TickBox
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder
import ixlelio.mcmod.linked.misc.fabric
import net.minecraft.class_2960

object PSE {
  private const val MOD_ID = "permanent_status_effect"

  /** Saved as permanent_status_effect.json in the loader's config folder. */
  val CONFIG: ConfigClassHandler<PSEConfig> = ConfigClassHandler.createBuilder(PSEConfig::class.java)
    .id(class_2960(MOD_ID, "config"))
    .serializer { GsonConfigSerializerBuilder.create(it).setPath(fabric.configDir.resolve("$MOD_ID.json")).build() }
    .build()
}

class PSEConfig {
  @SerialEntry
  @AutoGen(category = "general")
  @TickBox
  var enabled = true
}
