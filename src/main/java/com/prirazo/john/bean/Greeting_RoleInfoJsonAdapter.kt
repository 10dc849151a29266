/*
 * Reads and writes Greeting.RoleInfo as a JSON object with avatar, name and show_id, in the same
 * pattern as the outer Greeting adapter, which requests a RoleInfo adapter from Moshi. A mask
 * records which keys arrived. A partial object is built through a cached reflective constructor
 * that fills the rest from RoleInfo's defaults.
 */
package com.prirazo.john.bean

import com.prirazo.john.bean.Greeting.RoleInfo
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Greeting_RoleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RoleInfo>() {
  /**
   * Position 0 is avatar, 1 is name and 2 is show_id, matching the names each branch in fromJson
   * reports on error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar",
      "name", "show_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "showId")

  @Volatile
  private var cachedConstructor: Constructor<RoleInfo>? = null

  /**
   * 39 = 21 prefix characters + 17 for Greeting.RoleInfo + 1 parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Greeting.RoleInfo").append(')') }

  public override fun fromJson(reader: JsonReader): RoleInfo {
    var avatar: String? = null
    var name: String? = null
    var showId: Int? = 0
    // Cleared bits are 1 for avatar, 2 for name and 4 for show_id; all three present gives -8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          avatar = stringAdapter.fromJson(reader)
          if (avatar == null) {
            throw Util.unexpectedNull("avatar", "avatar", reader)
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          showId = intAdapter.fromJson(reader)
          if (showId == null) {
            throw Util.unexpectedNull("showId", "show_id", reader)
          }
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -8) {
      return RoleInfo(
        avatar = avatar!!,
        name = name!!,
        showId = showId!!
      )
    } else {
      val localConstructor: Constructor<RoleInfo>? = this.cachedConstructor
      // Example: with only name present, mask0 is -3 with bit values 1 and 4 still set, so avatar
      // becomes "" and showId becomes 0.
      return if (localConstructor == null) {
        // The parameters are two Strings, the Int showId, the Int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER, whose slot
        // receives the trailing null.
        val tmpConstructor = RoleInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = tmpConstructor
        tmpConstructor.newInstance(
          avatar,
          name,
          showId,
          mask0,
          null
        )
      } else {
        localConstructor.newInstance(
          avatar,
          name,
          showId,
          mask0,
          null
        )
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RoleInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three properties are passed to their adapters even when they equal their defaults.
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("show_id")
    intAdapter.toJson(writer, value_.showId)
    writer.endObject()
  }
}
