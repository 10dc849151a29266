/*
 * Converts ChatMemory objects to and from JSON objects with six integer keys and the string keys
 * memory_content and memory_timestamp. fromJson reads the keys in any order and records each one
 * it sees by clearing a bit in mask0. It then builds the object either directly or through the
 * cached defaults constructor, so absent keys take the class defaults of -1 or an empty string.
 * toJson writes all eight keys every time, defaults included.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChatMemoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatMemory>() {
  /**
   * Branch index and mask bit in fromJson both equal a key's position here, so inserting or
   * reordering names shifts both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "role_id",
      "scenario_id", "memory_scope_start_id", "memory_scope_end_id", "memory_content",
      "memory_timestamp")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memoryContent")

  /**
   * Holds the defaults constructor after its first lookup so later partial objects skip the
   * reflective search.
   */
  @Volatile
  private var cachedConstructor: Constructor<ChatMemory>? = null

  override fun fromJson(reader: JsonReader): ChatMemory {
    // These zeros never become field values on their own: a missing key keeps its bit set, and the
    // defaults constructor then uses -1 instead.
    var id: Int? = 0
    var userId: Int? = 0
    var roleId: Int? = 0
    var scenarioId: Int? = 0
    var memoryScopeStartId: Int? = 0
    var memoryScopeEndId: Int? = 0
    var memoryContent: String? = null
    var memoryTimestamp: String? = null
    // Starts with all bits set; bit i is cleared once the key at options index i has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed together with their values, whatever their shape, so
          // extra fields do not fail parsing.
          reader.skipValue()
        }
        0 -> {
          // Explicit JSON null throws, naming both the property and the JSON key; only an absent
          // key falls back to a default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          roleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId", "role_id",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          scenarioId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenarioId",
              "scenario_id", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          memoryScopeStartId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("memoryScopeStartId", "memory_scope_start_id", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          memoryScopeEndId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("memoryScopeEndId", "memory_scope_end_id", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          memoryContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memoryContent",
              "memory_content", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          memoryTimestamp = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("memoryTimestamp", "memory_timestamp", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 to 7 are clear, so all eight keys were read. Example: {"id":5}
    // leaves the mask at 0xfffffffe, and the object gets id 5, -1 for userId through
    // memoryScopeEndId, and empty strings.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChatMemory(
          id = id!!,
          userId = userId!!,
          roleId = roleId!!,
          scenarioId = scenarioId!!,
          memoryScopeStartId = memoryScopeStartId!!,
          memoryScopeEndId = memoryScopeEndId!!,
          memoryContent = memoryContent as String,
          memoryTimestamp = memoryTimestamp as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChatMemory> = this.cachedConstructor ?:
          ChatMemory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The looked-up parameter types are the eight properties, one Int mask and the marker type;
      // the call passes the values, mask0 and null for the marker.
      localConstructor.newInstance(
          id,
          userId,
          roleId,
          scenarioId,
          memoryScopeStartId,
          memoryScopeEndId,
          memoryContent,
          memoryTimestamp,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ChatMemory?) {
    // Throws on null; wrap the adapter with nullSafe() to write null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("role_id")
    intAdapter.toJson(writer, value.roleId)
    writer.name("scenario_id")
    intAdapter.toJson(writer, value.scenarioId)
    writer.name("memory_scope_start_id")
    intAdapter.toJson(writer, value.memoryScopeStartId)
    writer.name("memory_scope_end_id")
    intAdapter.toJson(writer, value.memoryScopeEndId)
    writer.name("memory_content")
    stringAdapter.toJson(writer, value.memoryContent)
    writer.name("memory_timestamp")
    stringAdapter.toJson(writer, value.memoryTimestamp)
    writer.endObject()
  }

  /**
   * Capacity 32 matches the length of the label built.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ChatMemory").append(')') }
}
