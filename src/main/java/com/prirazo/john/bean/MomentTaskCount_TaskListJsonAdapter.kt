/*
 * Converts MomentTaskCount.TaskList to and from JSON with an int id and a chat_list array. Each
 * array element is read and written by the ChatRec adapter that Moshi resolves for the list's
 * element type. Decoding follows the same bitmask scheme as the ChatRec adapter: a direct
 * constructor call when both keys appear, otherwise a cached reflective defaults constructor.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MomentTaskCount_TaskListJsonAdapter(moshi: Moshi): JsonAdapter<MomentTaskCount.TaskList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "chat_list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val chatListAdapter: JsonAdapter<List<MomentTaskCount.ChatRec>> = moshi.adapter<List<MomentTaskCount.ChatRec>>(
            Types.newParameterizedType(List::class.java, MomentTaskCount.ChatRec::class.java),
            emptySet(), "chatList")

    @Volatile
    private var cachedConstructor: Constructor<MomentTaskCount.TaskList>? = null
    override fun fromJson(reader: JsonReader): MomentTaskCount.TaskList {
        var result: MomentTaskCount.TaskList? = null
        reader.beginObject()
        // 0 is only a placeholder. If id never appears, bit 0 stays set and the constructor uses
        // its own default instead.
        var id = 0
        var chatList: List<MomentTaskCount.ChatRec>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null for id throws; it does not leave the placeholder in place.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    chatList = this.chatListAdapter.fromJson(reader)
                    if (chatList == null) {
                        throw Util.unexpectedNull("chatList", "chat_list", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: input with only chat_list leaves mask0 at 0xfffffffe, which differs from
        // 0xfffffffc, so the reflective path runs.
        if (mask0 == 0xfffffffc.toInt()) {
            result = MomentTaskCount.TaskList(
                id = id,
                chatList = chatList!!
            )
        } else {
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                // The signature is the two property types, then the int mask and the marker type.
                localConstructor = MomentTaskCount.TaskList::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType!!,
                    List::class.java,
                    Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            }
            // chatList may be null here only when its bit is still set, in which case the
            // constructor substitutes the default.
            result = localConstructor.newInstance(
                    id,
                    chatList,
                    mask0,
                    null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MomentTaskCount.TaskList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("chat_list")
        this.chatListAdapter.toJson(writer, value_.chatList)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the result: 21, plus 24 for the name, plus 1.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("MomentTaskCount.TaskList").append(')') }
}
