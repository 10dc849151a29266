/*
 * Reads and writes GiftSendData as a JSON object with keys gift_id and gift_num, using one shared
 * Int adapter for both. fromJson tracks which keys arrived in a bit mask. When a key is missing,
 * it builds the object through a constructor found by reflection that takes the mask, and caches
 * that constructor after first use.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GiftSendDataJsonAdapter(moshi: Moshi) : JsonAdapter<GiftSendData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gift_id",
      "gift_num")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "giftId")

  @Volatile
  private var cachedConstructor: Constructor<GiftSendData>? = null

  /**
   * 34 is the exact result length: 21 prefix characters, 12 for GiftSendData and one parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GiftSendData").append(')') }

  override fun fromJson(
    reader: JsonReader,
  ): GiftSendData {
    var giftId: Int? = 0
    var giftNum: Int? = 0
    // Reading a key clears one bit, 1 for gift_id and 2 for gift_num, so reading both turns -1
    // into -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          giftId = intAdapter.fromJson(reader)
          // A null result throws rather than falling back to a default.
          if (giftId == null) {
            throw Util.unexpectedNull("giftId", "gift_id", reader)
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          giftNum = intAdapter.fromJson(reader)
          if (giftNum == null) {
            throw Util.unexpectedNull("giftNum", "gift_num", reader)
          }
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
      return GiftSendData(
        giftId = giftId!!,
        giftNum = giftNum!!
      )
    } else {
      // Example: with only gift_id present, mask0 is -2 and bit value 2 is still set, so the
      // constructor applies giftNum's default.
      val localConstructor: Constructor<GiftSendData>? = this.cachedConstructor
      return if (localConstructor == null) {
        val tmpConstructor = GiftSendData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = tmpConstructor
        tmpConstructor.newInstance(
          giftId,
          giftNum,
          mask0,
          null
        )
      } else {
        localConstructor.newInstance(
          giftId,
          giftNum,
          mask0,
          null
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: GiftSendData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both properties are always passed to the Int adapter, defaults included.
    writer.beginObject()
    writer.name("gift_id")
    intAdapter.toJson(writer, value_.giftId)
    writer.name("gift_num")
    intAdapter.toJson(writer, value_.giftNum)
    writer.endObject()
  }

}
