/*
 * Converts LastMessage to and from JSON objects by hand, using one Moshi adapter per property
 * type, all looked up once in the constructor. fromJson reads keys in any order, skips unknown
 * ones, and records in a bit mask which of the six properties were present. When all six were seen
 * it calls the normal constructor. Otherwise it passes the mask to Kotlin's default-argument
 * constructor, found by reflection and cached, so that missing keys take the data class defaults.
 */
package com.prirazo.john.ui.chat.models

import com.prirazo.john.ui.chat.db.CacheMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LastMessageJsonAdapter(moshi: Moshi) : JsonAdapter<LastMessage>() {
    /**
     * Each when branch in fromJson uses the index of its key in this list, so the order here must
     * match those branch numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("can_get_image", "free_num",
            "info", "intimacy_value", "message_list", "surplus")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "canGetImage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "freeNum")

    private val cacheMessageAdapter: JsonAdapter<CacheMessage> = moshi.adapter(CacheMessage::class.java,
            emptySet(), "info")

    private val listOfCacheMessageAdapter: JsonAdapter<List<CacheMessage>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            CacheMessage::class.java),
            emptySet(), "messageList")

    /**
     * Set on first use, so later decodes skip the reflection lookup. Concurrent first calls may
     * each look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<LastMessage>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LastMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): LastMessage {
        var canGetImage = false
        var freeNum = 0
        var info: CacheMessage? = null
        var intimacyValue = 0
        var messageList: List<CacheMessage>? = null
        var surplus = 0
        // Starts with all bits set, and each key found clears its own bit (can_get_image 1,
        // free_num 2, info 4, intimacy_value 8, message_list 0x10, surplus 0x20).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are skipped, so extra fields in the
                    // payload never fail the decode.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key throws rather than falling back to the
                    // default.
                    canGetImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canGetImage",
                            "can_get_image", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    freeNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeNum",
                            "free_num", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    info = cacheMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
                            "info", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    intimacyValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intimacyValue",
                            "intimacy_value", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    messageList = listOfCacheMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageList",
                            "message_list", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    surplus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surplus",
                            "surplus", reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All six bits cleared gives 0xffffffc0. In that case info and messageList were assigned
        // non-null, so the !! cannot fail.
        return if (mask0 == 0xffffffc0.toInt()) {
            LastMessage(canGetImage, freeNum, info!!, intimacyValue, messageList!!, surplus)
        } else {
            // The parameter list is the six properties, then an Int mask and a marker. Kotlin
            // generates this constructor for classes with default arguments.
            val localConstructor: Constructor<LastMessage> = this.constructorRef ?:
            LastMessage::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, CacheMessage::class.java, Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits pick defaults. For example, with info and message_list absent, mask0 is
            // 0xffffffd4, so CacheMessage() and an empty list are used while the values read are
            // kept.
            localConstructor.newInstance(canGetImage, freeNum, info, intimacyValue, messageList,
                    surplus, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LastMessage?) {
        if (value == null) {
            // Only non-null values are written; callers needing null output must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, in a fixed order, whatever their values.
        writer.beginObject()
        writer.name("can_get_image")
        booleanAdapter.toJson(writer, value.canGetImage)

        writer.name("free_num")
        intAdapter.toJson(writer, value.freeNum)

        writer.name("info")
        cacheMessageAdapter.toJson(writer, value.info)

        writer.name("intimacy_value")
        intAdapter.toJson(writer, value.intimacyValue)

        writer.name("message_list")
        listOfCacheMessageAdapter.toJson(writer, value.messageList)

        writer.name("surplus")
        intAdapter.toJson(writer, value.surplus)

        writer.endObject()
    }
}
