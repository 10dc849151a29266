/*
 * Converts ApiResp to and from JSON with Moshi, using one delegate adapter per field type plus one
 * for T. Reading matches keys by position in options, and a bit mask records which defaulted
 * properties appeared. If all appeared, the constructor is called directly. Otherwise a cached
 * reflective constructor fills the declared defaults. Writing always emits all four keys in a
 * fixed order.
 */
package com.prirazo.john.base.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * JsonAdapter for [ApiResp].
 */
class ApiRespJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResp<T>>() {

    /**
     * ApiResp has one type parameter, so exactly one type must be supplied; dataAdapter uses
     * types[0].
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                    "but received ${types.size}"
        }
    }

    /**
     * selectName returns an index into this list, matching fromJson's branches: 0 code, 1 data, 2
     * time, 3 msg.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "data", "time", "msg")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "code")

    private val dataAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "time")

    @Volatile
    private var constructorRef: Constructor<ApiResp<T>>? = null

    override fun fromJson(reader: JsonReader): ApiResp<T> {
        // All bits start set; clearing bit value 2 marks data as read and bit value 8 marks msg,
        // the two properties with defaults.
        var mask = -1

        // Properties
        var code: Int? = null
        var data: T? = null
        var time: String? = null
        var msg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw unexpectedNull("code",
                            "code", reader)
                    }
                }

                1 -> {
                    mask = mask and 2.inv()
                    data = dataAdapter.fromJson(reader)
                }

                2 -> {
                    time = stringAdapter.fromJson(reader)
                    if (time == null) {
                        throw unexpectedNull("time",
                            "time", reader)
                    }
                }

                3 -> {
                    mask = mask and 8.inv()
                    msg = stringAdapter.fromJson(reader)
                    if (msg == null) {
                        throw unexpectedNull("msg",
                            "msg", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 2 and 8 cleared is -11, so this path runs only when both data and msg
        // appeared; with msg absent the mask stays -3. msg is then non-null because a null value
        // throws above.
        return if (mask == -11) {
            ApiResp(
                code = code ?: throw missingProperty("code", "code", reader),
                data = data,
                time = time ?: throw missingProperty("time", "time", reader),
                msg = msg as String
            )
        } else {
            // Reflection fallback
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiResp<T>> = this.constructorRef ?: (ApiResp::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Any::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ApiResp<T>>).also {
                this.constructorRef = it
            }

            // The mask tells the defaults constructor which arguments to replace with declared
            // defaults, so an absent msg becomes empty; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                code ?: throw missingProperty("code", "code", reader),
                data,
                time ?: throw missingProperty("time", "time", reader),
                msg,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiResp<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)

        writer.name("data")
        dataAdapter.toJson(writer, value.data)

        writer.name("time")
        stringAdapter.toJson(writer, value.time)

        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)

        writer.endObject()
    }

    /**
     * 29 is the exact length of the resulting text, so the builder never grows.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter").append('(').append("ApiResp").append(')')
    }
}
