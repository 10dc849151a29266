/*
 * Converts ChatModel to and from a JSON object with keys bot_id and mode. toJson always writes
 * both keys and throws on a null model. fromJson skips unknown keys, throws on explicit nulls and
 * records in maskNum which keys arrived. With both keys present it calls the constructor directly;
 * otherwise a cached synthetic constructor fills the absent field from ChatModel's default.
 */
package com.prirazo.john.ui.chat.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChatModel>() {
    /**
     * Index 0 clears mask bit value 1 and index 1 clears bit value 2, so reordering these keys
     * means changing the branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("bot_id", "mode"))

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "botId")

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "mode")

    @Volatile
    private var constructorRef: Constructor<ChatModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatModel)"
    }

    override fun toJson(jsonWriter: JsonWriter, chatModel: ChatModel?) {
        if (chatModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("bot_id")
        this.stringAdapter.toJson(jsonWriter, chatModel.botId)
        jsonWriter.name("mode")
        this.intAdapter.toJson(jsonWriter, chatModel.mode)
        jsonWriter.endObject()
    }

    override fun fromJson(jsonReader: JsonReader): ChatModel {
        val _reader = jsonReader
        var botId: String? = null
        var mode = 0
        // Each bit still set marks a property absent from the JSON
        var maskNum = -1

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(this.options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }

                0 -> {
                    botId = this.stringAdapter.fromJson(_reader)
                    // botId is assigned before this check, but the throw leaves the method, so a
                    // null never reaches a constructor.
                    if (botId == null) {
                        throw Util.unexpectedNull("botId", "bot_id", _reader)
                    }
                    maskNum = maskNum and 1.inv()
                }

                1 -> {
                    val num = this.intAdapter.fromJson(_reader)
                    if (num == null) {
                        throw Util.unexpectedNull("mode", "mode", _reader)
                    }
                    mode = num.toInt()
                    maskNum = maskNum and 2.inv()
                }

                else -> {}
            }
        }
        _reader.endObject()
        // Both bits cleared gives -1 & ~1 & ~2 = -4. Example: {"bot_id":"a"} leaves the mask at
        // -2, so mode gets its default 0 through the synthetic constructor below.
        if (maskNum == -4) {
            return ChatModel(botId as String, mode)
        }

        // Some properties were absent: use the synthetic constructor that applies the defaults
        val constructor2: Constructor<ChatModel> = this.constructorRef ?: ChatModel::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Parameters are botId, mode, the Int mask and the marker, in ChatModel's declaration
        // order. After the first lookup the cached constructor in constructorRef is reused; a
        // racing second lookup only stores the same constructor again.
        val newInstance = constructor2.newInstance(botId, mode, maskNum, null)

        return newInstance
    }
}
