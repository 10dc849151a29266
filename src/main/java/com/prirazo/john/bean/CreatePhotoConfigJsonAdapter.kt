/*
 * Converts CreatePhotoConfig to and from a JSON object keyed "max_card_num" and "list", where the
 * list holds CreatePhotoPrice values read through Moshi's adapter for that element type. fromJson
 * records which keys it saw in a bit mask. It then builds the object directly, or, if any key was
 * absent, through a cached reflective constructor. toJson always writes both keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreatePhotoConfigJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreatePhotoConfig>() {
    /**
     * Index order matches the when branches in fromJson: 0 is max_card_num and 1 is list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_card_num", "list")
    private val maxAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "max")
    private val pricesAdapter: JsonAdapter<List<CreatePhotoPrice>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CreatePhotoPrice::class.java), emptySet(), "prices")

    /**
     * Looked up once, on the first object that has a missing key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<CreatePhotoConfig>? = null

    override fun fromJson(reader: JsonReader): CreatePhotoConfig {
        var max: Int = 0
        var prices: List<CreatePhotoPrice>? = null
        // All bits start set; reading max_card_num clears bit 0 and reading list clears bit 1. A
        // JSON null for either key throws instead, and unknown keys are skipped.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    max = maxAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("max", "max_card_num", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    prices = pricesAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("prices", "list", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared, so prices is non-null and the cast holds. Example:
        // {"list":[]} alone leaves mask at -3, so bit 0 tells the constructor below to use max's
        // default.
        if (mask == -4) {
            return CreatePhotoConfig(
                    max,
                    prices as List<CreatePhotoPrice>)
        }
        // Bits left in mask mark absent properties; the synthetic constructor applies their defaults.
        val localConstructor: Constructor<CreatePhotoConfig> = constructorRef
                ?: CreatePhotoConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        return localConstructor.newInstance(max, prices, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CreatePhotoConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_card_num")
        maxAdapter.toJson(writer, value.maxCardNum)
        writer.name("list")
        pricesAdapter.toJson(writer, value.prices)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreatePhotoConfig)"
    }
}
