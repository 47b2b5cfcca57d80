/*
 * Tests the config against a real file in the loader's config folder, reached through configScreen
 * as Mod Menu would, and checks what main prints by capturing System.out.
 */
package ixlelio.mcmod.permanent_status_effect

import ixlelio.mcmod.example.configScreen
import ixlelio.mcmod.linked.misc.fabric
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PermanentStatusEffectTest {
    @Test
    fun `the mod menu screen shows the stored config, and a missing file is written with the defaults`() {
        val file = fabric.configDir.resolve("permanent_status_effect.json")
        Files.createDirectories(file.parent)
        Files.writeString(file, """{"enabled": false}""")
        assertEquals(mapOf("enabled" to false), configScreen().options)
        // Once the file is gone, loading writes the defaults, so both the screen and the file then
        // hold enabled true.
        Files.delete(file)
        assertEquals(mapOf("enabled" to true), configScreen().options)
        assertEquals(mapOf("enabled" to true), com.google.gson.Gson().fromJson(Files.readString(file), Map::class.java))
    }

    @Test
    fun `Test's main prints true once its folder is made`() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Autoflush makes all of main's output reach the buffer, and the finally restores the real
        // stream even if main throws.
        System.setOut(PrintStream(out, true))
        try {
            main()
        } finally {
            System.setOut(stdout)
        }
        assertEquals("true", out.toString().trim())
    }
}
