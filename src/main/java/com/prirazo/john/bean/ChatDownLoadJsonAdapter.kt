/*
 * Converts ChatDownLoad objects to and from JSON objects keyed c_time, id, result_url, role_id,
 * status, u_time, user_id, avatar and role_name. Reading matches each key by its index in the
 * options list, stores the value and clears that index's bit in a mask. The mask then picks either
 * the plain constructor or a defaults constructor found by reflection, which is cached after first
 * use. Writing always emits all nine keys in the same order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChatDownLoadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatDownLoad>() {
  /**
   * selectName returns a key's position in this list, and the branches and mask bits in fromJson
   * rely on it, so the order must not change without updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("c_time", "id", "result_url",
      "role_id", "status", "u_time", "user_id", "avatar", "role_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Set by the first read that needs defaults; the volatile write lets other threads reuse the
   * cached constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<ChatDownLoad>? = null

  override fun fromJson(reader: JsonReader): ChatDownLoad {
    // Starting values are placeholders: when a key is absent its mask bit stays set and the
    // defaults constructor ignores the matching argument.
    var cTime: String? = null
    var id: Int? = 0
    var resultUrl: String? = null
    var roleId: String? = null
    var status: Int? = 0
    var uTime: String? = null
    var userId: String? = null
    var avatar: String? = null
    var roleName: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice and the later value wins; clearing its mask bit
      // again changes nothing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, whereas an absent key is allowed and falls back to
          // the default.
          cTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cTime", "c_time",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          resultUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultUrl",
              "result_url", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          roleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId", "role_id",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          uTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uTime", "u_time",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar",
              reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          roleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleName",
              "role_name", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Reading all nine keys leaves bits 0 to 8 clear, giving 0xfffffe00. If only c_time and id
    // arrive, the mask is 0xfffffffc, bits 2 to 8 stay set and those seven parameters take their
    // defaults.
    return if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChatDownLoad(
          cTime = cTime as String,
          id = id!!,
          resultUrl = resultUrl as String,
          roleId = roleId as String,
          status = status!!,
          uTime = uTime as String,
          userId = userId as String,
          avatar = avatar as String,
          roleName = roleName as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChatDownLoad> = this.cachedConstructor ?:
          ChatDownLoad::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Passes the nine values, the mask marking which to replace with defaults, and null for the
      // marker parameter.
      localConstructor.newInstance(
          cTime,
          id,
          resultUrl,
          roleId,
          status,
          uTime,
          userId,
          avatar,
          roleName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ChatDownLoad?) {
    // Null values are refused; callers must wrap the adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("c_time")
    stringAdapter.toJson(writer, value.cTime)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("result_url")
    stringAdapter.toJson(writer, value.resultUrl)
    writer.name("role_id")
    stringAdapter.toJson(writer, value.roleId)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("u_time")
    stringAdapter.toJson(writer, value.uTime)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("role_name")
    stringAdapter.toJson(writer, value.roleName)
    writer.endObject()
  }

  /**
   * Builds a fixed label; the capacity 34 is exactly the length of the resulting text.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChatDownLoad").append(')') }
}
