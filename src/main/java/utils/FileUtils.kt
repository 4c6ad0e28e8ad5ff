package utils

import java.io.File

/** Deletes everything inside this directory, keeping the directory. */
fun File.clearDirectory() {
    listFiles()?.forEach { it.deleteRecursively() }
}
