/*
 * Converts DocumentContent to and from a JSON object with eight known keys and skips any other
 * keys. fromJson reads the keys in any order through one shared string adapter and one
 * boxed-integer adapter, clearing a mask bit for each key it sees. If all eight appeared it calls
 * the constructor directly. Otherwise it passes the mask to the Kotlin defaults constructor, found
 * once by reflection and cached, so that only the missing keys take their defaults. toJson writes
 * all eight keys in declaration order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DocumentContent>() {
    /**
     * Order matters: index n from selectName selects branch n and clears mask bit n, and here
     * index n is also parameter n of the defaults constructor.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "c_time",
            "content",
            "id",
            "sort",
            "status",
            "title",
            "u_time",
            "user_id",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdAt")

    /**
     * This is the boxed Int type, so a JSON null reads as null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "identifier")

    @Volatile
    private var constructorCache: Constructor<DocumentContent>? = null

    override fun fromJson(reader: JsonReader): DocumentContent {
        var createdAt: String? = null
        var body: String? = null
        var identifier: Int? = null
        var priority: Int? = null
        var state: Int? = null
        var heading: String? = null
        var updatedAt: String? = null
        var ownerId: Int? = null
        // Bit n stays set until the key at options index n is read; bits still set tell the
        // defaults constructor which parameters to fill with their defaults.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is stored and still clears the bit, so it yields null and
                    // not the empty-string default.
                    createdAt = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    body = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    identifier = integerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    priority = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    state = integerAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    heading = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    ownerId = integerAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -256 is -1 with the low eight bits cleared, so every key appeared. If only "sort" is
        // absent, bit 3 (value 8) stays set, the mask is -248, and the reflective path runs.
        if (mask == -256) {
            return DocumentContent(
                createdAt = createdAt,
                body = body,
                identifier = identifier,
                priority = priority,
                state = state,
                heading = heading,
                updatedAt = updatedAt,
                ownerId = ownerId,
            )
        }
        // The parameters are the eight property types, then the int mask, then the marker type;
        // the call below passes null for the marker.
        val localConstructor: Constructor<DocumentContent> =
            constructorCache
                ?: DocumentContent::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorCache = it }
        return localConstructor.newInstance(
            createdAt,
            body,
            identifier,
            priority,
            state,
            heading,
            updatedAt,
            ownerId,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DocumentContent?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("c_time")
        // Null properties go to the adapters as they are, so the writer's null setting decides
        // whether they appear as JSON null or are dropped along with their key.
        stringAdapter.toJson(writer, value.createdAt)

        writer.name("content")
        stringAdapter.toJson(writer, value.body)

        writer.name("id")
        integerAdapter.toJson(writer, value.identifier)

        writer.name("sort")
        integerAdapter.toJson(writer, value.priority)

        writer.name("status")
        integerAdapter.toJson(writer, value.state)

        writer.name("title")
        stringAdapter.toJson(writer, value.heading)

        writer.name("u_time")
        stringAdapter.toJson(writer, value.updatedAt)

        writer.name("user_id")
        integerAdapter.toJson(writer, value.ownerId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DocumentContent)"
}
