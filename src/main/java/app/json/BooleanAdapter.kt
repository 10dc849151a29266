/*
 * Reads booleans leniently: JSON null gives false, a string is true only when it is exactly
 * "true", and any read failure also falls back to false.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BooleanAdapter : JsonAdapter<Boolean>() {
    override fun fromJson(reader: JsonReader): Boolean {
        return runCatching {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                false
            } else if (reader.peek() == JsonReader.Token.STRING) {
                // So "TRUE" or "1" read as false.
                reader.nextString() == "true"
            } else {
                reader.nextBoolean()
            }
        }.getOrDefault(false)
    }

    override fun toJson(writer: JsonWriter, value: Boolean?) {
        writer.value(value)
    }
}
