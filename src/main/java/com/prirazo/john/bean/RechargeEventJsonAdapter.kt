/*
 * Converts RechargeEvent to and from JSON objects, mapping snake_case keys such as act_des and
 * product_list onto its ten properties. fromJson walks the object key by key and sends each value
 * through one of three shared child adapters. It also records in a bitmask which properties were
 * seen. If every key appeared it calls the plain constructor; otherwise it reflectively calls
 * Kotlin's default-arguments constructor with that mask, so absent properties take their declared
 * defaults.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RechargeEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RechargeEvent>() {
    /**
     * selectName returns a matched key's position in this list, so each index must match the
     * fromJson case with the same number; reordering one without the other sends values into the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("act_des",
            "act_subtitle", "act_title", "banner_url", "pic_url", "gift_num", "icon_url", "id",
            "participate_num", "product_list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "actDes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "giftNum")

    private val listAdapter: JsonAdapter<List<WalletGem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WalletGem::class.java),
            emptySet(), "productList")

    @Volatile
    private var constructorRef: Constructor<RechargeEvent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RechargeEvent)"

    override fun fromJson(reader: JsonReader): RechargeEvent {
        var actDes: String? = null
        var actSubtitle: String? = null
        var actTitle: String? = null
        var bannerUrl: String? = null
        var picUrl: String? = null
        // Int locals start at 0 rather than null because they are passed into primitive int slots
        // of the reflective constructor; when the key is absent, the mask bit makes that
        // constructor use its default instead.
        var giftNum: Int? = 0
        var iconUrl: String? = null
        var eventId: Int? = 0
        var participateNum: Int? = 0
        var productList: List<WalletGem>? = null
        // Bit n set means the property at options index n has not been read; all bits start set
        // and each case clears its own.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any property throws the exception from
                    // Util.unexpectedNull, naming both property and key; a repeated key simply
                    // overwrites the earlier value.
                    actDes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actDes",
                            "act_des", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    actSubtitle = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("actSubtitle", "act_subtitle", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    actTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actTitle",
                            "act_title", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bannerUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bannerUrl", "banner_url", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    picUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picUrl",
                            "pic_url", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    giftNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftNum",
                            "gift_num", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
                            "icon_url", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    participateNum = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("participateNum", "participate_num", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    productList = listAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("productList", "product_list", reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Reading all ten properties clears bits 0..9 of -1, giving -1024. Example: reading only
        // act_des and id clears 0x1 and 0x80, giving -130, so the defaults path runs.
        if (mask0 == -1024) {
            return RechargeEvent(
                actDes = actDes as String,
                actSubtitle = actSubtitle as String,
                actTitle = actTitle as String,
                bannerUrl = bannerUrl as String,
                picUrl = picUrl as String,
                giftNum = giftNum as Int,
                iconUrl = iconUrl as String,
                id = eventId as Int,
                participateNum = participateNum as Int,
                productList = productList as List<WalletGem>
            )
        } else {
            // The signature is the ten property types, then the int mask, then the marker type
            // that Kotlin's default-arguments constructor takes.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: RechargeEvent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set mask bits tell the constructor which arguments to replace, so the nulls and
            // zeros passed for missing keys are never used; the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                actDes,
                actSubtitle,
                actTitle,
                bannerUrl,
                picUrl,
                giftNum,
                iconUrl,
                eventId,
                participateNum,
                productList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RechargeEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, so output read back by fromJson always
        // takes the all-keys path.
        writer.beginObject()
        writer.name("act_des")
        stringAdapter.toJson(writer, value.actDes)
        writer.name("act_subtitle")
        stringAdapter.toJson(writer, value.actSubtitle)
        writer.name("act_title")
        stringAdapter.toJson(writer, value.actTitle)
        writer.name("banner_url")
        stringAdapter.toJson(writer, value.bannerUrl)
        writer.name("pic_url")
        stringAdapter.toJson(writer, value.picUrl)
        writer.name("gift_num")
        intAdapter.toJson(writer, value.giftNum)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("participate_num")
        intAdapter.toJson(writer, value.participateNum)
        writer.name("product_list")
        listAdapter.toJson(writer, value.productList)
        writer.endObject()
    }
}
