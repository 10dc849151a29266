/*
 * Reads ints leniently: null gives 0 and numeric strings are parsed, but unlike the other adapters
 * each failure prints its stack trace before 0 is returned.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class IntegerAdapter : JsonAdapter<Int>() {
    override fun fromJson(reader: JsonReader): Int {
        try {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                0
            } else if (reader.peek() == JsonReader.Token.STRING) {
                // A string such as "12.5" or "3000000000" fails toInt and ends up as 0.
                reader.nextString().toInt()
            } else {
                reader.nextInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, since every successful branch returns above.
        return 0
    }

    override fun toJson(writer: JsonWriter, value: Int?) {
        writer.value(value)
    }
}
