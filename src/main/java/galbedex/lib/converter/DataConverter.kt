/*
 * Room type converters that map Date to epoch milliseconds, Boolean to 0 or 1, and UUID to a
 * compact lowercase string without dashes.
 */
package galbedex.lib.converter

import androidx.room.TypeConverter
import java.util.Date
import java.util.Locale
import java.util.UUID

class DataConverter {

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return if (timestamp == null) null else Date(timestamp)
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun toBoolean(integer: Int?): Boolean {
        // Only 1 reads as true, while null, 0 and any other number give false.
        return integer != null && integer == 1
    }

    @TypeConverter
    fun toInteger(z: Boolean): Int {
        return if (z) 1 else 0
    }

    @TypeConverter
    fun toString(uuid: UUID): String {
        return uuid.toString().replace("-", "").lowercase(Locale.ENGLISH)
    }

    @TypeConverter
    fun toUUID(s: String): UUID {
        if (s.contains(("-"))) {
            return UUID.fromString(s)
        }
        // Undashed input is split at 8, 12, 16 and 20 to rebuild the 8-4-4-4-12 form, and input
        // shorter than 20 characters throws StringIndexOutOfBoundsException.
        return UUID.fromString("${s.substring(0, 8)}-${s.substring(8, 12)}-${s.substring(12, 16)}-${s.substring(16, 20)}-${s.substring(20)}")
    }
}
