/*
 * Holds the parser shape used to read one JSON object from an android.util.JsonReader into a
 * value; BuildIdParser is one.
 */
package app.parse

import android.util.JsonReader
import java.io.IOException

class JsonParsers {
    fun interface ObjectParser {
        @Throws(IOException::class)
        fun parseFromJson(jsonReader: JsonReader): Any
    }
}
