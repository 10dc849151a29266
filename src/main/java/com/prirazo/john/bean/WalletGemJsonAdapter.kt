/*
 * Moshi adapter that turns a JSON object with eight known keys into a WalletGem and writes one
 * back. fromJson reads keys in any order, skips unknown ones, rejects JSON nulls, and clears one
 * bit of mask0 for each key it finds. When all eight keys were present it calls the normal
 * constructor. Otherwise it calls the defaulting constructor through reflection, passing the mask
 * so that absent properties get their Kotlin defaults. That constructor is looked up once and
 * cached in constructorRef. toJson always writes all eight keys in a fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletGemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletGem>() {

    /**
     * selectName returns the position in this list, so the order here must match the when branches
     * 0 to 7 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "price", "old_price", "point", "attr_info", "status", "apple_id")

    /**
     * One Int adapter serves id, type, point and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")

    /**
     * One String adapter serves both attr_info and apple_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "attrInfo")

    @Volatile
    private var constructorRef: Constructor<WalletGem>? = null

    override fun fromJson(reader: JsonReader): WalletGem {
        // These starting values only fill argument slots; for absent keys the constructor replaces
        // them with the class defaults.
        var id: Int = 0
        var type: Int = 0
        var price: Double = 0.0
        var old: Double = 0.0
        var point: Int = 0
        var attrInfo: String? = null
        var status: Int = 0
        var appleId: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit 0 stands for id; if only id and price arrive, mask0 ends as 0xFFFFFFFA,
                    // because bits 0 and 2 are cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // The property is named old but the JSON key is old_price, and error messages
                    // give both names.
                    old = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("old", "old_price", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    attrInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attrInfo", "attr_info", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    appleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appleId", "apple_id", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low eight bits are ever cleared, so 0xFFFFFF00 means every key was seen, and
        // the String casts below hold.
        if (mask0 == 0xffffff00.toInt()) {
            return WalletGem(
                id = id,
                type = type,
                price = price,
                old = old,
                point = point,
                attrInfo = attrInfo as String,
                status = status,
                appleId = appleId as String
            )
        }
        // Some properties were absent: the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<WalletGem> = this.constructorRef
            ?: WalletGem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The two extra arguments are mask0, whose set bits tell the constructor which parameters
        // to default, and null for the marker parameter.
        return localConstructor.newInstance(
            id,
            type,
            price,
            old,
            point,
            attrInfo,
            status,
            appleId,
            mask0,
            null
        )
    }

    /**
     * The adapter does not write nulls; callers wrap it with nullSafe() when they need that.
     */
    override fun toJson(writer: JsonWriter, value_: WalletGem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in snake_case (old_price, attr_info, apple_id) to mirror what fromJson
        // reads.
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("old_price")
        doubleAdapter.toJson(writer, value_.old)
        writer.name("point")
        intAdapter.toJson(writer, value_.point)
        writer.name("attr_info")
        stringAdapter.toJson(writer, value_.attrInfo)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("apple_id")
        stringAdapter.toJson(writer, value_.appleId)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("WalletGem").append(')')
    }
}
