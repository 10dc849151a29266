/*
 * Reads and writes SmartPrice as a two-key JSON object, using one Int adapter for both fields.
 * Missing keys default to zero, unknown keys are skipped, and a literal null for cost or pro_cost
 * throws.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmartPriceJsonAdapter(moshi: Moshi) : JsonAdapter<SmartPrice>() {

    /**
     * Index 0 maps to price and index 1 to proPrice in fromJson, so this order must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cost", "pro_cost"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "price")

    override fun fromJson(reader: JsonReader): SmartPrice {
        var price: Int? = null
        var proPrice: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "cost", reader)
                1 -> proPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proPrice", "pro_cost", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For input {"pro_cost":5} this returns price 0 and proPrice 5.
        return SmartPrice(price ?: 0, proPrice ?: 0)
    }

    override fun toJson(writer: JsonWriter, value: SmartPrice?) {
        if (value == null) {
            // Writing null is rejected; wrap the adapter with nullSafe to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost"); intAdapter.toJson(writer, value.price)
        writer.name("pro_cost"); intAdapter.toJson(writer, value.proPrice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SmartPrice)"
}
