/*
 * Converts NotificationConfig to and from JSON with Moshi. The constructor gets one delegate
 * adapter per property type from the given Moshi instance. fromJson walks the object's keys,
 * matches each one by index against the options table, and passes the value to the matching
 * delegate; it builds the data class only after the object ends. toJson writes every key in a
 * fixed order through the same delegates.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationConfig>() {
    /**
     * The position of each key here is its case number in fromJson, so reordering or inserting a
     * key means renumbering every branch; for example, drink_goal is index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthday_date",
        "birthday_enabled", "birthday_set_once", "breakfast_time", "dinner_time", "drink_enabled",
        "drink_goal", "id", "lunch_time", "meal_enabled", "sleep_enabled", "sleep_range_end",
        "sleep_range_start")

    /**
     * Reads anniversaryDate as any JSON value, so Moshi's object adapter may yield a map, list,
     * string, double, boolean or null.
     */
    private val anyNullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
        emptySet(), "anniversaryDate")

    /**
     * Shared by all six nullable Int properties, not only anniversaryEnabled.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "anniversaryEnabled")

    /**
     * Shared by all five nullable String time properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "morningMealTime")

    /**
     * A primitive delegate used only for hydrationTarget, so a JSON null for drink_goal fails
     * instead of becoming 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "hydrationTarget")

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): NotificationConfig {
        // The locals start at the constructor's defaults, so a key absent from the JSON yields the
        // default; for example, no drink_goal gives hydrationTarget 0.
        var anniversaryDate: Any? = Any()
        var anniversaryEnabled: Int? = 0
        var anniversarySetOnce: Int? = 0
        var morningMealTime: String? = ""
        var eveningMealTime: String? = ""
        var hydrationEnabled: Int? = 0
        var hydrationTarget: Int = 0
        var id: Int? = 0
        var noonMealTime: String? = ""
        var velveLinEnabled: Int? = 0
        var restReminderEnabled: Int? = 0
        var restPeriodEnd: String? = ""
        var restPeriodStart: String? = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // In this branch and the other nullable ones, an explicit JSON null replaces
                    // the default with null, while an absent key keeps the default.
                    anniversaryDate = anyNullableAnyAdapter.fromJson(reader)
                }
                1 -> {
                    anniversaryEnabled = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    anniversarySetOnce = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    morningMealTime = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    eveningMealTime = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    hydrationEnabled = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    // The only branch that rejects null: a null drink_goal ends parsing with an
                    // error naming both hydrationTarget and drink_goal.
                    hydrationTarget = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hydrationTarget", "drink_goal", reader)
                }
                7 -> {
                    id = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    noonMealTime = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    velveLinEnabled = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    restReminderEnabled = nullableIntAdapter.fromJson(reader)
                }
                11 -> {
                    restPeriodEnd = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    restPeriodStart = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the loop can
                    // go on. A repeated known key simply overwrites the earlier one, so the last
                    // one wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned correctly for any enclosing
        // parse.
        reader.endObject()
        // The arguments are named, so their order does not matter here.
        return NotificationConfig(
            id = id,
            anniversaryDate = anniversaryDate,
            anniversaryEnabled = anniversaryEnabled,
            anniversarySetOnce = anniversarySetOnce,
            morningMealTime = morningMealTime,
            eveningMealTime = eveningMealTime,
            hydrationEnabled = hydrationEnabled,
            hydrationTarget = hydrationTarget,
            noonMealTime = noonMealTime,
            velveLinEnabled = velveLinEnabled,
            restReminderEnabled = restReminderEnabled,
            restPeriodEnd = restPeriodEnd,
            restPeriodStart = restPeriodStart
        )
    }

    /**
     * Always writes all thirteen keys under the same names as options. Whether null values appear
     * depends on the writer's serializeNulls setting.
     */
    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value: NotificationConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthday_date")
        anyNullableAnyAdapter.toJson(writer, value.anniversaryDate)
        writer.name("birthday_enabled")
        nullableIntAdapter.toJson(writer, value.anniversaryEnabled)
        writer.name("birthday_set_once")
        nullableIntAdapter.toJson(writer, value.anniversarySetOnce)
        writer.name("breakfast_time")
        nullableStringAdapter.toJson(writer, value.morningMealTime)
        writer.name("dinner_time")
        nullableStringAdapter.toJson(writer, value.eveningMealTime)
        writer.name("drink_enabled")
        nullableIntAdapter.toJson(writer, value.hydrationEnabled)
        writer.name("drink_goal")
        intAdapter.toJson(writer, value.hydrationTarget)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("lunch_time")
        nullableStringAdapter.toJson(writer, value.noonMealTime)
        writer.name("meal_enabled")
        nullableIntAdapter.toJson(writer, value.velveLinEnabled)
        writer.name("sleep_enabled")
        nullableIntAdapter.toJson(writer, value.restReminderEnabled)
        writer.name("sleep_range_end")
        nullableStringAdapter.toJson(writer, value.restPeriodEnd)
        writer.name("sleep_range_start")
        nullableStringAdapter.toJson(writer, value.restPeriodStart)
        writer.endObject()
    }

    /**
     * The 40 is a capacity hint equal to the exact length of the resulting text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NotificationConfig").append(')')
    }
}
