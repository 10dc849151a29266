/*
 * Converts SceneDisplay to and from a JSON object with keys bot_id and is_show. toJson always
 * writes both keys. fromJson skips unknown keys, throws on explicit nulls and clears one mask bit
 * per key that arrives. With both present it calls the constructor directly; otherwise a lazily
 * cached synthetic constructor applies SceneDisplay's default for the absent field.
 */
package com.prirazo.john.ui.chat.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SceneDisplayJsonAdapter(moshi: Moshi) : JsonAdapter<SceneDisplay>() {
    /**
     * bot_id is index 0 and clears bit value 1; is_show is index 1 and clears bit value 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("bot_id", "is_show"))

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "botId")

    private val booleanAdapter: JsonAdapter<kotlin.Boolean> = moshi.adapter(kotlin.Boolean::class.java, emptySet(), "isShow")

    @Volatile
    private var constructorRef: Constructor<SceneDisplay>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SceneDisplay)"
    }

    /**
     * A null value throws here rather than producing JSON null; wrap the adapter with nullSafe()
     * to allow nulls.
     */
    override fun toJson(jsonWriter: JsonWriter, sceneDisplay: SceneDisplay?) {
        if (sceneDisplay == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("bot_id")
        this.intAdapter.toJson(jsonWriter, sceneDisplay.botId)
        jsonWriter.name("is_show")
        this.booleanAdapter.toJson(jsonWriter, sceneDisplay.isShow)
        jsonWriter.endObject()
    }

    override fun fromJson(jsonReader: JsonReader): SceneDisplay {
        val _reader = jsonReader
        var botId = 0
        var isShow = false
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
                    val num = this.intAdapter.fromJson(_reader)
                    // An explicit JSON null for bot_id throws instead of falling back to the
                    // default, which only absent keys receive.
                    if (num == null) {
                        throw Util.unexpectedNull("botId", "bot_id", _reader)
                    }
                    botId = num.toInt()
                    maskNum = maskNum and 1.inv()
                }

                1 -> {
                    val boolB = this.booleanAdapter.fromJson(_reader)
                    if (boolB == null) {
                        throw Util.unexpectedNull("isShow", "is_show", _reader)
                    }
                    isShow = boolB
                    maskNum = maskNum and 2.inv()
                }

                else -> {}
            }
        }
        _reader.endObject()
        // Both bits cleared gives -1 & ~1 & ~2 = -4. Example: {"is_show":true} leaves the mask at
        // -2, so botId gets its default 0 through the synthetic constructor.
        if (maskNum == -4) {
            return SceneDisplay(botId, isShow)
        }

        // Some properties were absent: use the synthetic constructor that applies the defaults
        val constructor2: Constructor<SceneDisplay> = this.constructorRef ?: SceneDisplay::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // The mask's still-set bits tell the constructor which passed placeholders to replace with
        // defaults, and the trailing null fills the DefaultConstructorMarker slot.
        val newInstance = constructor2.newInstance(botId, isShow, maskNum, null)

        return newInstance
    }
}
