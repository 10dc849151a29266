/*
 * Converts MsgCenter to and from JSON with eight keys: four ints read by one Int adapter and four
 * strings read by one String adapter. fromJson reads the keys in any order, skips unknown ones and
 * rejects explicit nulls. It records each key it sees by clearing one bit in a mask. If all eight
 * keys appeared, it calls the constructor directly. Otherwise it passes the mask to a reflective
 * defaults constructor, cached in a volatile field, which fills each missing property from
 * MsgCenter's declared defaults. toJson writes every property, so output always carries all eight
 * keys in options order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MsgCenterJsonAdapter(moshi: Moshi): JsonAdapter<MsgCenter>() {

    /**
     * Positions 0 to 7 here match both the when branches and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "type", "title", "content", "detail", "c_time", "status")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    @Volatile
    private var cachedConstructor: Constructor<MsgCenter>? = null

    override fun fromJson(reader: JsonReader): MsgCenter {
        var result: MsgCenter?
        var id = 0
        // These zeros are placeholders only. The mask, not these values, decides whether a
        // property takes its default.
        var userId = 0
        var type = 0
        var title: String? = null
        var content: String? = null
        var detail: String? = null
        var time: String? = null
        var status = 0
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The unknown key and its value are skipped. Nothing follows the when, so the
                    // loop goes straight to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a number throws; it does not fall back to 0.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    content = this.stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    detail = this.stringAdapter.fromJson(reader)
                    if (detail == null) {
                        throw Util.unexpectedNull("detail", "detail", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    time = this.stringAdapter.fromJson(reader)
                    if (time == null) {
                        // The error names both the Kotlin property, time, and the JSON key,
                        // c_time.
                        throw Util.unexpectedNull("time", "c_time", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 is -1 with its low eight bits cleared, which happens only when all eight keys
        // were read.
        if (mask0 == 0xffffff00.toInt()) {
            result = MsgCenter(
                id = id,
                userId = userId,
                type = type,
                title = title!!,
                content = content!!,
                detail = detail!!,
                time = time!!,
                status = status
            )
        } else {
            // The signature is the eight property types followed by the int mask and the marker
            // that Kotlin adds for default arguments.
            val localConstructor: Constructor<MsgCenter> = this.cachedConstructor ?: MsgCenter::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Example: input {"id":5,"title":"Hi"} clears bits 0 and 3, giving 0xfffffff6. userId,
            // type and status then become 0, and content, detail and time become empty strings.
            result = localConstructor.newInstance(
                id,
                userId,
                type,
                title,
                content,
                detail,
                time,
                status,
                mask0,
                null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MsgCenter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Default values are written too, so a decode followed by an encode always yields all
        // eight keys.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        this.intAdapter.toJson(writer, value_.userId)
        writer.name("type")
        this.intAdapter.toJson(writer, value_.type)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        this.stringAdapter.toJson(writer, value_.content)
        writer.name("detail")
        this.stringAdapter.toJson(writer, value_.detail)
        writer.name("c_time")
        this.stringAdapter.toJson(writer, value_.time)
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 31 is the exact text length: 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MsgCenter").append(')') }

}
