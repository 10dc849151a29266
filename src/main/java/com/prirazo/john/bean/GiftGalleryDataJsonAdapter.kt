/*
 * Converts GiftGalleryData to and from a JSON object keyed gift_id, gift_total, gift_image_url and
 * gift_name. fromJson matches each name against options, reads the value through a nullable
 * Integer or String adapter, and clears the mask bit for that key's position; unknown keys are
 * skipped. When all four keys are present the constructor is called directly; otherwise a cached
 * reflective default-argument constructor fills the gaps. toJson writes all four keys in the same
 * order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class GiftGalleryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftGalleryData>() {

    /**
     * The index order here fixes both the when branches and which mask bit each key owns.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gift_id", "gift_total", "gift_image_url", "gift_name"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "giftId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "giftImageUrl")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<GiftGalleryData>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GiftGalleryData").append(')')
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): GiftGalleryData {
        var giftId: Int? = null
        var giftTotal: Int? = null
        var giftImageUrl: String? = null
        var giftName: String? = null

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
                    // An explicit JSON null is stored and still clears the bit, so the property
                    // becomes null instead of 0 or an empty string.
                    giftId = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    giftTotal = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    giftImageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    giftName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff0 means bits 0 to 3 were all cleared. Example: {"gift_id":7,"gift_name":"a"}
        // clears bits 0 and 3, leaving 0xfffffff6, so giftTotal and giftImageUrl take their
        // defaults.
        return if (mask == 0xfffffff0.toInt()) {
            GiftGalleryData(
                giftId = giftId,
                giftTotal = giftTotal,
                giftImageUrl = giftImageUrl,
                giftName = giftName
            )
        } else {
            // The constructor is looked up once by the four property types, the int mask and the
            // marker, then reused.
            val ctor = constructorRef ?: GiftGalleryData::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            ctor.newInstance(
                giftId,
                giftTotal,
                giftImageUrl,
                giftName,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GiftGalleryData?) {
        // Throws on null; the adapter must be wrapped with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("gift_id")
        integerAdapter.toJson(writer,value.giftId)
        writer.name("gift_total")
        integerAdapter.toJson(writer,value.giftTotal)
        writer.name("gift_image_url")
        stringAdapter.toJson(writer,value.giftImageUrl)
        writer.name("gift_name")
        stringAdapter.toJson(writer,value.giftName)
        writer.endObject()
    }
}
