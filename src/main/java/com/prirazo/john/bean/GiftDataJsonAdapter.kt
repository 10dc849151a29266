/*
 * Maps GiftData to and from a JSON object with seven snake_case keys. A nullable Integer adapter
 * handles id, intimacy, price and sort, and a nullable String adapter handles the three text
 * fields, so a JSON null is accepted and kept. fromJson clears one mask bit per key, in options
 * order. If all seven keys were present it calls the constructor directly; otherwise it looks up
 * and caches the default-argument constructor so that absent fields get their declared defaults.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class GiftDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftData>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "img_detail", "img_url", "intimacy", "name", "price", "sort"
    )

    /**
     * The object type is used rather than the primitive, so null values pass through; "id" only
     * names the property in error messages.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imgDetail")

    @Volatile
    private var constructorRef: Constructor<GiftData>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("GiftData").append(')')
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): GiftData {
        // These start as null; when a key is absent, the null passed for it is ignored because its
        // mask bit stays set.
        var id: Int? = null
        var imgDetail: String? = null
        var imgUrl: String? = null
        var intimacy: Int? = null
        var name: String? = null
        var price: Int? = null
        var sort: Int? = null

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
                    // A JSON null here stores null and still clears bit 0, so id ends up null
                    // rather than its default of 0.
                    id = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    imgDetail = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    imgUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    intimacy = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    price = integerAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    sort = integerAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffff80 has the low seven bits cleared, one per key. Example: {"id":3,"name":"x"}
        // clears bits 0 and 4, giving 0xffffffee, so imgDetail, imgUrl, intimacy, price and sort
        // fall back to their defaults on the reflective path.
        return if (mask == 0xffffff80.toInt()) {
            GiftData(
                id = id,
                imgDetail = imgDetail,
                imgUrl = imgUrl,
                intimacy = intimacy,
                name = name,
                price = price,
                sort = sort
            )
        } else {
            // The lookup lists the seven property types in declaration order, then the int mask
            // and the default-argument marker; the cached value skips this lookup on later calls.
            val ctor = constructorRef ?: GiftData::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            ctor.newInstance(
                id,
                imgDetail,
                imgUrl,
                intimacy,
                name,
                price,
                sort,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GiftData?) {
        // Null input throws; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer,value.id)
        writer.name("img_detail")
        stringAdapter.toJson(writer,value.imgDetail)
        writer.name("img_url")
        stringAdapter.toJson(writer,value.imgUrl)
        writer.name("intimacy")
        integerAdapter.toJson(writer,value.intimacy)
        writer.name("name")
        stringAdapter.toJson(writer,value.name)
        writer.name("price")
        integerAdapter.toJson(writer,value.price)
        writer.name("sort")
        integerAdapter.toJson(writer,value.sort)
        writer.endObject()
    }
}
