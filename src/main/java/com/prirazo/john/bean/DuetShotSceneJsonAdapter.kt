/*
 * Converts DuetShotScene to and from a JSON object with eleven snake_case keys. fromJson matches
 * each key to an index in options, reads the value through the shared Int or String adapter, and
 * clears that field's bit in a mask. When the object ends, a mask with all eleven low bits cleared
 * means every key arrived, so the primary constructor is called directly. Otherwise a reflected
 * constructor that takes the mask is used, so DuetShotScene fills in its own defaults for absent
 * keys; that constructor is cached across calls. toJson always writes all eleven keys in a fixed
 * order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/** 场景类型 Json 适配（Moshi JsonAdapter）**/
class DuetShotSceneJsonAdapter(moshi: Moshi) :
    JsonAdapter<DuetShotScene>() {
    /**
     * A key's position in this list is its case number in fromJson's when and its mask bit, so
     * reordering or inserting a key without renumbering both sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count_num", "id", "img_detail", "img_url", "name",
        "name_app", "name_zh", "prompt", "type", "weight", "whole_url"
    )
    /**
     * This single Int adapter serves all four Int fields, not only countNum, just as the String
     * adapter below serves all seven String fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "countNum")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imgDetail")

    /**
     * Set on the first fallback call and reused afterwards; volatile so other threads see the
     * stored constructor, and two threads racing on the first call simply each perform the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<DuetShotScene>? = null
    override fun fromJson(reader: JsonReader): DuetShotScene {
        // Int locals start at 0 and String locals at null; these placeholders reach the object
        // only on the fallback path, where the still-set mask bit makes the constructor ignore
        // them.
        var countNum: Int? = 0
        var id: Int? = 0
        var imgDetail: String? = null
        var imgUrl: String? = null
        var name: String? = null
        var nameApp: String? = null
        var nameZh: String? = null
        var prompt: String? = null
        var type: Int? = 0
        var weight: Int? = 0
        var wholeUrl: String? = null
        // All 32 bits start set, and key index i clears bit 1 shl i, so after the loop any set low
        // bit marks a missing key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so extra fields in the
                    // payload never fail parsing.
                    reader.skipName();
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; a
                    // repeated key overwrites the earlier value and clears the same bit again.
                    countNum = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "countNum",
                        "count_num",
                        reader
                    ); mask = mask and (1.inv())
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader); mask =
                    mask and (2.inv())
                }
                2 -> {
                    imgDetail = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "imgDetail",
                        "img_detail",
                        reader
                    ); mask = mask and (4.inv())
                }
                3 -> {
                    imgUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "imgUrl",
                        "img_url",
                        reader
                    ); mask = mask and (8.inv())
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    ); mask = mask and (16.inv())
                }
                5 -> {
                    nameApp = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nameApp",
                        "name_app",
                        reader
                    ); mask = mask and (32.inv())
                }
                6 -> {
                    nameZh = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nameZh",
                        "name_zh",
                        reader
                    ); mask = mask and (64.inv())
                }
                7 -> {
                    prompt = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "prompt",
                        "prompt",
                        reader
                    ); mask = mask and (128.inv())
                }
                8 -> {
                    type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader); mask =
                    mask and (256.inv())
                }
                9 -> {
                    weight = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "weight",
                        "weight",
                        reader
                    ); mask = mask and (512.inv())
                }
                10 -> {
                    wholeUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "wholeUrl",
                        "whole_url",
                        reader
                    ); mask = mask and (1024.inv())
                }
            }
        }
        reader.endObject()
        // 0.inv().shl(11) is -2048: bits 0 to 10 cleared, all higher bits set. If only weight is
        // missing, bit 9 (512) stays set, mask is -1536, this test fails and the fallback runs.
        if (mask == 0.inv().shl(11)) {
            // Every key was read on this path, so none of the not-null assertions or casts can
            // fail.
            return DuetShotScene(
                countNum!!,
                id!!,
                imgDetail as String,
                imgUrl as String,
                name as String,
                nameApp as String,
                nameZh as String,
                prompt as String,
                type!!,
                weight!!,
                wholeUrl as String
            )
        }
        // Reflection fallback with DefaultConstructorMarker
        val constructorToUse = cachedConstructor ?: run {
            // Parameters mirror the eleven properties, then the Int mask and the
            // DefaultConstructorMarker slot; Kotlin's default-argument constructor substitutes a
            // property's default whenever that property's mask bit is set.
            val ctor = DuetShotScene::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            cachedConstructor = ctor
            ctor
        }
        // The raw mask still has every bit above 10 set, but only the low eleven bits select
        // defaults; the marker argument is passed as null.
        return constructorToUse.newInstance(
            countNum,
            id,
            imgDetail,
            imgUrl,
            name,
            nameApp,
            nameZh,
            prompt,
            type,
            weight,
            wholeUrl,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DuetShotScene?) {
        // Callers that may hold null must wrap the adapter with nullSafe, as the message says.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, empty strings included, using the same key spellings as
        // options so the output reads back through fromJson.
        writer.beginObject()
        writer.name("count_num")
        intAdapter.toJson(writer, value_.countNum)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("img_detail")
        stringAdapter.toJson(writer, value_.imgDetail)
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_app")
        stringAdapter.toJson(writer, value_.nameApp)
        writer.name("name_zh")
        stringAdapter.toJson(writer, value_.nameZh)
        writer.name("prompt")
        stringAdapter.toJson(writer, value_.prompt)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("weight")
        intAdapter.toJson(writer, value_.weight)
        writer.name("whole_url")
        stringAdapter.toJson(writer, value_.wholeUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"DuetShotScene"})"
    }
}
