/*
 * Converts GemPoint to and from a JSON object with integer keys "point" and "surplus", and the
 * "surplus" key feeds the balance property. fromJson matches each name against the prebuilt
 * options and reads known values through one shared Int adapter. It clears one mask bit for each
 * key it finds, and the final mask decides between the plain constructor and a reflective call to
 * the default-argument constructor. toJson always writes both keys back in a fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class GemPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GemPoint>() {

    /**
     * The position of each name in this list is the index selectName returns, so it must line up
     * with the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("point", "surplus")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "point")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; two first
     * calls that race may each look it up and get the same result.
     */
    @Volatile
    private var constructorRef: Constructor<GemPoint>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("GemPoint").append(')')
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): GemPoint {
        var point: Int? = 0
        var surplus: Int? = 0

        // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    point = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("point", "point", reader)
                    // Bit 0 stands for point; a repeated key only overwrites the value, because
                    // the bit is already cleared.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    surplus = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("balance", "surplus", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means both low bits were cleared. Example: {"point":5} leaves the mask at
        // 0xfffffffe, so the else branch runs and balance takes the default declared on GemPoint.
        return if (mask == 0xfffffffc.toInt()) {
            GemPoint(
                point = point!!,
                balance = surplus!!,
            )
        } else {
            // The lookup matches the two Ints, the int mask and the marker parameter Kotlin adds
            // for default arguments; the trailing null passed to newInstance fills that marker.
            val ctor = constructorRef ?: GemPoint::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            ctor.newInstance(
                point,
                surplus,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GemPoint?) {
        // Throws for a null value instead of writing JSON null, so callers that need nulls must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("point")
        intAdapter.toJson(writer,value.point)
        writer.name("surplus")
        intAdapter.toJson(writer,value.balance)
        writer.endObject()
    }
}
