/*
 * Moshi adapter for BackgroundItem that handles constructor fields and body properties separately.
 * The keys img_url, diy_id and is_bg feed the constructor and clear bits in mask. width, height
 * and isCheck are held in nullable locals and copied onto the built object afterwards, keeping the
 * class defaults when they are absent. toJson writes all six keys, so the body properties survive
 * a round trip.
 */
package com.prirazo.john.ui.chat.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BackgroundItemJsonAdapter(moshi: Moshi) : JsonAdapter<BackgroundItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "img_url",
        "diy_id",
        "is_bg",
        "width",
        "height",
        "isCheck"
    )

    private val imgUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imgUrl")
    /**
     * One Int adapter serves diyId, isBg, width and height alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "diyId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCheck")

    @Volatile
    private var constructorRef: Constructor<BackgroundItem>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BackgroundItem)"
    }

    override fun fromJson(reader: JsonReader): BackgroundItem {
        var imgUrl: String? = null
        var diyId = 0
        var isBg = 0
        // Nullable so that an absent key can be told apart from a value of 0 or false that was
        // read.
        var width: Int? = null
        var height: Int? = null
        var isCheck: Boolean? = null
        // A bit stays set while its constructor field is absent, so the default constructor fills it in
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imgUrl = imgUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "img_url", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    diyId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diyId", "diy_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isBg = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBg", "is_bg", reader)
                    mask = mask and 4.inv()
                }
                // Body properties set no mask bit, because the constructor does not take them.
                3 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                4 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                5 -> isCheck = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCheck", "isCheck", reader)
            }
        }
        reader.endObject()
        // Clearing three bits from -1 gives -8, meaning all constructor keys were present.
        val item = if (mask == -8) {
            BackgroundItem(
                    imgUrl = imgUrl!!,
                    diyId = diyId,
                    isBg = isBg
            )
        } else {
            // The signature is the three field types, the Int mask and the marker; it takes no
            // width, height or isCheck.
            val constructor = this.constructorRef ?: BackgroundItem::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: if only img_url is present, mask is -2, so diyId gets its default of -1 and
            // isBg gets 0; the local diyId of 0 is ignored because its bit is still set.
            constructor.newInstance(imgUrl, diyId, isBg, mask, null)
        }
        // Runs on both paths; null locals keep the values already on the object.
        return item.apply {
            this.width = width ?: this.width
            this.height = height ?: this.height
            this.isCheck = isCheck ?: this.isCheck
        }
    }

    override fun toJson(writer: JsonWriter, value_: BackgroundItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("img_url")
            imgUrlAdapter.toJson(writer, value_.imgUrl)
            writer.name("diy_id")
            intAdapter.toJson(writer, value_.diyId)
            writer.name("is_bg")
            intAdapter.toJson(writer, value_.isBg)
            writer.name("width")
            // Written even when still at their defaults, so the output always carries width,
            // height and isCheck.
            intAdapter.toJson(writer, value_.width)
            writer.name("height")
            intAdapter.toJson(writer, value_.height)
            writer.name("isCheck")
            booleanAdapter.toJson(writer, value_.isCheck)
            writer.endObject()
        }
    }
}
