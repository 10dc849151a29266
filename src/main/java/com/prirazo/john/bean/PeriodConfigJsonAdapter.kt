/*
 * Converts PeriodConfig to and from a JSON object with six keys. fromJson walks the keys in any
 * order, skips unknown ones and throws on an explicit null. Each key it sees clears its own bit in
 * a mask. A fully cleared mask calls the primary constructor directly. Otherwise a reflective
 * constructor, looked up once and cached, gets the mask so the class defaults fill in whatever was
 * missing. toJson writes every field unconditionally.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PeriodConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PeriodConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "last_period_date",
      "period_days", "duration_days", "reminder_on", "last_end_date")

  /**
   * One int adapter serves id, period_days, duration_days and reminder_on, and the string adapter
   * serves both date keys.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "lastPeriodDate")

  @Volatile
  private var constructorCache: Constructor<PeriodConfig>? = null

  override fun fromJson(reader: JsonReader): PeriodConfig {
    // The int fields start at 0 so the reflective constructor, whose int parameters are primitive,
    // never receives null. For an absent key the mask bit stays set and the class default replaces
    // the 0.
    var id: Int? = 0
    var lastPeriodDate: String? = null
    var periodDays: Int? = 0
    var durationDays: Int? = 0
    var remindOn: Int? = 0
    var lastEndDate: String? = null
    // Bits 0 to 5 follow the order of options, and each key seen clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          lastPeriodDate = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastPeriodDate", "last_period_date", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          periodDays = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("periodDays", "period_days", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          durationDays = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("duration", "duration_days", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          remindOn = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("remindOn", "reminder_on", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          lastEndDate = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastEndDate", "last_end_date", reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // Example: {"id":3,"period_days":30} clears bits 0 and 2, giving 0xfffffffa. The reflective
    // constructor then runs, with duration 6 and remindOn 1 taken from the class defaults.
    return if (mask0 == 0xffffffc0.toInt()) {
      PeriodConfig(
        id = id!!,
        lastPeriodDate = lastPeriodDate!!,
        periodDays = periodDays!!,
        durationDays = durationDays!!,
        remindOn = remindOn!!,
        lastEndDate = lastEndDate!!
      )
    } else {
      // The parameter types must match the defaults constructor exactly: the six fields in
      // declaration order, then the int mask and the marker.
      val localConstructor: Constructor<PeriodConfig> = this.constructorCache ?:
          PeriodConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      .apply {
        this@PeriodConfigJsonAdapter.constructorCache = this
      }
      localConstructor.newInstance(
        id,
        lastPeriodDate,
        periodDays,
        durationDays,
        remindOn,
        lastEndDate,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PeriodConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields that only held defaults are written too, so the output always carries all six keys.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("last_period_date")
    stringAdapter.toJson(writer, value.lastPeriodDate)
    writer.name("period_days")
    intAdapter.toJson(writer, value.periodDays)
    writer.name("duration_days")
    intAdapter.toJson(writer, value.durationDays)
    writer.name("reminder_on")
    intAdapter.toJson(writer, value.remindOn)
    writer.name("last_end_date")
    stringAdapter.toJson(writer, value.lastEndDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PeriodConfig").append(')') }
}
