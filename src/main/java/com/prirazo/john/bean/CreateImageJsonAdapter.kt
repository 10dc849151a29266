/*
 * Reads and writes CreateImage JSON for Moshi, using delegate adapters for the int cost and for
 * the nested GenModelList and CardParam objects. fromJson clears one bit in a mask for each of the
 * three keys it finds. When all three were present it calls the plain constructor; otherwise it
 * calls the reflective default-arguments constructor with the mask so the missing fields take
 * their Kotlin defaults. toJson writes all three keys in order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateImage>() {

    /**
     * The index of each name is the when branch and the mask bit for that property: 0 for cost, 1
     * for model_list and 2 for param_list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cost",
        "model_list",
        "param_list"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "cost"
    )

    private val modelListAdapter: JsonAdapter<GenModelList> = moshi.adapter(
        GenModelList::class.java,
        emptySet(),
        "genModelList"
    )

    private val paramListAdapter: JsonAdapter<CardParam> = moshi.adapter(
        CardParam::class.java,
        emptySet(),
        "cardParam"
    )

    @Volatile
    private var cachedConstructor: Constructor<CreateImage>? = null

    override fun fromJson(reader: JsonReader): CreateImage {

        // Left at 0 if cost is absent; the default then comes from the constructor because bit 0
        // stays set.
        var cost = 0
        var genModelList: GenModelList? = null
        var cardParam: CardParam? = null
        // All bits set at first; each property found clears its own bit.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    cost = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cost",
                            "cost",
                            reader
                        )

                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    genModelList = modelListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "genModelList",
                            "model_list",
                            reader
                        )

                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    cardParam = paramListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cardParam",
                            "param_list",
                            reader
                        )

                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown keys and their values are skipped without failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so all three keys were present. With only
        // cost in the JSON, the mask is 0xfffffffe and the reflective path supplies GenModelList()
        // and CardParam().
        if (mask == 0xfffffff8.toInt()) {

            return CreateImage(
                cost = cost,
                genModelList = genModelList as GenModelList,
                cardParam = cardParam as CardParam
            )
        }

        // Some properties were absent: the synthetic constructor fills them with defaults chosen by the mask
        var constructor = cachedConstructor

        if (constructor == null) {

            // Signature of the synthetic constructor: the three properties, the int mask and the
            // DefaultConstructorMarker.
            constructor = CreateImage::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    GenModelList::class.java,
                    CardParam::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

            cachedConstructor = constructor
        }

        // The nulls for absent objects are not used because their mask bits tell the constructor
        // to build defaults; the final null is the marker.
        return constructor.newInstance(
            cost,
            genModelList,
            cardParam,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CreateImage?
    ) {

        // Null is rejected here; wrap the adapter with nullSafe() for nullable values.
        val v = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("cost")
        intAdapter.toJson(writer, v.cost)

        writer.name("model_list")
        modelListAdapter.toJson(writer, v.genModelList)

        writer.name("param_list")
        paramListAdapter.toJson(writer, v.cardParam)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateImage)"
    }
}
