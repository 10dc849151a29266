/*
 * Converts CreateRoleCache to and from a JSON object whose snake_case keys, such as nick_name,
 * category, search_tag and card_list, map to differently named Kotlin properties. Reading makes
 * one pass over the object and matches each key against a fixed options table. It decodes each
 * value through a per-type delegate adapter obtained from the supplied Moshi, and clears one bit
 * in a mask for each property seen. When every key was present, the primary constructor is called.
 * Otherwise the mask goes to the class's synthetic defaults constructor, which is found by
 * reflection and cached, so absent keys get their declared defaults. Writing emits all
 * twenty-three keys unconditionally.
 */
package com.prirazo.john.base.room.cr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreateRoleCacheJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateRoleCache>() {
  /**
   * The position of each key here is both the index selectName returns and the bit fromJson
   * clears: key n selects branch n and bit 1 shl n, so card_list at index 14 clears 0x4000.
   * Adding, removing or reordering a key means renumbering the when branches, the masks, the
   * all-present constant and the reflective constructor signature together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nick_name", "avatar", "gender",
      "nsfw", "public", "category", "introduction", "search_tag", "description", "scenario",
      "character", "first_message", "chat_example", "card_list", "create_id", "bot_id", "card_num",
      "collect_num", "status", "statusReply", "create_time", "scenario_list")

  /**
   * One delegate per value type is shared by every property of that type, so all Int properties
   * decode through this adapter and all String properties through stringAdapter below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "nsfw")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "keywords")

  private val photoListAdapter: JsonAdapter<List<RoleCachePhoto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoleCachePhoto::class.java),
      emptySet(), "cards")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createTime")

  private val scenListAdapter: JsonAdapter<List<RoleScen>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoleScen::class.java), emptySet(),
      "scenList")

  @Volatile
  private var constructorRef: Constructor<CreateRoleCache>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): CreateRoleCache {
    // These starting values are placeholders. The primary-constructor path runs only when every
    // variable was overwritten from JSON. On the defaults path, a variable whose mask bit is still
    // set is replaced by the class's own default, so the initial 0, false or null is not used as
    // that property's value.
    var id: Int? = 0
    var name: String? = null
    var avatar: String? = null
    var gender: Int? = 0
    var nsfw: Boolean? = false
    var public_: Boolean? = false
    var type: Int? = 0
    var intro: String? = null
    var keywords: List<String>? = null
    var des: String? = null
    var scenario: String? = null
    var personality: String? = null
    var firstMsg: String? = null
    var diaStyle: String? = null
    var cards: List<RoleCachePhoto>? = null
    var createId: Int? = 0
    var botId: Int? = 0
    var cardNum: Int? = 0
    var collectNum: Int? = 0
    var status: Int? = 0
    var statusReply: String? = null
    var createTime: Long? = 0L
    var scenList: List<RoleScen>? = null
    // Bit n is cleared once the n-th property has been read
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key against the prepared options and returns its index, or -1
      // for any other key. A key that appears twice is decoded again and its later value wins;
      // clearing its bit a second time changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property is rejected rather than defaulted.
          // Util.unexpectedNull builds an exception naming both the Kotlin property and the JSON
          // key, and every branch below follows the same rule.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "nick_name",
              reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
              reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
              reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          nsfw = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsfw", "nsfw",
              reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          public_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("public_",
              "public", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "category",
              reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro",
              "introduction", reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          keywords = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keywords",
              "search_tag", reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          des = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("des", "description",
              reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
              "scenario", reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          personality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personality",
              "character", reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          firstMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstMsg",
              "first_message", reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          diaStyle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diaStyle",
              "chat_example", reader)
          mask = mask and 0x2000.inv()
        }
        14 -> {
          cards = photoListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
              "card_list", reader)
          mask = mask and 0x4000.inv()
        }
        15 -> {
          createId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createId",
              "create_id", reader)
          mask = mask and 0x8000.inv()
        }
        16 -> {
          botId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("botId", "bot_id",
              reader)
          mask = mask and 0x10000.inv()
        }
        17 -> {
          cardNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNum",
              "card_num", reader)
          mask = mask and 0x20000.inv()
        }
        18 -> {
          collectNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectNum",
              "collect_num", reader)
          mask = mask and 0x40000.inv()
        }
        19 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask = mask and 0x80000.inv()
        }
        20 -> {
          statusReply = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusReply",
              "statusReply", reader)
          mask = mask and 0x100000.inv()
        }
        21 -> {
          createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "create_time", reader)
          mask = mask and 0x200000.inv()
        }
        22 -> {
          scenList = scenListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenList",
              "scenario_list", reader)
          mask = mask and 0x400000.inv()
        }
        -1 -> {
          // Unknown keys are ignored: the name and its whole value, including any nested object or
          // array, are consumed so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 22 each stand for one of the twenty-three properties, so when all were read the
    // mask is -1 with its low 23 bits cleared, which is 0xff800000. If only create_time was
    // missing, bit 21 (0x200000) stays set, the comparison fails and construction goes through the
    // defaults path below.
    if (mask == 0xff800000.toInt()) {
      // Every property was present, so the primary constructor can be used directly
      return CreateRoleCache(
          roleId = id as Int,
          nickName = name as String,
          avatar = avatar as String,
          gender = gender as Int,
          nsfw = nsfw as Boolean,
          isPublic = public_ as Boolean,
          category = type as Int,
          introduction = intro as String,
          searchTags = keywords as List<String>,
          description = des as String,
          scenario = scenario as String,
          character = personality as String,
          firstMessage = firstMsg as String,
          chatExample = diaStyle as String,
          cardList = cards as List<RoleCachePhoto>,
          createId = createId as Int,
          botId = botId as Int,
          cardNum = cardNum as Int,
          collectNum = collectNum as Int,
          status = status as Int,
          statusReply = statusReply as String,
          createTime = createTime as Long,
          scenarioList = scenList as List<RoleScen>
      )
    }
    // Missing properties fall back to their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<CreateRoleCache> = this.constructorRef
        ?: CreateRoleCache::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The synthetic constructor takes the 23 values, then the mask, then a marker argument passed
    // as null. Each property whose bit is still set ignores the value given here and is
    // initialized from its declared default. The list parameters are looked up as raw List because
    // their generic types erase to it.
    return localConstructor.newInstance(id, name, avatar, gender, nsfw, public_, type, intro,
        keywords, des, scenario, personality, firstMsg, diaStyle, cards, createId, botId, cardNum,
        collectNum, status, statusReply, createTime, scenList, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: CreateRoleCache?) {
    // This adapter never writes a JSON null itself, so callers that may hold a null
    // CreateRoleCache must use the nullSafe wrapper, otherwise this throws.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, whether or not it holds its default, under the same keys and in
    // the same order as the options table, so output read back by fromJson takes the all-present
    // constructor path.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.roleId)
    writer.name("nick_name")
    stringAdapter.toJson(writer, value.nickName)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("gender")
    intAdapter.toJson(writer, value.gender)
    writer.name("nsfw")
    booleanAdapter.toJson(writer, value.nsfw)
    writer.name("public")
    booleanAdapter.toJson(writer, value.isPublic)
    writer.name("category")
    intAdapter.toJson(writer, value.category)
    writer.name("introduction")
    stringAdapter.toJson(writer, value.introduction)
    writer.name("search_tag")
    stringListAdapter.toJson(writer, value.searchTags)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("scenario")
    stringAdapter.toJson(writer, value.scenario)
    writer.name("character")
    stringAdapter.toJson(writer, value.character)
    writer.name("first_message")
    stringAdapter.toJson(writer, value.firstMessage)
    writer.name("chat_example")
    stringAdapter.toJson(writer, value.chatExample)
    writer.name("card_list")
    photoListAdapter.toJson(writer, value.cardList)
    writer.name("create_id")
    intAdapter.toJson(writer, value.createId)
    writer.name("bot_id")
    intAdapter.toJson(writer, value.botId)
    writer.name("card_num")
    intAdapter.toJson(writer, value.cardNum)
    writer.name("collect_num")
    intAdapter.toJson(writer, value.collectNum)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("statusReply")
    stringAdapter.toJson(writer, value.statusReply)
    writer.name("create_time")
    longAdapter.toJson(writer, value.createTime)
    writer.name("scenario_list")
    scenListAdapter.toJson(writer, value.scenarioList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CreateRoleCache)"
}
