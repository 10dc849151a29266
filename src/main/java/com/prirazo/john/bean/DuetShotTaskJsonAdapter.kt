/*
 * Converts DuetShotTask to and from a JSON object with six snake_case keys. fromJson reads each
 * known key through the shared Int or String adapter and clears that key's bit in a mask. If all
 * six keys arrived, it calls the primary constructor directly; otherwise it calls a cached,
 * reflected constructor that receives the mask, so DuetShotTask's own defaults (0 or empty string)
 * fill the missing fields. toJson writes all six keys in a fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/** 任务数据结构 Json 适配（Moshi JsonAdapter）**/
class DuetShotTaskJsonAdapter(moshi: Moshi) :
    JsonAdapter<DuetShotTask>() {
    /**
     * Each key's index is its when case and its mask bit (index i clears 1 shl i); keep the three
     * in step when editing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "img_id", "task_id", "url", "thumb_url",
        "user_id", "whole_url"
    )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "imageId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Looked up once, on the first parse with a missing key, then reused; volatile makes the
     * stored value visible across threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<DuetShotTask>? = null
    override fun fromJson(reader: JsonReader): DuetShotTask {
        var imageId: Int? = 0
        var taskId: Int? = 0
        var url: String? = null
        var thumbUrl: String? = null
        var userId: Int? = 0
        var wholeUrl: String? = null
        // Starts with all bits set; after the loop, bits 0 to 5 are still set exactly for the keys
        // that never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped, so extra fields are
                    // tolerated.
                    reader.skipName();
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws rather than taking the default; a duplicate key
                    // replaces the earlier value.
                    imageId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "imageId",
                        "img_id",
                        reader
                    ); mask = mask and (1.inv())
                }
                1 -> {
                    taskId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "taskId",
                        "task_id",
                        reader
                    ); mask = mask and (2.inv())
                }
                2 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "url",
                        "url",
                        reader
                    ); mask = mask and (4.inv())
                }
                3 -> {
                    thumbUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "thumbUrl",
                        "thumb_url",
                        reader
                    ); mask = mask and (8.inv())
                }
                4 -> {
                    userId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "userId",
                        "user_id",
                        reader
                    ); mask = mask and (16.inv())
                }
                5 -> {
                    wholeUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "wholeUrl",
                        "whole_url",
                        reader
                    ); mask = mask and (32.inv())
                }
            }
        }
        reader.endObject()
        // -1 shl 6 is -64, meaning bits 0 to 5 are all cleared. Example: a payload without
        // thumb_url leaves bit 3 set, giving -56, so the reflective path runs and thumbUrl becomes
        // the empty-string default.
        if (mask == 0.inv().shl(6)) {
            return DuetShotTask(
                imageId!!,
                taskId!!,
                url as String,
                thumbUrl as String,
                userId!!,
                wholeUrl as String
            )
        }
        // Reflection fallback
        val constructorToUse = cachedConstructor ?: run {
            // Six property types, then the Int mask, then the DefaultConstructorMarker slot,
            // matching Kotlin's default-argument constructor.
            val ctor = DuetShotTask::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            cachedConstructor = ctor
            ctor
        }
        return constructorToUse.newInstance(
            imageId,
            taskId,
            url,
            thumbUrl,
            userId,
            wholeUrl,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DuetShotTask?) {
        // Null input is rejected; wrap the adapter with nullSafe to allow null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("img_id")
        intAdapter.toJson(writer, value_.imageId)
        writer.name("task_id")
        intAdapter.toJson(writer, value_.taskId)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("thumb_url")
        stringAdapter.toJson(writer, value_.thumbUrl)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("whole_url")
        stringAdapter.toJson(writer, value_.wholeUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"DuetShotTask"})"
    }
}
