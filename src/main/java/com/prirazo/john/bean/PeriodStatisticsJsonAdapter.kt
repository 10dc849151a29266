/*
 * Converts between PeriodStatistics and JSON objects with Moshi, mapping the six snake_case
 * statistic keys onto float properties. fromJson records each value it finds in a local and clears
 * a matching mask bit. A full mask allows a direct constructor call, while a partial one goes
 * through a cached reflective constructor that supplies the declared defaults. toJson writes every
 * key in a fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PeriodStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<PeriodStatistics>() {

    /**
     * The when branches in fromJson depend on this order, since selectName returns the index of
     * the matched key or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "avg_period_days",
            "max_period_days",
            "min_period_days",
            "avg_duration_days",
            "max_duration_days",
            "min_duration_days"
    )

    /**
     * A single Float adapter reads and writes all six values.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "avgCycle")

    // Cached synthetic constructor that fills in defaults for properties absent from the JSON.
    @Volatile
    private var constructorRef: Constructor<PeriodStatistics>? = null

    override fun fromJson(reader: JsonReader): PeriodStatistics {
        // The chain below copies this 0F into every slot, so each primitive parameter has a value
        // even when its key is missing; the mask tells the constructor which slots to replace with
        // defaults.
        var avgCycle: Float? = 0F
        reader.beginObject()
        // Bits 0 to 5 follow the option order, from avg_period_days to min_duration_days; a set
        // bit means that key never appeared.
        var mask0 = -1
        var maxCycle: Float? = avgCycle
        var minCycle: Float? = maxCycle
        var avgDur: Float? = minCycle
        var maxDur: Float? = avgDur
        var minDur: Float? = maxDur
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of falling back to a default, and a duplicate key
                    // overwrites the earlier value.
                    avgCycle = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avgCycle", "avg_period_days", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    maxCycle = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("maxCycle", "max_period_days", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    minCycle = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minCycle", "min_period_days", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    avgDur = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avgDur", "avg_duration_days", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    maxDur = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("maxDur", "max_duration_days", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    minDur = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minDur", "min_duration_days", reader)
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
            // Reached only with mask0 = -64, meaning all six bits were cleared, so every as cast
            // has a non-null value.
            return PeriodStatistics(
                    avgCycle = avgCycle as Float,
                    maxCycle = maxCycle as Float,
                    minCycle = minCycle as Float,
                    avgDur = avgDur as Float,
                    maxDur = maxDur as Float,
                    minDur = minDur as Float
            )
        }
        // Example: {"avg_period_days":28} gives mask0 = -1 & ~1 = -2. Bits 1 to 5 stay set, so the
        // other five values take their declared 0F defaults. The constructor's trailing Int
        // parameter receives the mask, and the marker parameter receives null.
        val localConstructor: Constructor<PeriodStatistics> = this.constructorRef
                ?: PeriodStatistics::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(avgCycle, maxCycle, minCycle, avgDur, maxDur, minDur, mask0, null)
    }

    /**
     * A null value throws here, while a non-null value always produces all six keys.
     */
    override fun toJson(writer: JsonWriter, value_: PeriodStatistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avg_period_days")
        floatAdapter.toJson(writer, value_.avgCycle)
        writer.name("max_period_days")
        floatAdapter.toJson(writer, value_.maxCycle)
        writer.name("min_period_days")
        floatAdapter.toJson(writer, value_.minCycle)
        writer.name("avg_duration_days")
        floatAdapter.toJson(writer, value_.avgDur)
        writer.name("max_duration_days")
        floatAdapter.toJson(writer, value_.maxDur)
        writer.name("min_duration_days")
        floatAdapter.toJson(writer, value_.minDur)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PeriodStatistics)"
}
