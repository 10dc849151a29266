/*
 * Converts between ProReward and JSON with Moshi for the surplus and free_num keys. fromJson
 * clears one mask bit per key found. It calls the constructor directly when both keys appear, or
 * else a cached reflective constructor that fills in the declared defaults. toJson always writes
 * both keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProRewardJsonAdapter(moshi: Moshi) : JsonAdapter<ProReward>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "surplus",
            "free_num"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "surplus")

    // Cached synthetic constructor that fills in defaults for properties absent from the JSON.
    @Volatile
    private var constructorRef: Constructor<ProReward>? = null

    override fun fromJson(reader: JsonReader): ProReward {
        // freeNum copies this starting 0 so both primitive constructor slots hold a value even
        // when their key is missing.
        var surplus: Int? = 0
        reader.beginObject()
        var freeNum: Int? = surplus
        // Bit 0 tracks surplus and bit 1 tracks free_num.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws, and a repeated key overwrites the earlier value.
                    surplus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surplus", "surplus", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    freeNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeNum", "free_num", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed.
        if (mask0 == -4) {
            // Reached only with mask0 = -4, both bits cleared, so neither cast can fail.
            return ProReward(
                    surplus = surplus as Int,
                    freeNum = freeNum as Int
            )
        }
        // Example: {"surplus":3} gives mask0 = -1 & ~1 = -2, so bit 1 stays set and freeNum gets
        // its declared default of 0.
        val localConstructor: Constructor<ProReward> = this.constructorRef
                ?: ProReward::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(surplus, freeNum, mask0, null)
    }

    /**
     * A null value throws, so callers writing nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProReward?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surplus")
        intAdapter.toJson(writer, value_.surplus)
        writer.name("free_num")
        intAdapter.toJson(writer, value_.freeNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProReward)"
}
