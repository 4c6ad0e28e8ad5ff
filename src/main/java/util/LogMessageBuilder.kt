package util

import java.text.DecimalFormat

/** Sizes as people read them in log lines and dialogs. */
object LogMessageBuilder {
    /** [size] bytes as B, KB, MB or GB, with [pattern] (default two decimals at most). */
    @JvmStatic
    fun formatFileSize(size: Long, pattern: String?): String {
        val format = DecimalFormat(pattern ?: "0.##")
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> format.format(size / 1024.0) + "KB"
            size < 1024 * 1024 * 1024 -> format.format(size / (1024.0 * 1024)) + "MB"
            else -> format.format(size / (1024.0 * 1024 * 1024)) + "GB"
        }
    }
}
