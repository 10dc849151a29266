/*
 * Moshi adapter for CompactMessage that reads six keys and hands the nested info object and the
 * list to CacheMessage adapters from the same Moshi instance. Each key read clears one bit of
 * mask. If all six arrive, the primary constructor is called directly; otherwise the cached
 * default-argument constructor supplies the missing fields. toJson writes every key in a fixed
 * order, including the nested message and the list.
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

class CompactMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CompactMessage>() {
    private val options = JsonReader.Options.of(
        "can_get_image",
        "free_num",
        "info",
        "intimacy_value",
        "list",
        "surplus"
    )

    private val canGetImageAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canGetImage")
    /**
     * Shared by freeNum, intimacyValue and surplus.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "freeNum")
    private val infoAdapter: JsonAdapter<CacheMessage> = moshi.adapter(CacheMessage::class.java, emptySet(), "info")
    /**
     * The parameterized type makes Moshi build a list adapter whose elements go through the
     * CacheMessage adapter; the declared type is List<CacheMessage>.
     */
    private val messageListAdapter: JsonAdapter<List<CacheMessage>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, CacheMessage::class.java), emptySet(), "messageList")

    /**
     * Looked up once by reflection and reused; Volatile publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CompactMessage>? = null

    override fun toString() = "GeneratedJsonAdapter(CompactMessage)"

    override fun fromJson(reader: JsonReader): CompactMessage {
        reader.beginObject()
        var canGetImage: Boolean = false
        var freeNum = 0
        // Nullable placeholders: they stay null only while their bit stays set, and in that case
        // the default constructor ignores them.
        var info: CacheMessage? = null
        var intimacyValue = 0
        var messageList: List<CacheMessage>? = null
        var surplus = 0
        // A bit stays set while its field is absent, so the default constructor fills it in
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field raises an error that names the
                    // property and the JSON key, rather than being treated as absent.
                    canGetImage = canGetImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canGetImage", "can_get_image", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    freeNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeNum", "free_num", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    info = infoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("info", "info", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    intimacyValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    messageList = messageListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messageList", "list", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    surplus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("surplus", "surplus", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Clearing six bits from -1 gives -64; only then are info and messageList proven non-null
        // for the !! casts.
        if (mask == -64) {
            return CompactMessage(
                canGetImage, freeNum, info!!, intimacyValue, messageList!!, surplus
            )
        }
        // The signature has the six field types, then an Int mask and the marker; List::class.java
        // is the erased list type.
        val constructor = this.constructorRef ?: CompactMessage::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            CacheMessage::class.java,
            Int::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Example: a body with only list gives mask -1 and ~0x10 = -17, so canGetImage false, a
        // fresh CacheMessage() for info and zeros for the counters all come from the defaults.
        return constructor.newInstance(canGetImage, freeNum, info, intimacyValue, messageList, surplus, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: CompactMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("can_get_image")
            canGetImageAdapter.toJson(writer, value_.canGetImage)
            writer.name("free_num")
            intAdapter.toJson(writer, value_.freeNum)
            writer.name("info")
            // The nested message is written as a full JSON object by its own adapter.
            infoAdapter.toJson(writer, value_.info)
            writer.name("intimacy_value")
            intAdapter.toJson(writer, value_.intimacyValue)
            writer.name("list")
            messageListAdapter.toJson(writer, value_.messageList)
            writer.name("surplus")
            intAdapter.toJson(writer, value_.surplus)
            writer.endObject()
        }
    }
}
