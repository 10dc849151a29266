/*
 * Converts GemHis to and from JSON with the keys id, num, type and c_time. fromJson records each
 * key it reads by clearing a bit in a mask. If all four keys are present it calls the constructor
 * directly; otherwise a cached, reflected constructor applies GemHis's defaults to the missing
 * ones. toJson writes all four keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/** GemHis 数据类型 Json 适配（Moshi JsonAdapter）**/
class GemHisJsonAdapter(moshi: Moshi) :
    JsonAdapter<GemHis>() {
    /**
     * The index of each key here is its when case and mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "num", "type", "c_time")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * Only time is a String; the other three fields go through intAdapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "time")

    @Volatile
    private var cachedConstructor: Constructor<GemHis>? = null
    override fun fromJson(reader: JsonReader): GemHis {
        var id: Int? = 0
        var count: Int? = 0
        var type: Int? = 0
        var time: String? = null
        // Key index i clears bit 1 shl i, so bits 0 to 3 still set after the loop mark missing
        // keys.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any field throws instead of using the default.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    ); mask = mask and (1.inv())
                }
                1 -> {
                    count = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "count",
                        "num",
                        reader
                    ); mask = mask and (2.inv())
                }
                2 -> {
                    type = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "type",
                        "type",
                        reader
                    ); mask = mask and (4.inv())
                }
                3 -> {
                    time = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "time",
                        "c_time",
                        reader
                    ); mask = mask and (8.inv())
                }
            }
        }
        reader.endObject()
        // -1 shl 4 is -16. If c_time is absent, bit 3 stays set, giving -8, and the fallback runs.
        if (mask == 0.inv().shl(4)) {
            return GemHis(
                id!!,
                count!!,
                type!!,
                time as String
            )
        }
        // Reflection fallback
        val constructorToUse = cachedConstructor ?: run {
            val ctor = GemHis::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            cachedConstructor = ctor
            ctor
        }
        // A missing type becomes GemHis's default of -1, not the 0 held in the local, because its
        // mask bit stays set.
        return constructorToUse.newInstance(
            id,
            count,
            type,
            time,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GemHis?) {
        // Null input is rejected; nullable values need the nullSafe wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("num")
        intAdapter.toJson(writer, value_.count)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("c_time")
        stringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"GemHis"})"
    }
}
