/*
 * Converts MomentCard objects to and from JSON objects with snake_case keys through Moshi. A name
 * table maps each key to an index, and child adapters from the Moshi instance read and write the
 * values. fromJson records in a bitmask which keys it saw. When all eight are present it calls the
 * primary constructor; otherwise a cached reflective constructor fills the gaps with the class
 * defaults. toJson always writes all eight keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MomentCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MomentCard>() {
  /**
   * The order of these names fixes the indices selectName returns, and each index has its own mask
   * bit, from card_id at 0x1 to style at 0x80.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_id", "img_url", "role_id",
      "type", "role_name", "num", "chat_rec", "style")

  /**
   * This one Int adapter reads and writes every Int property: cardId, roleId, type and cardNum.
   */
  private val cardIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cardId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imgUrl")

  private val chatRecAdapter: JsonAdapter<List<ChatRec>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatRec::class.java), emptySet(),
      "chatRec")

  /**
   * Looked up on first need and then reused; two racing threads each find an equivalent
   * constructor, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<MomentCard>? = null

  override fun fromJson(reader: JsonReader): MomentCard {
    // Int locals start at 0 rather than null so that a value can still reach a primitive int
    // parameter when the key is missing; the mask makes the constructor ignore it.
    var cardId: Int? = 0
    var imgUrl: String? = null
    var roleId: Int? = 0
    var type: Int? = 0
    var name: String? = null
    var cardNum: Int? = 0
    var chatRec: List<ChatRec>? = null
    var style: String? = null
    // One cleared bit per property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice overwrites the earlier value, and its bit stays cleared. A JSON null for
      // any key throws through Util.unexpectedNull instead of storing null.
      when (reader.selectName(options)) {
        0 -> {
          cardId = cardIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
              "card_id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl",
              "img_url", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          roleId = cardIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId",
              "role_id", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          type = cardIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "role_name",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          cardNum = cardIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNum",
              "num", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          chatRec = chatRecAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatRec",
              "chat_rec", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
              reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a payload with only card_id and img_url leaves mask0 at 0xfffffffc, which is not
    // 0xffffff00, so the other six properties take their defaults below.
    if (mask0 == 0xffffff00.toInt()) {
      // Every property was present, so the primary constructor can be called directly.
      return MomentCard(
          cardId = cardId as Int,
          imgUrl = imgUrl as String,
          roleId = roleId as Int,
          type = type as Int,
          name = name as String,
          cardNum = cardNum as Int,
          chatRec = chatRec as List<ChatRec>,
          style = style as String
      )
    }
    // Some properties are missing: the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<MomentCard> = this.constructorRef
        ?: MomentCard::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, List::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // After the eight values come the mask, whose set bits choose the parameters to default, and a
    // null marker argument.
    return localConstructor.newInstance(cardId, imgUrl, roleId, type, name, cardNum, chatRec,
        style, mask0, null)
  }

  /**
   * A null MomentCard is rejected, so nullable positions need nullSafe(); otherwise every property
   * is written in the fixed order below.
   */
  override fun toJson(writer: JsonWriter, value_: MomentCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_id")
    cardIdAdapter.toJson(writer, value_.cardId)
    writer.name("img_url")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("role_id")
    cardIdAdapter.toJson(writer, value_.roleId)
    writer.name("type")
    cardIdAdapter.toJson(writer, value_.type)
    writer.name("role_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("num")
    cardIdAdapter.toJson(writer, value_.cardNum)
    writer.name("chat_rec")
    chatRecAdapter.toJson(writer, value_.chatRec)
    writer.name("style")
    stringAdapter.toJson(writer, value_.style)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MomentCard)"
}
