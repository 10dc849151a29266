/*
 * Converts DailySignIn to and from a JSON object with keys "days", "reward" and "is_sign", sharing
 * one Int adapter for the two numeric fields. fromJson clears a mask bit for each key it reads. It
 * then calls either the primary constructor or, if a key was absent, a cached constructor found by
 * reflection that fills the missing values with DailySignIn's defaults. toJson writes all three
 * keys, mapping isChecked back to is_sign.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DailySignInJsonAdapter(moshi: Moshi) : JsonAdapter<DailySignIn>() {
    private val options: JsonReader.Options = JsonReader.Options.of("days", "reward", "is_sign")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isChecked")

    @Volatile
    private var constructorRef: Constructor<DailySignIn>? = null

    override fun fromJson(reader: JsonReader): DailySignIn {
        var day: Int = 0
        var reward: Int = 0
        var isChecked: Boolean = false
        // Bit 0 is days, bit 1 is reward and bit 2 is is_sign; a key that appears twice keeps its
        // last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The thrown exception names both the property and the JSON key, so a null
                    // value fails here instead of becoming a default.
                    day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "days", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    reward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward", "reward", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked", "is_sign", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unrecognized keys are skipped along with their values, so extra fields in
                    // the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three low bits were cleared. Example: {"days":3} ends at -2, so reward
        // becomes 0 and isChecked false through the constructor below.
        if (mask == -8) {
            return DailySignIn(day = day, reward = reward,
                    isChecked = isChecked)
        }
        // Bits left in mask mark absent properties; the synthetic constructor applies their defaults.
        val localConstructor: Constructor<DailySignIn> = constructorRef
                ?: DailySignIn::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        return localConstructor.newInstance(day, reward, isChecked, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: DailySignIn?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days")
        intAdapter.toJson(writer, value.day)
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.name("is_sign")
        booleanAdapter.toJson(writer, value.isChecked)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DailySignIn)"
    }
}
