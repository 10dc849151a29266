/*
 * Maps MakeDownload to and from JSON objects keyed task_id using Moshi. fromJson clears bit 0 of a
 * mask when the key is read. It then uses the primary constructor if the key was found, or
 * otherwise the reflective default-arguments constructor, which it caches in a volatile field.
 * toJson always emits task_id, even when it is 0.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MakeDownloadJsonAdapter(moshi: Moshi) : JsonAdapter<MakeDownload>() {

    private val options = JsonReader.Options.of("task_id")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "taskId")

    @Volatile
    private var constructorRef: Constructor<MakeDownload>? = null

    override fun fromJson(reader: JsonReader): MakeDownload {
        reader.beginObject()
        // This 0 is passed along even when task_id is missing, but the synthetic constructor then
        // applies the declared default in its place.
        var taskId = 0
        // Each bit left set marks a property that was absent and takes its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for task_id throws, while a missing key does not.
                    taskId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "task_id", reader)
                    mask = -2
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"task_id":7} clears bit 0, giving -2 and MakeDownload(7), while {} leaves
        // the mask at -1 and takes the reflective path.
        if (mask == -2) {
            return MakeDownload(taskId)
        }
        val constructor = this.constructorRef
            ?: MakeDownload::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return constructor.newInstance(taskId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MakeDownload?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("task_id")
        this.intAdapter.toJson(writer, value.taskId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MakeDownload)"
}
