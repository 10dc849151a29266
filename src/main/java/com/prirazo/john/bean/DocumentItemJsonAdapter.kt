/*
 * Converts DocumentItem, the element type of a collection response's "list" array, to and from a
 * JSON object with six known keys, and skips any other keys. fromJson clears one mask bit for each
 * key it sees. When all six appeared it builds the item directly; otherwise it passes the mask to
 * the cached Kotlin defaults constructor so that only the missing keys get their defaults. toJson
 * writes all six keys in declaration order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DocumentItem>() {
    /**
     * Index n from selectName picks branch n and clears bit n, which is also parameter n of the
     * defaults constructor.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "c_time",
            "id",
            "preview",
            "sort",
            "title",
            "u_time",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdAt")

    /**
     * This is the boxed Int type, so a JSON null for "id" or "sort" reads as null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "identifier")

    @Volatile
    private var constructorCache: Constructor<DocumentItem>? = null

    override fun fromJson(reader: JsonReader,): DocumentItem {
        var createdAt: String? = null
        var identifier: Int? = null
        var summary: String? = null
        var priority: Int? = null
        var heading: String? = null
        var updatedAt: String? = null
        // Bits still set after the loop mark parameters the defaults constructor fills; a key read
        // as explicit null still clears its bit and keeps the null.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    identifier = integerAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    summary = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    priority = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    heading = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -64 is -1 with the low six bits cleared. If only "preview" is missing, bit 2 (value 4)
        // stays set, the mask is -60, and the reflective path runs.
        if (mask == -64) {
            return DocumentItem(
                createdAt = createdAt,
                identifier = identifier,
                summary = summary,
                priority = priority,
                heading = heading,
                updatedAt = updatedAt,
            )
        }
        // The constructor is found once and cached. Its parameters are the six property types, the
        // int mask and the marker type, and the marker argument is passed as null.
        val localConstructor: Constructor<DocumentItem> =
            constructorCache ?: DocumentItem::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
        return localConstructor.newInstance(
            createdAt,
            identifier,
            summary,
            priority,
            heading,
            updatedAt,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DocumentItem?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Null properties go to the adapters unchanged, so the writer's null setting decides
        // whether their keys appear.
        writer.name("c_time")
        stringAdapter.toJson(writer, value.createdAt)

        writer.name("id")
        integerAdapter.toJson(writer, value.identifier)

        writer.name("preview")
        stringAdapter.toJson(writer, value.summary)

        writer.name("sort")
        integerAdapter.toJson(writer, value.priority)

        writer.name("title")
        stringAdapter.toJson(writer, value.heading)

        writer.name("u_time")
        stringAdapter.toJson(writer, value.updatedAt)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DocumentItem)"
}
