/*
 * Reads doubles leniently: JSON null gives 0.0, numeric strings are parsed, and any failure, such
 * as the string "abc", yields 0.0 instead of an exception.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DoubleAdapter : JsonAdapter<Double>() {
    override fun fromJson(reader: JsonReader): Double {
        return runCatching {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                0.0
            } else if (reader.peek() == JsonReader.Token.STRING) {
                reader.nextString().toDouble()
            } else {
                reader.nextDouble()
            }
        }.getOrDefault(0.0)
    }

    override fun toJson(writer: JsonWriter, value: Double?) {
        writer.value(value)
    }
}
