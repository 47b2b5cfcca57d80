/*
 * Creates a fixed Windows directory path, then prints whether it is a real directory.
 */
package ixlelio.mcmod.permanent_status_effect

import java.nio.file.LinkOption
import java.nio.file.Paths
import kotlin.io.path.createDirectories
import kotlin.io.path.isDirectory

fun main() {
    val path = Paths.get("D:\\Entertainments\\Minecraft 最多版本\\.minecraft\\config_fabric")
    path.createDirectories()
    // NOFOLLOW_LINKS makes a symbolic link to a directory print false.
    val isDirectory = path.isDirectory(LinkOption.NOFOLLOW_LINKS)
    println(isDirectory)
}
