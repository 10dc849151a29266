/*
 * Converts ProStatus to and from JSON without field reflection. Reading matches keys against a
 * fixed options list, keeps values in locals and clears one mask bit per property seen. The final
 * mask picks either the primary constructor or the cached Kotlin defaults constructor. Writing
 * always emits all four keys in one order, sharing an Int delegate for the integer properties and
 * a String delegate for the text ones.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProStatus>() {
    /**
     * Index order must match the when branches 0 to 3 in fromJson; reordering one side alone sends
     * values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("can_receive", "content", "num",
        "title")

    private val canReceiveAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "canReceive")

    private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    /**
     * Looked up on the first read that misses a key; first reads that race simply repeat the
     * lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProStatus>? = null

    override fun fromJson(reader: JsonReader): ProStatus {
        var canReceive: Int? = 0
        var content: String? = null
         var num: Int? = 0
        var title: String? = null
        // Every bit starts set; bits 0 to 3 track canReceive, content, num and title, and a bit
        // still set makes the defaults constructor use that property's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws rather than falling back to the default; a repeated
                    // key simply overwrites the earlier value.
                    canReceive = canReceiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canReceive",
                            "can_receive", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                            reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    num = canReceiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: input with only can_receive and num leaves mask 0xfffffffa, so content and
        // title keep their empty-string defaults through the reflective path; all four present
        // gives 0xfffffff0.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProStatus(
                canReceive = canReceive!!,
                content = content as String,
                num = num!!,
                title = title as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    ProStatus::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    canReceive,
                    content,
                    num,
                    title,
                    mask, // Mask indicating which arguments are absent
                    null // The marker param for synthetic constructors
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_receive")
        canReceiveAdapter.toJson(writer, value.canReceive)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("num")
        canReceiveAdapter.toJson(writer, value.num)
        writer.name("title")
        contentAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 31 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ProStatus").append(')') 
        }
}
