/*
 * Converts BotInfo to and from JSON objects with Moshi, mapping 21 snake_case keys onto
 * constructor arguments. fromJson matches each key against options, reads its value with one of
 * the delegate adapters resolved in the constructor, and clears that key's bit in mask. If every
 * key arrived, it calls the BotInfo constructor directly. Otherwise it looks up the
 * default-argument constructor by reflection once, caches it in constructorRef and passes it the
 * mask, so absent properties take their declared defaults. toJson writes all 21 keys back in the
 * same order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the delegate adapters are resolved; it is not kept as a
 * property.
 */
class BotInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BotInfo>() {
  /**
   * The key order fixes the index that selectName returns: index n is handled by branch n in
   * fromJson and owns bit n of mask, so inserting or reordering a key means renumbering the
   * branches, the masks and the all-present constant together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "background_img",
      "can_get_image", "id", "intimacy_value", "is_collect", "card_num", "collect_num", "name",
      "personality", "point", "scenario", "default_scenario_id", "gender", "user_info", "tag_list",
      "chat_name", "chat_gender", "chat_dec", "is_cp", "chat_model")

  /**
   * One map adapter serves both avatar and user_info; the trailing name argument only labels the
   * property in lookup error messages.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "avatar")

  /**
   * Every String property shares this adapter; a JSON null comes back as null, which fromJson
   * turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundImg")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canGetImage")

  /**
   * Every Int property shares this adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * The tag_list key feeds the roleTag property, so the JSON key and the Kotlin name differ here.
   */
  private val listOfMapOfStringStringAdapter:
      JsonAdapter<List<Map<String, String>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
      emptySet(), "roleTag")

  /**
   * This is the only nullable delegate: chat_model feeds chatMode, and fromJson accepts a JSON
   * null for it.
   */
  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
      emptySet(), "chatMode")

  @Volatile
  private var constructorRef: Constructor<BotInfo>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter").append('(').append("BotInfo").append(')') }

  override fun fromJson(reader: JsonReader): BotInfo {
    // Starts with all 32 bits set; each key that is read clears its own bit, so any bit still set
    // after the loop marks a property absent from the JSON.
    var mask = 0xffffffff.toInt()
    var arg0: Map<String, String>? = null
    var arg1: String? = null
    // Primitive slots start at false or 0 only as placeholders; when their key is absent, the set
    // mask bit makes the constructor use the declared default instead.
    var arg2: Boolean = false
    var arg3: Int = 0
    var arg4: Int = 0
    var arg5: Int = 0
    var arg6: Int = 0
    var arg7: Int = 0
    var arg8: String? = null
    var arg9: String? = null
    var arg10: Int = 0
    var arg11: String? = null
    var arg12: Int = 0
    var arg13: Int = 0
    var arg14: Map<String, String>? = null
    var arg15: List<Map<String, String>>? = null
    var arg16: String? = null
    var arg17: Int = 0
    var arg18: String? = null
    var arg19: Int = 0
    var arg20: Map<String, Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and the last value wins; its bit is already clear, so nothing
      // else changes.
      when (reader.selectName(options)) {
        0 -> {
          arg0 = mapOfStringStringAdapter.fromJson(reader)
          if (arg0 == null) {
              throw Util.unexpectedNull("avatar", "avatar", reader) }

          // 0xfffffffe is all ones except the lowest bit, so this clears bit 0; each later branch
          // clears the next bit up, ending with bit 20 in branch 20.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          arg1 = stringAdapter.fromJson(reader)
          if (arg1 == null) {
              throw Util.unexpectedNull("backgroundImg", "background_img", reader) }

          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // The Elvis throw rejects a JSON null for a primitive, just as the if checks do for
          // reference types.
          arg2 = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("canGetImage", "can_get_image", reader)

          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          arg3 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)

          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          arg4 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)

          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          arg5 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCollect", "is_collect", reader)

          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          arg6 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cardNum", "card_num", reader)

          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          arg7 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("collectNum", "collect_num", reader)

          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          arg8 = stringAdapter.fromJson(reader)
          if (arg8 == null) {
              throw Util.unexpectedNull("name", "name", reader) }

          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          arg9 = stringAdapter.fromJson(reader)
          if (arg9 == null) {
              throw Util.unexpectedNull("personality", "personality", reader) }

          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          arg10 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("point", "point", reader)

          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          arg11 = stringAdapter.fromJson(reader)
          if (arg11 == null) {
              throw Util.unexpectedNull("scenario", "scenario", reader) }

          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          arg12 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("defaultScenarioId", "default_scenario_id", reader)

          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          arg13 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("gender", "gender", reader)

          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          arg14 = mapOfStringStringAdapter.fromJson(reader)
          if (arg14 == null) {
              throw Util.unexpectedNull("userInfo", "user_info", reader) }

          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          arg15 = listOfMapOfStringStringAdapter.fromJson(reader)
          if (arg15 == null) {
              throw Util.unexpectedNull("roleTag", "tag_list", reader) }

          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          arg16 = stringAdapter.fromJson(reader)
          if (arg16 == null) {
              throw Util.unexpectedNull("chatName", "chat_name", reader) }

          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          arg17 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("chatGender", "chat_gender", reader)

          mask = mask and 0xfffdffff.toInt()
        }
        18 -> {
          arg18 = stringAdapter.fromJson(reader)
          if (arg18 == null) {
              throw Util.unexpectedNull("chatDec", "chat_dec", reader) }

          mask = mask and 0xfffbffff.toInt()
        }
        19 -> {
          arg19 = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCp", "is_cp", reader)

          mask = mask and 0xfff7ffff.toInt()
        }
        20 -> {
          // No null check here: a JSON null is stored and still clears bit 20, so an explicit null
          // replaces chatMode's default, while an absent key keeps it.
          arg20 = nullableMapOfStringIntAdapter.fromJson(reader)
          mask = mask and 0xffefffff.toInt()
        }
        -1 -> {
          // selectName gives -1 for keys outside options; skipping both the name and the value
          // keeps the reader on the next key, so unknown keys are ignored rather than failing the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 0 to 20 are used, and 0xffe00000 has exactly those 21 bits clear, so equality
    // means every key was seen. Example: if only name is missing, bit 8 stays set, mask is
    // 0xffe00100 and the reflective path runs.
    if (mask == 0xffe00000.toInt()) {
      // Every property was present and the non-null ones were checked while reading
      return BotInfo(
        arg0 as Map<String, String>,
        arg1 as String,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6,
        arg7,
        arg8 as String,
        arg9 as String,
        arg10,
        arg11 as String,
        arg12,
        arg13,
        arg14 as Map<String, String>,
        arg15 as List<Map<String, String>>,
        arg16 as String,
        arg17,
        arg18 as String,
        arg19,
        arg20
      )
    }
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // The parameter list is the 21 property types in declaration order, then one Int for the
      // mask and the marker type; 21 bits fit in a single Int. If a property's type or order
      // changes without this list changing, getDeclaredConstructor throws NoSuchMethodException.
      localConstructor = BotInfo::class.java.getDeclaredConstructor(Map::class.javaObjectType,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Map::class.javaObjectType, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Map::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Some properties are missing: the synthetic constructor fills in their defaults from the mask.
    return localConstructor.newInstance(
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6,
        arg7,
        arg8,
        arg9,
        arg10,
        arg11,
        arg12,
        arg13,
        arg14,
        arg15,
        arg16,
        arg17,
        arg18,
        arg19,
        arg20,
        mask,
        null
    )
  }

  /**
   * A null BotInfo is rejected outright, so callers that need to write null must wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BotInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These key strings must match options so that a written object reads back through fromJson.
    writer.name("avatar")
    mapOfStringStringAdapter.toJson(writer, value_.avatar)
    writer.name("background_img")
    stringAdapter.toJson(writer, value_.backgroundImg)
    writer.name("can_get_image")
    booleanAdapter.toJson(writer, value_.canGetImage)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("intimacy_value")
    intAdapter.toJson(writer, value_.intimacyValue)
    writer.name("is_collect")
    intAdapter.toJson(writer, value_.isCollect)
    writer.name("card_num")
    intAdapter.toJson(writer, value_.cardNum)
    writer.name("collect_num")
    intAdapter.toJson(writer, value_.collectNum)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("personality")
    stringAdapter.toJson(writer, value_.personality)
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.name("default_scenario_id")
    intAdapter.toJson(writer, value_.defaultScenarioId)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("user_info")
    mapOfStringStringAdapter.toJson(writer, value_.userInfo)
    writer.name("tag_list")
    listOfMapOfStringStringAdapter.toJson(writer, value_.roleTag)
    writer.name("chat_name")
    stringAdapter.toJson(writer, value_.chatName)
    writer.name("chat_gender")
    intAdapter.toJson(writer, value_.chatGender)
    writer.name("chat_dec")
    stringAdapter.toJson(writer, value_.chatDec)
    writer.name("is_cp")
    intAdapter.toJson(writer, value_.isCp)
    writer.name("chat_model")
    nullableMapOfStringIntAdapter.toJson(writer, value_.chatMode)
    writer.endObject()
  }
}
