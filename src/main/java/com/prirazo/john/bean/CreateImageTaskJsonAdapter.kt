/*
 * Converts CreateImageTask to and from a JSON object with the keys id, status, img, type, num,
 * style and detail. It uses an Int adapter, a String adapter and a CiTaskDetail adapter, all taken
 * from the Moshi instance. fromJson reads the object's names through a fixed options table, keeps
 * each value in a local and clears one bit per key it finds. If all seven keys arrived, it calls
 * the primary constructor; otherwise it calls the Kotlin defaults constructor through reflection
 * and passes the bit mask, so absent properties take their declared defaults. toJson always writes
 * all seven keys in the same order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateImageTaskJsonAdapter(moshi: Moshi) : JsonAdapter<CreateImageTask>() {

    @Volatile
    private var constructorRef: Constructor<CreateImageTask>? = null

    /**
     * The position of each name is the selectName result handled in fromJson, and that branch
     * clears the matching bit. Note that "num" feeds count and "style" feeds taskStyle, and
     * reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "status", "img", "type", "num", "style", "detail"
    )

    /**
     * One adapter serves all five Int properties; the name argument of these adapter calls only
     * labels lookup error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "img")
    private val ciTaskDetailAdapter: JsonAdapter<CiTaskDetail> =
        moshi.adapter(CiTaskDetail::class.java, emptySet(), "ciTaskDetail")

    /**
     * A JSON null for any known key throws through Util.unexpectedNull, so null never replaces a
     * default, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CreateImageTask? {
        // The Int locals start at 0 only as placeholders; a local whose bit is still set is
        // replaced by the constructor's default.
        var id: Int? = 0
        var status: Int? = 0
        var img: String? = null
        var type: Int? = 0
        var count: Int? = 0
        var taskStyle: Int? = 0
        var ciTaskDetail: CiTaskDetail? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to the constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "img", "img", reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "count", "num", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    taskStyle = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "taskStyle", "style", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    ciTaskDetail = ciTaskDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ciTaskDetail", "detail", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Both the unknown name and its value must be consumed, so the reader sits on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all seven low bits cleared the mask is 0xFFFFFF80, which means every key was
        // present and every !! holds. Example: JSON with only id and img leaves 0xFFFFFFFA, so the
        // reflective path runs.
        if (mask0 == 0xffffff80.toInt()) {
            return CreateImageTask(
                id!!,
                status!!,
                img!!,
                type!!,
                count = count!!,
                taskStyle = taskStyle!!,
                ciTaskDetail!!
            )
        }
        // This parameter list mirrors the synthetic constructor: the seven properties in
        // declaration order, then the Int mask and the marker type. Any change to
        // CreateImageTask's primary constructor must be matched here.
        val localConstructor: Constructor<CreateImageTask> = this.constructorRef
            ?: CreateImageTask::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                CiTaskDetail::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; for each bit still set in mask0, the
        // passed placeholder is ignored and the default is used.
        return localConstructor.newInstance(
            id,
            status,
            img,
            type,
            count,
            taskStyle,
            ciTaskDetail,
            mask0,
            null
        )
    }

    /**
     * A null value is refused here; wrapping the adapter with nullSafe() lets callers write JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value: CreateImageTask?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        // count and taskStyle go out under "num" and "style", the same names fromJson accepts, so
        // a round trip keeps every value.
        writer.name("num")
        intAdapter.toJson(writer, value.count)
        writer.name("style")
        intAdapter.toJson(writer, value.taskStyle)
        writer.name("detail")
        ciTaskDetailAdapter.toJson(writer, value.ciTaskDetail)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateImageTask)"
    }
}
