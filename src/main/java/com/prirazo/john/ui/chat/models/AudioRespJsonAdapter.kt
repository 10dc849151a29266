/*
 * Moshi adapter that turns a JSON object into AudioResp and back. fromJson matches each key by its
 * position in options, reads it through a typed adapter and clears that field's bit in mask. It
 * then calls the primary constructor if every field arrived, or else the cached default-argument
 * constructor, which fills in the missing fields from AudioResp's defaults. toJson always writes
 * all five keys in a fixed order.
 */
package com.prirazo.john.ui.chat.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudioRespJsonAdapter(moshi: Moshi) : JsonAdapter<AudioResp>() {
    /**
     * Key order sets the indexes that selectName returns, and the when branches and mask bits
     * follow them; reordering one without the others sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "audio_url",
        "duration",
        "text",
        "user_point",
        "unit_price"
    )

    /**
     * Also reused for text, since both are String fields.
     */
    private val audioUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "audioUrl")
    private val durationAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "duration")
    private val pointAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "point")
    private val unitPriceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unitPrice")

    /**
     * The reflective lookup is done once and cached; Volatile lets other threads see it, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AudioResp>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AudioResp)"
    }

    override fun fromJson(reader: JsonReader): AudioResp {
        var audioUrl: String? = null
        var duration = 0.0f
        var text: String? = null
        var point = 0
        var unitPrice: String? = null
        // A bit stays set while its field is absent, so the default constructor fills it in
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so later keys still parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    audioUrl = audioUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioUrl", "audio_url", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    text = audioUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    point = pointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "user_point", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // There is no null check here because unitPrice is nullable; whatever the
                    // adapter returns is stored and the bit is cleared.
                    unitPrice = unitPriceAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Clearing five bits from -1 leaves ...11100000, which is -32, so the !! casts run only
        // when all five keys were read.
        if (mask == -32) {
            return AudioResp(audioUrl!!, duration, text!!, point, unitPrice)
        }
        // The signature is the five field types, then the Int mask and the marker; if AudioResp's
        // fields change, this list must match or getDeclaredConstructor throws
        // NoSuchMethodException.
        val constructor = this.constructorRef ?: AudioResp::class.java.getDeclaredConstructor(
            String::class.java,
            Float::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Example: if only audio_url and text are present, mask is -1 and ~1 and ~4 = -6, so the
        // set bits 1, 3 and 4 give duration 0, point from AppPrefs and unitPrice null.
        return constructor.newInstance(audioUrl, duration, text, point, unitPrice, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AudioResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("audio_url")
            audioUrlAdapter.toJson(writer, value_.audioUrl)
            writer.name("duration")
            durationAdapter.toJson(writer, value_.duration)
            writer.name("text")
            audioUrlAdapter.toJson(writer, value_.text)
            writer.name("user_point")
            pointAdapter.toJson(writer, value_.point)
            writer.name("unit_price")
            unitPriceAdapter.toJson(writer, value_.unitPrice)
            writer.endObject()
        }
    }
}
