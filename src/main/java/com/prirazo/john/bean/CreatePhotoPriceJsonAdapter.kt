/*
 * Converts CreatePhotoPrice to and from a JSON object with keys "intimacy" and "point", using one
 * shared Int adapter for both. fromJson tracks the keys it finds in a bit mask. When both appear
 * it calls the primary constructor; otherwise it calls a reflectively found constructor that fills
 * in defaults. toJson writes both keys, with gem under "point".
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreatePhotoPriceJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePhotoPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("intimacy", "point")
    /**
     * Both properties are Int, so one adapter serves both fields in fromJson and toJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "intimacy")

    @Volatile
    private var constructorRef: Constructor<CreatePhotoPrice>? = null

    override fun fromJson(reader: JsonReader): CreatePhotoPrice {
        var intimacy: Int = 0
        var gem: Int = 0
        // Bit 0 stands for intimacy and bit 1 for gem; a bit still set at the end marks a key that
        // never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws rather than falling back to 0; only an absent key
                    // gets the default.
                    intimacy = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "intimacy",
                            "intimacy",
                            reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    gem = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "gem",
                            "point",
                            reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"point":5} ends with mask -3, bit 0 still set, so the path below yields
        // intimacy 0 and gem 5.
        if (mask == -4) {
            return CreatePhotoPrice(intimacy = intimacy, gem = gem)
        }
        // Bits left in mask mark absent properties; the synthetic constructor applies their defaults.
        val localConstructor: Constructor<CreatePhotoPrice> = constructorRef
                ?: CreatePhotoPrice::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        return localConstructor.newInstance(intimacy, gem, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CreatePhotoPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intimacy")
        intAdapter.toJson(writer, value.intimacy)
        writer.name("point")
        intAdapter.toJson(writer, value.gem)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreatePhotoPrice)"
    }
}
