/*
 * Reads and writes BotListData as a JSON object with the keys bot_info and card_list, passing each
 * value to Moshi adapters for BotCardInfo and a CardItemInfo list. fromJson records in mask which
 * keys appeared. With both keys present it calls the constructor directly. Otherwise it finds the
 * default-argument constructor by reflection once, caches it in constructorRef and passes the
 * mask, so a missing field becomes an empty BotCardInfo or an empty list.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BotListDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BotListData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bot_info", "card_list")

  private val botCardInfoAdapter: JsonAdapter<BotCardInfo> = moshi.adapter(BotCardInfo::class.java,
      emptySet(), "bot")

  private val listOfCardItemInfoAdapter: JsonAdapter<List<CardItemInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardItemInfo::class.java),
      emptySet(), "cardList")

  @Volatile
  private var constructorRef: Constructor<BotListData>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter").append('(').append("BotListData").append(')') }

  override fun fromJson(reader: JsonReader): BotListData {
    // Bits 0 and 1 start set and are cleared when bot_info and card_list are read.
    var mask = -1
    var arg0: BotCardInfo? = null
    var arg1: List<CardItemInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          arg0 = botCardInfoAdapter.fromJson(reader)
          if (arg0 == null) {
              throw Util.unexpectedNull("bot", "bot_info", reader) }

          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          arg1 = listOfCardItemInfoAdapter.fromJson(reader)
          if (arg1 == null) {
              throw Util.unexpectedNull("cardList", "card_list", reader) }

          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped, so extra fields in the JSON do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is all ones with bits 0 and 1 clear, meaning both keys arrived. With only bot_info the
    // mask is -2, and the default fills cardList; with only card_list it is -3.
    if (mask == -4) {
      // Both properties were present and checked for null while reading
      return BotListData(
        arg0 as BotCardInfo,
        arg1 as List<CardItemInfo>
      )
    }
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // The signature is the two properties, then the Int mask, then the marker. An explicit JSON
      // null never reaches this point, because the null checks above throw first.
      localConstructor = BotListData::class.java.getDeclaredConstructor(BotCardInfo::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Some properties are missing: the synthetic constructor fills in their defaults from the mask.
    return localConstructor.newInstance(
        arg0,
        arg1,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BotListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bot_info")
    botCardInfoAdapter.toJson(writer, value_.bot)
    writer.name("card_list")
    listOfCardItemInfoAdapter.toJson(writer, value_.cardList)
    writer.endObject()
  }
}
