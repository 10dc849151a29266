/*
 * Converts DownloadFind to and from a JSON object with six snake_case keys. fromJson reads each
 * key through one shared string adapter or one int adapter and clears a bit in a mask for each key
 * it sees. If all six keys were present it calls the constructor directly. Otherwise it
 * reflectively calls Kotlin's default-argument constructor with the mask, so the missing
 * properties get their defaults. toJson writes the six keys in a fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DownloadFindJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadFind>() {
  /**
   * The order of these names fixes the indexes that selectName returns, so the case numbers in
   * fromJson must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result_url", "role_id", "status",
      "task_id", "type", "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  /**
   * Holds the reflective constructor after the first lookup; it is volatile so a value set on one
   * thread is visible on others.
   */
  @Volatile
  private var constructorCache: Constructor<DownloadFind>? = null

  override fun fromJson(reader: JsonReader): DownloadFind {
    var arg0: String? = null
    var arg1: String? = null
    var arg2: Int  = 0
    var arg3: Int  = 0
    var arg4: String? = null
    var arg5: Int  = 0
    // All bits start set, and bit n is cleared when the key at options index n is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws, naming both the property and the key; only an absent key
        // falls back to a default.
        0 -> { arg0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultUrl", "result_url", reader); mask0 = mask0 and (1 shl 0).inv() }
        1 -> { arg1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId", "role_id", reader); mask0 = mask0 and (1 shl 1).inv() }
        2 -> { arg2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",  reader); mask0 = mask0 and (1 shl 2).inv() }
        3 -> { arg3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "task_id", reader); mask0 = mask0 and (1 shl 3).inv() }
        4 -> { arg4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader); mask0 = mask0 and (1 shl 4).inv() }
        5 -> { arg5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader); mask0 = mask0 and (1 shl 5).inv() }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, which means every key was read.
    if (mask0 == -64) {
      @Suppress("UNCHECKED_CAST")
      return DownloadFind(
          arg0 as String,
          arg1 as String,
          arg2,
          arg3,
          arg4 as String,
          arg5
      )
    }
    // For example, if only status and task_id are present the mask is -13, and the set bits 0, 1,
    // 4 and 5 make those parameters take defaults; the trailing null fills the marker parameter.
    val localConstructor: Constructor<DownloadFind> = constructorCache ?: DownloadFind::class.java
        .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .apply { constructorCache = this }
    return localConstructor.newInstance(
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DownloadFind?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_url")
    stringAdapter.toJson(writer, value_.resultUrl)
    writer.name("role_id")
    stringAdapter.toJson(writer, value_.roleId)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("task_id")
    intAdapter.toJson(writer, value_.taskId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DownloadFind)"
}
