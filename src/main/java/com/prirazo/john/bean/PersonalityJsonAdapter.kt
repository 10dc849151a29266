/*
 * Converts between Personality and JSON with Moshi. Only id and name are constructor properties,
 * so only they are tracked in the mask. isAdd is read into a nullable local and assigned to the
 * built object afterwards. toJson writes all three keys, isAdd included. The reflective defaults
 * constructor is cached after its first use.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonalityJsonAdapter(moshi: Moshi) : JsonAdapter<Personality>() {

    /**
     * isAdd has an index here but no mask bit, because the constructor does not take it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "isAdd"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAdd")

    // Cached synthetic constructor that fills in defaults for properties absent from the JSON.
    @Volatile
    private var constructorRef: Constructor<Personality>? = null

    override fun fromJson(reader: JsonReader): Personality {
        var id: Int? = 0
        reader.beginObject()
        var name: String? = null
        // This stays null when the key is absent, which lets the end of fromJson keep the object's
        // own starting value.
        var isAdd: Boolean? = null
        // Bits 0 and 1 track id and name, and -4 means both were present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> isAdd = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAdd", "isAdd", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: Personality
        // Every constructor property was present, so no defaults are needed.
        if (mask0 == -4) {
            // Both casts hold here because mask0 = -4 proves both id and name were assigned
            // non-null values.
            result = Personality(
                    id = id as Int,
                    name = name as String
            )
        } else {
            // Example: {"name":"a"} gives mask0 = -1 & ~2 = -3, so bit 0 stays set and the
            // defaults constructor gives id its declared 0.
            val localConstructor: Constructor<Personality> = this.constructorRef
                    ?: Personality::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The Int after name is the mask, and the trailing null fills the marker parameter.
            result = localConstructor.newInstance(id, name, mask0, null)
        }
        // isAdd is not a constructor property; it keeps its current value when absent.
        result.isAdd = isAdd ?: result.isAdd
        return result
    }

    /**
     * Unlike reading, writing always emits isAdd, so the output carries all three keys.
     */
    override fun toJson(writer: JsonWriter, value_: Personality?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isAdd")
        booleanAdapter.toJson(writer, value_.isAdd)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Personality)"
}
