/*
 * Converts AppLanguage to and from JSON with Moshi. A bit mask records which of the two keys were
 * read. If both were read, the primary constructor is used; otherwise the synthetic defaults
 * constructor, cached after its first reflective lookup, supplies defaults for the missing ones.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppLanguageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppLanguage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "a")

    @Volatile
    private var constructorRef: Constructor<AppLanguage>? = null

    override fun fromJson(reader: JsonReader): AppLanguage {
        var a: String? = null
        var b: String? = null
        // Starts with all bits set. code clears bit 0x1 and name clears bit 0x2, so a leftover set
        // bit marks a property that takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    a = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("a","code", reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    b = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("b","name", reader)
                    mask = mask and 0x0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys were present exactly when the low two bits are clear. Example: if only code is
        // read, mask is ~0x1, which fails this test and goes to the defaults path.
        return if (mask == 0x0003.inv()) {

            AppLanguage(
                a!!,
                b!!
            )
        } else {

            // The parameter list is the two strings, the Int mask and the marker class; the
            // trailing null passed to newInstance fills the marker slot.
            val localConstructor: Constructor<AppLanguage> = this.constructorRef ?:
                    AppLanguage::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                a, b,mask,null
            )
        }
    }

    /**
     * Always writes both keys. A null value throws, so callers must wrap this adapter with
     * nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: AppLanguage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * The capacity of 33 is 21 characters for the prefix, 11 for AppLanguage and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AppLanguage").append(')')
    }
}
