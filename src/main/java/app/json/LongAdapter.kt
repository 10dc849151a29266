/*
 * Internal lenient Long reader: null gives 0L, strings are parsed with toLong, and failures return
 * 0L silently.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class LongAdapter : JsonAdapter<Long>() {
    override fun fromJson(reader: JsonReader): Long {
        return runCatching {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                0L
            } else if (reader.peek() == JsonReader.Token.STRING) {
                // "12.0" is not valid input to toLong, so such a string reads as 0L.
                reader.nextString().toLong()
            } else {
                reader.nextLong()
            }
        }.getOrDefault(0L)
    }

    override fun toJson(writer: JsonWriter, value: Long?) {
        writer.value(value)
    }
}
