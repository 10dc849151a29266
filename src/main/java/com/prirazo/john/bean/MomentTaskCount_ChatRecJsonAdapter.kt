/*
 * Converts MomentTaskCount.ChatRec to and from a JSON object with the string keys question, id and
 * reply, using one shared String adapter for all three. fromJson keeps each value in a local and
 * records in a bitmask which keys it saw. It then calls the primary constructor directly, or, if
 * any key was absent, a defaults constructor that it finds by reflection once and caches. toJson
 * always writes all three keys in the same order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MomentTaskCount_ChatRecJsonAdapter(moshi: Moshi): JsonAdapter<MomentTaskCount.ChatRec>() {

    /**
     * selectName returns positions in this list, so branches 0, 1 and 2 below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "id", "reply")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "question")

    /**
     * Set on the first object that lacks a key. Concurrent first calls may each do the lookup and
     * store an equivalent constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<MomentTaskCount.ChatRec>? = null
    override fun fromJson(reader: JsonReader): MomentTaskCount.ChatRec {
        var result: MomentTaskCount.ChatRec? = null
        reader.beginObject()
        var question: String? = null
        var id: String? = null
        var reply: String? = null
        // All bits start set, and each key read clears its own bit: bit 0 for question, bit 1 for
        // id, bit 2 for reply. A repeated key overwrites the local and clears the same bit again.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, however deeply
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    question = this.stringAdapter.fromJson(reader)
                    if (question == null) {
                        // An explicit JSON null throws; it is never replaced by a default.
                        throw Util.unexpectedNull("question", "question", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    reply = this.stringAdapter.fromJson(reader)
                    if (reply == null) {
                        throw Util.unexpectedNull("reply", "reply", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present and the
        // assertions below cannot fail.
        if (mask0 == 0xfffffff8.toInt()) {
            result = MomentTaskCount.ChatRec(
                question = question!!,
                id = id!!,
                reply = reply!!
            )
        } else {
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                localConstructor = MomentTaskCount.ChatRec::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it }
            }

            // Example: with only question and id present the mask is 0xfffffffc, so bit 2 stays
            // set and the defaults constructor ignores the null passed for reply. The final null
            // fills the marker parameter.
            result = localConstructor.newInstance(
                    question,
                    id,
                    reply,
                    mask0,
                    null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MomentTaskCount.ChatRec?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("question")
        this.stringAdapter.toJson(writer, value_.question)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("reply")
        this.stringAdapter.toJson(writer, value_.reply)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the result: 21 for the prefix, 23 for the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("MomentTaskCount.ChatRec").append(')') }

}
