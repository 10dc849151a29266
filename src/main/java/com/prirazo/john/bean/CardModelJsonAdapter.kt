/*
 * Converts CardModel to and from JSON, including its recursive style_list. fromJson matches keys
 * through the options table and clears one mask bit per property read. It builds the result with
 * the primary constructor when all six keys were present, or with a cached defaults constructor
 * otherwise. toJson writes every property under its JSON key.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CardModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardModel>() {
    /**
     * selectName yields these positions 0 to 5, which the when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "image",
        "value",
        "status",
        "weight",
        "style_list"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * Elements go through Moshi's CardModel adapter, so nested style_list levels decode
     * recursively; a JSON null list is still rejected below.
     */
    private val nullableListOfcardModelAdapter: JsonAdapter<List<CardModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CardModel::class.java),
        emptySet(), "styleList")

    /**
     * Cached after the first object that is missing any key; volatile so that other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<CardModel>? = null

    override fun fromJson(reader: JsonReader): CardModel {
        var name: String? = null
        var image: String? = null
        var value: String? = null
        // Placeholder only: when status is absent, its mask bit stays set and the constructor
        // ignores this 0.
        var status: Int? = 0
        var weight: String? = null
        var styleList: List<CardModel>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)

                    mask = mask and 4.inv()
                }

                3 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                    mask = mask and 8.inv()
                }

                4 -> {
                    weight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)

                    mask = mask and 16.inv()
                }

                5 -> {
                    styleList = nullableListOfcardModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styleList", "style_list", reader)

                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 means bits 0 to 5 were all cleared, so every cast below has a decoded value behind
        // it.
        if (mask == -64) { 
            @Suppress("UNCHECKED_CAST")
            return CardModel(
                name = name as String,
                image = image as String,
                value = value as String,
                status = status as Int,
                weight = weight as String,
                styleList = styleList as List<CardModel>
            )
        } else {
            // Example: if only name and status are present, the mask is -1 with bits 0 and 3
            // cleared, which is -10. Then image, value and weight become "" and styleList becomes
            // an empty list.
            val localConstructor: Constructor<CardModel> = this.constructorRef ?:
            CardModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.java, String::class.java,
                    List::class.java, Int::class.java, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Missing locals are passed as null or placeholders; the mask follows the six
            // properties, then null for the DefaultConstructorMarker.
            return localConstructor.newInstance(
                name,
                image,
                value,
                status,
                weight,
                styleList,
                mask,
                null
            )
        }
    }

    /**
     * Rejects a null value; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: CardModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order and spelling that fromJson accepts.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("weight")
        stringAdapter.toJson(writer, value.weight)
        writer.name("style_list")
        nullableListOfcardModelAdapter.toJson(writer, value.styleList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CardModel)"
    }
}
