/*
 * Converts SendGiftData to and from a JSON object with eight snake_case keys, sharing one Moshi
 * adapter each for the Int, String and Boolean values. Reading stores each known key in a local
 * and clears that key's bit in a mask. The object is then built in one of two ways. If every key
 * was present, the plain constructor is called. Otherwise the synthetic defaults constructor is
 * used; it is found once by reflection and then cached. Writing always emits all eight keys in the
 * same fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendGiftDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendGiftData>() {
  /**
   * The position of each key in this list is the index selectName returns below, so 0 is card_id
   * and 7 is width. Reordering the list means renumbering the when branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_id", "height", "img_url",
      "intimacy_value", "last_intimacy_unlock", "point", "role_card_id", "width")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "cardId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imgUrl")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "lastIntimacyUnlock")

  /**
   * Holds the reflected defaults constructor after its first lookup. Volatile makes the cached
   * value visible to other threads, and a race between first calls only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SendGiftData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${SendGiftData::class.java.simpleName})"

  override fun fromJson(reader: JsonReader): SendGiftData {
    var cardId: Int? = null
    var height: Int? = null
    var imgUrl: String? = null
    var intimacyValue: Int? = null
    var lastIntimacyUnlock: Boolean? = null
    var point: Int? = null
    var roleCardId: Int? = null
    var width: Int? = null
    // Starts as -1, with all bits set. Bit i stays set while key i is absent, and a set bit later
    // tells the defaults constructor to use SendGiftData's own default for that parameter.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // card_id
          cardId = intAdapter.fromJson(reader)
          // Clears bit 0, and each later branch clears the next bit, so 0xfffffffd is bit 1 and
          // 0xffffff7f is bit 7. A JSON null still counts as present and replaces the default,
          // because the adapters here are nullable.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // height
          height = intAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // img_url
          imgUrl = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // intimacy_value
          intimacyValue = intAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // last_intimacy_unlock
          lastIntimacyUnlock = booleanAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // point
          point = intAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          // role_card_id
          roleCardId = intAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          // width
          width = intAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low eight bits track keys. For example, input with just card_id and width gives -1
    // and not 1 and not 0x80, which is 0xffffff7e. That differs from 0xffffff00, so the reflective
    // path runs and height through role_card_id take their defaults.
    if (mask == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SendGiftData(
          cardId = cardId,
          height = height,
          imgUrl = imgUrl,
          intimacyValue = intimacyValue,
          lastIntimacyUnlock = lastIntimacyUnlock,
          point = point,
          roleCardId = roleCardId,
          width = width
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the real one
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SendGiftData> =
          this.constructorRef ?:
          SendGiftData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the Java signature looked up above: the eight values, then the mask as an
      // int, then null for the marker. Absent values pass as null and are replaced wherever their
      // bit is set.
      return localConstructor.newInstance(
          cardId,
          height,
          imgUrl,
          intimacyValue,
          lastIntimacyUnlock,
          point,
          roleCardId,
          width,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every key is written even when its value is null; whether those null entries reach the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SendGiftData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_id")
    intAdapter.toJson(writer, value_.cardId)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("img_url")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("intimacy_value")
    intAdapter.toJson(writer, value_.intimacyValue)
    writer.name("last_intimacy_unlock")
    booleanAdapter.toJson(writer, value_.lastIntimacyUnlock)
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.name("role_card_id")
    intAdapter.toJson(writer, value_.roleCardId)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
