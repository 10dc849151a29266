/*
 * Converts CardItemInfo to and from JSON objects with snake_case keys. fromJson reads the object
 * once. It keeps each decoded value in a local and clears one mask bit per constructor field. It
 * then builds the instance through the plain constructor or the defaults constructor, and finally
 * assigns isCheck as a property. toJson writes all seven keys using the three shared adapters.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CardItemInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardItemInfo>() {

    /**
     * selectName returns positions in this list, so the when branches 0 to 6 depend on this exact
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "card_url",
        "id",
        "intimacy_value",
        "is_unlock",
        "pro_intimacy_value",
        "point",
        "isCheck"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "cardUrl"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isUnlock"
    )

    /**
     * Filled on the first object that lacks a key and reused afterwards; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CardItemInfo>? = null

    override fun fromJson(reader: JsonReader): CardItemInfo {
        var cardUrl: String? = null
        var id: Int? = 0
        var intimacyValue: Int? = 0
        var isUnlock: Boolean? = false
        var proIntimacyValue: Int? = 0
        var point: Int? = 0
        var isCheck: Boolean? = null
        // Starts with every bit set; bits 0 to 5 stand for the six constructor parameters not yet
        // seen.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values and ignored, so extra fields in
                    // the payload do not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null is an error rather than a default;
                    // only an absent key lets the default apply.
                    cardUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardUrl", "card_url", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    intimacyValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    isUnlock = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isUnlock", "is_unlock", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    proIntimacyValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("proIntimacyValue", "pro_intimacy_value", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    point = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("point", "point", reader)
                    mask = mask and 32.inv()
                }

                // isCheck 不是构造参数，不参与掩码，构造后单独赋值
                6 -> {
                    isCheck = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCheck", "isCheck", reader)
                }

                else -> {
                }
            }
        }
        reader.endObject()

        // 6 个构造参数全部读到时直接调用构造函数，否则走带默认参数掩码的构造函数
        val instance = if (mask == -64) {
            // -64 is -1 with bits 0 to 5 cleared, meaning all six keys appeared, so every !! below
            // has a decoded value behind it.
            CardItemInfo(
                cardUrl!!,
                id!!,
                intimacyValue!!,
                isUnlock!!,
                proIntimacyValue!!,
                point!!
            )
        } else {
            // Any bit still set tells the defaults constructor to use that parameter's declared
            // default. For example, if only card_url and id are present, the mask is -1 with bits
            // 0 and 1 cleared, which is -4. The last four parameters then fall back to their
            // defaults, and the placeholder locals are ignored.
            val cached = constructorRef ?: run {
                // The signature is the six parameter types, then an Int mask, then
                // DefaultConstructorMarker, matching the arguments passed to newInstance.
                val ctor = CardItemInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    DefaultConstructorMarker::class.java
                )
                this.constructorRef = ctor
                ctor
            }
            // The trailing null fills the DefaultConstructorMarker slot.
            cached.newInstance(
                cardUrl,
                id,
                intimacyValue,
                isUnlock,
                proIntimacyValue,
                point,
                mask,
                null
            )
        }

        // JSON 中有 isCheck 时才覆盖实例上的值
        if (isCheck != null) {
            instance.extraFlag = isCheck
        }

        return instance
    }

    /**
     * A null value is refused; callers that need null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CardItemInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, under the same names fromJson reads, so the output
        // can be fed back to fromJson.
        writer.beginObject()
        writer.name("card_url")
        stringAdapter.toJson(writer, value.cardUrl)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("intimacy_value")
        intAdapter.toJson(writer, value.intimacyValue)
        writer.name("is_unlock")
        booleanAdapter.toJson(writer, value.isUnlock)
        writer.name("pro_intimacy_value")
        intAdapter.toJson(writer, value.proIntimacyValue)
        writer.name("point")
        intAdapter.toJson(writer, value.point)
        writer.name("isCheck")
        booleanAdapter.toJson(writer, value.extraFlag)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CardItemInfo)"
    }
}
