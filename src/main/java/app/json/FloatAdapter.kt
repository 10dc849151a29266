/*
 * Uses the same lenient scheme as DoubleAdapter, for Float: null gives 0.0f, strings are parsed,
 * and failures give 0.0f.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class FloatAdapter : JsonAdapter<Float>() {
    override fun fromJson(reader: JsonReader): Float {
        return runCatching {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                0.0f
            } else if (reader.peek() == JsonReader.Token.STRING) {
                reader.nextString().toFloat()
            } else {
                // Numbers are read as a double and then narrowed, so 0.1 becomes the nearest float
                // and 1e40 becomes Infinity.
                reader.nextDouble().toFloat()
            }
        }.getOrDefault(0.0f)
    }

    override fun toJson(writer: JsonWriter, value: Float?) {
        writer.value(value)
    }
}
