/*
 * Converts between PeriodData and JSON objects with Moshi, mapping snake_case keys such as
 * period_start onto the Kotlin properties. fromJson reads the object once, storing each recognised
 * value in a local and clearing that property's bit in a mask. The mask then picks either the
 * plain constructor or the reflective defaults constructor. toJson always writes all six keys in a
 * fixed order. The only state kept between calls is the cached reflective constructor.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PeriodDataJsonAdapter(moshi: Moshi) : JsonAdapter<PeriodData>() {

    /**
     * Index order here must match the when branches in fromJson, because selectName returns the
     * position of the matched key, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "period_start",
            "period_end",
            "period_days",
            "duration_days",
            "is_predicted"
    )

    /**
     * One Int adapter is shared by id, period_days, duration_days and is_predicted, and one String
     * adapter by both date keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "periodStart")

    // Cached synthetic constructor that fills in defaults for properties absent from the JSON.
    @Volatile
    private var constructorRef: Constructor<PeriodData>? = null

    override fun fromJson(reader: JsonReader): PeriodData {
        // The Int slots start at 0 rather than null because they go to a constructor with
        // primitive parameters even when their key is missing; the mask bit, not this value, marks
        // such a slot.
        var id: Int? = 0
        var periodStart: String? = null
        var periodEnd: String? = null
        var periodDays: Int? = 0
        var duration: Int? = 0
        var predicted: Int? = 0
        // All bits start set, and each key found clears its own bit (id is bit 0, is_predicted is
        // bit 5), so any bit still set means that property was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of falling back to a default, and a repeated
                    // key simply overwrites the earlier value.
                    id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    periodStart = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("periodStart", "period_start", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    periodEnd = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("periodEnd", "period_end", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    periodDays = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("periodDays", "period_days", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    duration = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("duration", "duration_days", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    predicted = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("predicted", "is_predicted", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed.
        if (mask0 == -64) {
            // -64 is -1 with the low six bits cleared, and the as casts cannot fail because every
            // variable received a non-null value.
            return PeriodData(
                    id = id as Int,
                    periodStart = periodStart as String,
                    periodEnd = periodEnd as String,
                    periodDays = periodDays as Int,
                    durationDays = duration as Int,
                    predicted = predicted as Int
            )
        }
        // Example: JSON without period_days leaves mask0 = -1 & ~(1|2|4|16|32) = -56, so bit 3
        // stays set and the defaults constructor uses PeriodData's declared default for periodDays
        // instead of the 0 passed in. The lookup is cached after its first use, and a race between
        // threads only repeats it.
        val localConstructor: Constructor<PeriodData> = this.constructorRef
                ?: PeriodData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(id, periodStart, periodEnd, periodDays, duration, predicted, mask0,
                null)
    }

    /**
     * Only non-null values can be written, so nullable fields need the adapter's nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PeriodData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("period_start")
        stringAdapter.toJson(writer, value_.periodStart)
        writer.name("period_end")
        stringAdapter.toJson(writer, value_.periodEnd)
        writer.name("period_days")
        intAdapter.toJson(writer, value_.periodDays)
        writer.name("duration_days")
        intAdapter.toJson(writer, value_.durationDays)
        writer.name("is_predicted")
        intAdapter.toJson(writer, value_.predicted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PeriodData)"
}
