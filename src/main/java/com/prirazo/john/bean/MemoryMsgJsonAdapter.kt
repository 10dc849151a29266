/*
 * Reads and writes MemoryMsg as JSON through Moshi. fromJson clears one mask bit for each property
 * it finds. If all four were present it calls the primary constructor; otherwise it calls the
 * cached reflective default-arguments constructor, which fills the missing properties with the
 * data class defaults. toJson writes every field, defaults included.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemoryMsgJsonAdapter(moshi: Moshi) : JsonAdapter<MemoryMsg>() {

    /**
     * Names are in index order, so selectName returns 0 for id through 3 for cost, matching the
     * when branches and the mask bits 1, 2, 4 and 8.
     */
    private val options = JsonReader.Options.of("id", "question", "reply", "cost")
    /**
     * One int adapter serves both id and cost, and the string adapter below serves both question
     * and reply.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "question")

    @Volatile
    private var constructorRef: Constructor<MemoryMsg>? = null

    override fun fromJson(reader: JsonReader): MemoryMsg {
        // These starting values are ignored for any property left defaulted; the real default of
        // id is -1, which the synthetic constructor supplies instead of this 0.
        var id = 0
        var question = ""
        var reply = ""
        var cost = 0
        // Each bit left set marks a property that was absent and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for any field throws instead of falling back to its default.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    question = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    reply = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reply", "reply", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    cost = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
                    mask = mask and 8.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so every field arrived. For example, JSON with
        // only question gives -1 and not 2, which is -3, so the reflective path runs and id
        // becomes -1, reply empty and cost 0.
        if (mask == -16) {
            return MemoryMsg(id, question, reply, cost)
        }
        val constructor = this.constructorRef
            ?: MemoryMsg::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return constructor.newInstance(id, question, reply, cost, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MemoryMsg?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("question")
        this.stringAdapter.toJson(writer, value.question)
        writer.name("reply")
        this.stringAdapter.toJson(writer, value.reply)
        writer.name("cost")
        this.intAdapter.toJson(writer, value.cost)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MemoryMsg)"
}
