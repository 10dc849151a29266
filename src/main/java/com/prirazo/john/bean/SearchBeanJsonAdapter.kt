/*
 * Converts SearchBean to and from JSON with the keys search_key, owner_id and update_time, and
 * rejects explicit nulls. Each key read clears one mask bit. With all three keys present, it calls
 * the constructor directly; otherwise the cached synthetic defaults constructor fills the absent
 * fields from SearchBean's defaults.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SearchBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search_key", "owner_id",
      "update_time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ownerId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "updateTime")

  @Volatile
  private var constructorRef: Constructor<SearchBean>? = null

  /**
   * 32 is the length of "GeneratedJsonAdapter(SearchBean)": 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SearchBean").append(')') }

  @Suppress("UNCHECKED_CAST", "ConvertToStringTemplate")
  public override fun fromJson(reader: JsonReader): SearchBean {
    var key: String? = null
    var ownerId: Int? = 0
    var updateTime: Long? = 0L
    // Bits 0 to 2 track search_key, owner_id and update_time, in options order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            key = stringAdapter.fromJson(reader)
            if (key == null) {
                throw Util.unexpectedNull("key", "search_key", reader)
            }
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            ownerId = intAdapter.fromJson(reader)
            if (ownerId == null) {
                throw Util.unexpectedNull("ownerId", "owner_id", reader)
            }
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            updateTime = longAdapter.fromJson(reader)
            if (updateTime == null) {
                throw Util.unexpectedNull("updateTime", "update_time", reader)
            }
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits are cleared. JSON holding only search_key leaves mask0
    // at 0xfffffffe, so ownerId and updateTime take their defaults, which are computed when this
    // parse runs rather than read from the JSON.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SearchBean(
          key = key!!,
          ownerId = ownerId!!,
          updateTime = updateTime!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<SearchBean> = this.constructorRef ?:
          SearchBean::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, java.lang.Long.TYPE,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor is looked up with the exact primary parameter types, including
      // java.lang.Long.TYPE for updateTime, plus the int mask and the marker class; the null
      // passed last fills the marker slot.
      return localConstructor.newInstance(
          key,
          ownerId,
          updateTime,
          mask0,
          null
      )
    }
  }

  @Suppress("ConvertToStringTemplate")
  public override fun toJson(writer: JsonWriter, value_: SearchBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, so an object that is written and then read back takes the
    // direct constructor path.
    writer.beginObject()
    writer.name("search_key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("owner_id")
    intAdapter.toJson(writer, value_.ownerId)
    writer.name("update_time")
    longAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }
}
