/*
 * Converts RoleDetail to and from a JSON object with seven snake_case keys, using one Moshi Int
 * adapter and one Double adapter for every field. Decoding gathers values into locals and a bit
 * mask of which keys appeared. A complete object goes through the plain constructor, and a partial
 * one goes through a defaults constructor that is found by reflection once and then cached.
 * Encoding always writes all seven keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoleDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoleDetail>() {

    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson and the bit each branch clears depend on this order. Adding or reordering a key
     * means updating both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "all_card_num",
            "discount",
            "discount_vip",
            "unlock_all_old_price",
            "unlock_all_price",
            "unlock_all_price_vip",
            "unlock_card_num"
        )

    /**
     * Shared by all five Int fields; the Double adapter below likewise serves both discount
     * fields.
     */
    private val intAdapter =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "allCardNum")

    private val doubleAdapter =
        moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "discount")

    @Volatile
    private var constructorCache: Constructor<RoleDetail>? = null

    override fun fromJson(reader: JsonReader): RoleDetail {

        reader.beginObject()

        // These zeros are only placeholders: for a key that never appears, its mask bit stays set,
        // and the defaults constructor uses the class's declared default instead of this value.
        var allCardNum = 0
        var discount = 0.0
        var discountVip = 0.0
        var unlockAllOldPrice = 0
        var unlockAllPrice = 0
        var unlockAllPriceVip = 0
        var unlockCardNum = 0

        // Each property read from JSON clears its bit
        var mask = -1

        while (reader.hasNext()) {

            // A key seen twice is read again and the later value wins; its bit is already clear.
            when (reader.selectName(options)) {

                -1 -> {
                    // Names not in options are skipped along with their value, whatever its shape,
                    // so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for this non-null field fails the whole parse with an error
                    // naming both the Kotlin property and the JSON key; every branch below follows
                    // the same pattern.
                    allCardNum =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "allCardNum",
                                "all_card_num",
                                reader
                            )
                    mask = mask and 1.inv()
                }

                1 -> {
                    discount =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "discount",
                                "discount",
                                reader
                            )
                    mask = mask and 2.inv()
                }

                2 -> {
                    discountVip =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "discountVip",
                                "discount_vip",
                                reader
                            )
                    mask = mask and 4.inv()
                }

                3 -> {
                    unlockAllOldPrice =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "unlockAllOldPrice",
                                "unlock_all_old_price",
                                reader
                            )
                    mask = mask and 8.inv()
                }

                4 -> {
                    unlockAllPrice =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "unlockAllPrice",
                                "unlock_all_price",
                                reader
                            )
                    mask = mask and 16.inv()
                }

                5 -> {
                    unlockAllPriceVip =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "unlockAllPriceVip",
                                "unlock_all_price_vip",
                                reader
                            )
                    mask = mask and 32.inv()
                }

                6 -> {
                    unlockCardNum =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "unlockCardNum",
                                "unlock_card_num",
                                reader
                            )
                    mask = mask and 64.inv()
                }
            }
        }

        reader.endObject()

        // All seven properties were present
        if (mask == 0xFFFFFF80.toInt()) {

            return RoleDetail(
                allCardNum,
                discount,
                discountVip,
                unlockAllOldPrice,
                unlockAllPrice,
                unlockAllPriceVip,
                unlockCardNum
            )
        }

        // Finds the constructor that takes the seven values plus an Int mask and a marker; each of
        // the low seven bits still set tells it to use the declared default for that parameter.
        // Example: if only discount_vip is missing, the bits 1, 2, 8, 16, 32 and 64 are cleared,
        // leaving 0xFFFFFF84, so only the 4 bit remains and discountVip gets its default.
        val constructor =
            constructorCache ?: RoleDetail::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

        // The trailing null fills the marker parameter, and the mask is passed unchanged with its
        // high bits still set.
        return constructor.newInstance(
            allCardNum,
            discount,
            discountVip,
            unlockAllOldPrice,
            unlockAllPrice,
            unlockAllPriceVip,
            unlockCardNum,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoleDetail?) {

        // Null is never written as JSON null here.
        if (value_ == null)
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )

        // Every key is written even when its value equals a default, in the same order as options.
        writer.beginObject()

        writer.name("all_card_num")
        intAdapter.toJson(writer, value_.allCardNum)

        writer.name("discount")
        doubleAdapter.toJson(writer, value_.discount)

        writer.name("discount_vip")
        doubleAdapter.toJson(writer, value_.discountVip)

        writer.name("unlock_all_old_price")
        intAdapter.toJson(writer, value_.unlockAllOldPrice)

        writer.name("unlock_all_price")
        intAdapter.toJson(writer, value_.unlockAllPrice)

        writer.name("unlock_all_price_vip")
        intAdapter.toJson(writer, value_.unlockAllPriceVip)

        writer.name("unlock_card_num")
        intAdapter.toJson(writer, value_.unlockCardNum)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(32) {
            // Yields GeneratedJsonAdapter(RoleDetail); the 32 is only the builder's starting
            // capacity.
            append("GeneratedJsonAdapter(")
            append("RoleDetail")
            append(')')
        }
}
