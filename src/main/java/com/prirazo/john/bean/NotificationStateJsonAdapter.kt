/*
 * Converts NotificationState to and from JSON with Moshi. fromJson matches each key to its options
 * index and decodes last_time through a nullable Long delegate. The four today_ keys go through a
 * primitive Long delegate, and the state is built at the end. toJson writes the five keys in a
 * fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationState>() {
    /**
     * Indices 0 to 4 here are the case numbers in fromJson, so changing the order shifts them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("last_time", "today_breakfast",
        "today_dinner", "today_lunch", "today_dismiss")

    /**
     * Used only for previousTimestamp, where a JSON null gives a null timestamp.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "previousTimestamp")

    /**
     * Shared by the four today fields, all of which are non-null in the data class.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "todayMorningMeal")

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): NotificationState {
        // The defaults mirror the constructor, so any missing key leaves its field at 0.
        var previousTimestamp: Long? = 0L
        var todayMorningMeal: Long = 0L
        var todayEveningMeal: Long = 0L
        var todayNoonMeal: Long = 0L
        var todayDismissed: Long = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    previousTimestamp = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    // Here and in the next three branches, a JSON null aborts parsing with an
                    // error naming the property and the key, instead of falling back to 0.
                    todayMorningMeal = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("todayMorningMeal", "today_breakfast", reader)
                }
                2 -> {
                    todayEveningMeal = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("todayEveningMeal", "today_dinner", reader)
                }
                3 -> {
                    todayNoonMeal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "todayNoonMeal", "today_lunch", reader)
                }
                4 -> {
                    todayDismissed = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "todayDismissed", "today_dismiss", reader)
                }
                -1 -> {
                    // Unknown keys are skipped whole, and a repeated known key overwrites the
                    // earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationState(
            previousTimestamp = previousTimestamp,
            todayMorningMeal = todayMorningMeal,
            todayEveningMeal = todayEveningMeal,
            todayNoonMeal = todayNoonMeal,
            todayDismissed = todayDismissed
        )
    }

    /**
     * All five keys are always written; a null previousTimestamp appears in the output only if the
     * writer serializes nulls.
     */
    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value: NotificationState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_time")
        nullableLongAdapter.toJson(writer, value.previousTimestamp)
        writer.name("today_breakfast")
        longAdapter.toJson(writer, value.todayMorningMeal)
        writer.name("today_dinner")
        longAdapter.toJson(writer, value.todayEveningMeal)
        writer.name("today_lunch")
        longAdapter.toJson(writer, value.todayNoonMeal)
        writer.name("today_dismiss")
        longAdapter.toJson(writer, value.todayDismissed)
        writer.endObject()
    }

    /**
     * Capacity 39 is exactly the length of the returned text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NotificationState").append(')')
    }
}
