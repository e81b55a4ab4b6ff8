package app.reports

import android.util.JsonReader
import java.util.AbstractMap

/** Crashlytics' report JSON reader, as far as its object readers are named here. */
object ReportJsonParser {
    /** Reads one object of a report. */
    fun interface ObjectReader {
        fun read(reader: JsonReader): Any?
    }

    /** Reads a {"key", "value"} entry, such as a custom attribute. */
    @JvmStatic
    fun readEntry(reader: JsonReader): Map.Entry<String?, String?> {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped, so extra fields do not break parsing. A missing key or
            // value stays null.
            when (reader.nextName()) {
                "key" -> key = reader.nextString()
                "value" -> value = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // A repeated name keeps its last value. A JSON null for key or value makes nextString
        // throw.
        return AbstractMap.SimpleImmutableEntry(key, value)
    }
}
