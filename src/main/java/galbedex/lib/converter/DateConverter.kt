/*
 * Room type converters: Date maps to epoch milliseconds, UUID to a lowercase 32-character string
 * without dashes, and Boolean to 1 or 0. Each pair converts a value to its stored form and reads
 * it back.
 */
package galbedex.lib.converter

import androidx.room.TypeConverter
import java.util.Date
import java.util.Locale
import java.util.UUID

class DateConverter {
    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toDate(l: Long?): Date? {
        return if (l == null) null else Date(l)
    }

    @TypeConverter
    fun toString(uuid: UUID): String {
        return uuid.toString().replace("-", "")
            .lowercase(Locale.ENGLISH)
    }

    @TypeConverter
    fun toUUID(s: String): UUID {
        // A dashed string goes straight to UUID.fromString. Otherwise the dashes are put back at
        // offsets 8, 12, 16 and 20, giving 8-4-4-4-12 groups, so the input needs at least 20
        // characters.
        return if (s.contains("-")) {
            UUID.fromString(s)
        } else {
            // 32 位无分隔符的形式，按 8-4-4-4-12 补回分隔符
            val mostSigBits = s.substring(0, 8)
            val leastSigBits = s.substring(8, 12)
            val innerLeastSigBits = s.substring(12, 16)
            val middleMostLeastSigBits = s.substring(16, 20)
            val outerLeastSigBits = s.substring(20)
            UUID.fromString("$mostSigBits-$leastSigBits-$innerLeastSigBits-$middleMostLeastSigBits-$outerLeastSigBits")
        }
    }

    @TypeConverter
    fun toBoolean(integer: Int?): Boolean {
        // Null and any value other than 1 read as false.
        return integer != null && integer == 1
    }

    @TypeConverter
    fun toInteger(boolean: Boolean): Int {
        return if (boolean) 1 else 0
    }
}
