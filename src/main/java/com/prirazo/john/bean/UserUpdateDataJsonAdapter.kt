/*
 * Converts UserUpdateData to and from a JSON object with snake_case keys. fromJson reads each
 * known key through the shared string or int adapter, rejects explicit nulls, and clears one bit
 * of mask0 for every key it sees. If all eight keys arrived it calls the plain constructor;
 * otherwise it passes the mask to the defaults constructor, so AppPrefs supplies the missing
 * values. toJson always writes all eight keys in a fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class UserUpdateDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdateData>() {
  /**
   * A name's position in this list is the case number selectName returns in fromJson, so
   * reordering the list changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nick_name", "avatar_url", "age",
      "gender", "nsfw", "fcm_token", "birthday_date", "gender_pop_once")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickname")

  /**
   * Requests the primitive int type; age, gender, nsfw and genderPopOnce all share this one
   * adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "age")

  @Volatile
  private var constructorRef: Constructor<UserUpdateData>? = null

  public override fun fromJson(reader: JsonReader): UserUpdateData {
    var nickname: String? = null
    var avatar: String? = null
    // Int fields start at 0 rather than null because the reflective constructor takes primitive
    // ints and cannot accept null. The placeholder is ignored wherever its mask bit stays set.
    var age: Int? = 0
    var gender: Int? = 0
    var nsfw: Int? = 0
    var fcmToken: String? = null
    var birthday: String? = null
    var genderPopOnce: Int? = 0
    // Each cleared bit marks a field that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
              "nick_name", reader)
          // Clearing bit 0 tells the defaults constructor to keep the parsed nickname instead of
          // its AppPrefs default.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
              "avatar_url", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          nsfw = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsfw", "nsfw", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          fcmToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fcmToken",
              "fcm_token", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
              "birthday_date", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          genderPopOnce = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genderPopOnce",
              "gender_pop_once", reader)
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
    // -256 is -1 with its low eight bits cleared, meaning all eight keys were read. A repeated key
    // clears the same bit again and leaves this unchanged.
    if (mask0 == -256) {
      return UserUpdateData(
          nickname = nickname as String,
          avatar = avatar as String,
          age = age as Int,
          gender = gender as Int,
          nsfw = nsfw as Int,
          fcmToken = fcmToken as String,
          birthday = birthday as String,
          genderPopOnce = genderPopOnce as Int
      )
    }
    // Some fields were missing: the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<UserUpdateData> = this.constructorRef
        ?: UserUpdateData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A set bit in mask0 selects that field's default. For example, JSON holding only nick_name
    // and age gives mask0 = -1 & ~0x1 & ~0x4 = -6, so those two come from JSON and the other six
    // come from AppPrefs. The trailing null fills the marker parameter.
    return localConstructor.newInstance(nickname, avatar, age, gender, nsfw, fcmToken, birthday,
        genderPopOnce, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: UserUpdateData?) {
    if (value_ == null) {
      // Null is refused rather than written as JSON null; wrapping this adapter with nullSafe
      // allows it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nick_name")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("age")
    intAdapter.toJson(writer, value_.age)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("nsfw")
    intAdapter.toJson(writer, value_.nsfw)
    writer.name("fcm_token")
    stringAdapter.toJson(writer, value_.fcmToken)
    writer.name("birthday_date")
    stringAdapter.toJson(writer, value_.birthday)
    writer.name("gender_pop_once")
    intAdapter.toJson(writer, value_.genderPopOnce)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserUpdateData").append(')') }
}
