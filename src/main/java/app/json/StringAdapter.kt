/*
 * Reads strings with null mapped to an empty string; failures are swallowed and also give an empty
 * string.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class StringAdapter : JsonAdapter<String>() {
    override fun fromJson(reader: JsonReader): String {
        runCatching {
            if (reader.peek() != JsonReader.Token.NULL) {
                // Any token other than NULL goes through K(); if that throws, the fallback below
                // applies.
                return reader.nextString()
            } else {
                reader.nextNull<Any>()
            }
        }.onFailure { runCatching { reader.skipValue() } }
        return ""
    }

    override fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
