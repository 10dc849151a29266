/*
 * Converts a DocumentCollectionResponse to and from a JSON object whose "list" key holds the items
 * and whose "total" key holds the count. fromJson reads the keys in any order and hands each value
 * to a Moshi adapter built once in the constructor. It records in a bit mask which keys it saw.
 * When both keys appeared it calls the constructor directly; otherwise it uses the Kotlin defaults
 * constructor so that absent parameters get their declared defaults. toJson always writes both
 * keys in a fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentCollectionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DocumentCollectionResponse>() {
    /**
     * selectName returns a name's index in this list, so branch 0 and mask bit 1 mean "list", and
     * branch 1 and mask bit 2 mean "total".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")

    private val itemsAdapter: JsonAdapter<List<DocumentItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DocumentItem::class.java),
            emptySet(),
            "items",
        )

    private val totalCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalCount")

    @Volatile
    private var constructorCache: Constructor<DocumentCollectionResponse>? = null

    override fun fromJson(reader: JsonReader): DocumentCollectionResponse {
        var items: List<DocumentItem>? = null
        var totalCount: Int? = 0
        // Every bit starts set, and reading a key clears its bit; any bits still set afterwards
        // mark parameters that are left to their defaults.
        var requiredMask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        // An explicit JSON null is rejected with a JsonDataException instead of
                        // falling back to a default.
                        throw Util.unexpectedNull("items", "list", reader)
                    }
                    requiredMask = requiredMask and 1.inv()
                }

                1 -> {

                    totalCount = totalCountAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull("totalCount", "total", reader)
                    }
                    requiredMask = requiredMask and 2.inv()
                }

                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -4 is -1 with bits 1 and 2 cleared, which means both keys appeared. If only "total" is
        // present the mask is -3, so the reflective path below runs.
        if (requiredMask == -4) {
            return DocumentCollectionResponse(
                items = items!!,
                totalCount = totalCount!!,
            )
        }
        // The lookup is cached after first use; concurrent first calls may each look it up, and
        // whichever one stores last is kept.
        val localConstructor: Constructor<DocumentCollectionResponse> =
            constructorCache
                ?: DocumentCollectionResponse::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorCache = it }
        return localConstructor.newInstance(
            items,
            totalCount,
            requiredMask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DocumentCollectionResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("list")
        itemsAdapter.toJson(writer, value.items)

        writer.name("total")
        totalCountAdapter.toJson(writer, value.totalCount)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DocumentCollectionResponse)"
}
