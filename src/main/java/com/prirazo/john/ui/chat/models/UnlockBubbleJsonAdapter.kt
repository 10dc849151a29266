/*
 * Reads and writes UnlockBubble JSON objects with shared Int and String adapters. fromJson tracks
 * present keys in a bit mask. It builds directly when all three are present, and otherwise calls
 * the default-argument constructor through cached reflection so absent fields keep their defaults.
 */
package com.prirazo.john.ui.chat.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnlockBubbleJsonAdapter(moshi: Moshi) : JsonAdapter<UnlockBubble>() {
    /**
     * The indexes 0, 1 and 2 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "bubble_name", "is_active")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "bubbleName")

    @Volatile
    private var constructorRef: Constructor<UnlockBubble>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UnlockBubble").append(')')
    }

    override fun fromJson(reader: JsonReader): UnlockBubble {
        var id = 0
        var bubbleName: String? = null
        var isActive = 0
        // Bits 1, 2 and 4 are cleared when id, bubble_name and is_active are read. An unknown key
        // is skipped and leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    bubbleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bubbleName",
                            "bubble_name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isActive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
                            "is_active", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // With all three keys present the mask is 0xfffffff8 and bubbleName is non-null. For
        // {"id":7} the mask is 0xfffffffe, so the reflective path runs instead.
        return if (mask0 == 0xfffffff8.toInt()) {
            UnlockBubble(id, bubbleName!!, isActive)
        } else {
            // The arguments are three properties, then an Int mask and a DefaultConstructorMarker.
            // The lookup result is cached in constructorRef after the first use.
            val localConstructor: Constructor<UnlockBubble> = this.constructorRef ?:
            UnlockBubble::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // In the {"id":7} case the set bits 2 and 4 make the constructor use "" and 0 for
            // bubbleName and isActive.
            localConstructor.newInstance(id, bubbleName, isActive, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UnlockBubble?) {
        // Passing null throws; nullSafe() is required for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("bubble_name")
        stringAdapter.toJson(writer, value.bubbleName)

        writer.name("is_active")
        intAdapter.toJson(writer, value.isActive)

        writer.endObject()
    }
}
