/*
 * Converts PeriodBean to and from a JSON object keyed list, calendar_days and days_to_next.
 * fromJson scans keys in any order, skips unknown ones and clears one mask bit per known key. If
 * all three bits are cleared it calls the constructor directly. Otherwise a cached reflective
 * constructor receives the mask, so Kotlin supplies defaults for the missing fields. toJson always
 * writes all three keys.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PeriodBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PeriodBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "calendar_days",
      "days_to_next")

  /**
   * Built for List<PeriodData>, so each element is decoded by the PeriodData adapter.
   */
  private val listAdapter: JsonAdapter<List<PeriodData>> =
      moshi.adapter<List<PeriodData>>(Types.newParameterizedType(List::class.java,
      PeriodData::class.java), emptySet(), "list")

  private val calendarDaysAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
      emptySet(), "calendarDays")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "nextDay")

  @Volatile
  private var constructorCache: Constructor<PeriodBean>? = null

  override fun fromJson(reader: JsonReader): PeriodBean {
    var list: List<PeriodData>? = null
    var calendarDays: Any? = null
    // This starts at 0 rather than null because the reflective constructor takes a primitive int,
    // which cannot receive null. When the key is absent the mask bit still makes the class default
    // apply.
    var daysToNext: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // calendar_days may legitimately be null, so unlike the other keys no null check is
          // made.
          calendarDays = calendarDaysAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          daysToNext = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("nextDay", "days_to_next", reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // Example: with list and days_to_next present but not calendar_days, the mask is 0xfffffffa.
    // The reflective path then runs and calendarDays defaults to null.
    return if (mask0 == 0xfffffff8.toInt()) {
      PeriodBean(
        list = list!!,
        calendarDays = calendarDays,
        nextDay = daysToNext!!
      )
    } else {
      val localConstructor: Constructor<PeriodBean> = this.constructorCache ?:
          PeriodBean::class.java.getDeclaredConstructor(List::class.java, Any::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      .apply {
        this@PeriodBeanJsonAdapter.constructorCache = this
      }
      localConstructor.newInstance(
        list,
        calendarDays,
        daysToNext,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PeriodBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listAdapter.toJson(writer, value.list)
    writer.name("calendar_days")
    calendarDaysAdapter.toJson(writer, value.calendarDays)
    writer.name("days_to_next")
    intAdapter.toJson(writer, value.nextDay)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PeriodBean").append(')') }
}
