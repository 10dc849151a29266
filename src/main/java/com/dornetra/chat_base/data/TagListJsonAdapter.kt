/*
 * Converts TagList to and from JSON with Moshi. It matches keys by index through a prebuilt
 * options table and hands each value to a nullable Int or String adapter. While reading, a bitmask
 * records which keys appeared, and that mask decides whether the constructor is called directly or
 * the synthetic defaults constructor is called through reflection.
 */
package com.dornetra.chat_base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [TagList].
 */
class TagListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag_id", "tag_name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "tagId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "tagName")

    @Volatile
    private var constructorRef: Constructor<TagList>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("TagList").append(')')
    }

    override fun fromJson(reader: JsonReader): TagList {
        var tagId: Int? = null
        var tagName: String? = null
        // Starts with every bit set. Bit 0 is cleared when tag_id is read and bit 1 when tag_name
        // is read, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tagId = nullableIntAdapter.fromJson(reader)
                    mask0 = 0xfffffffe.toInt() and mask0
                }
                1 -> {
                    tagName = nullableStringAdapter.fromJson(reader)
                    mask0 = 0xfffffffd.toInt() and mask0
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals -4 only when both keys were seen. For example, if only tag_id is present the
        // mask is -2, so bit 1 stays set and the reflective path gives tagName its default empty
        // string.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters match the result type, call the constructor with no reflection
            return TagList(
                    tagId = tagId,
                    tagName = tagName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TagList> = this.constructorRef ?:
                TagList::class.java.getDeclaredConstructor(java.lang.Integer::class.javaObjectType,
                java.lang.String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter. The constructor lookup is cached in
            // the volatile field, so two threads racing here only repeat the same lookup.
            return localConstructor.newInstance(
                    tagId,
                    tagName,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TagList?) {
        if (value == null) {
            // A null value is rejected instead of written. After that, both keys are always
            // written, each passing its possibly null property value to its adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_id")
        nullableIntAdapter.toJson(writer, value.tagId)
        writer.name("tag_name")
        nullableStringAdapter.toJson(writer, value.tagName)
        writer.endObject()
    }
}
