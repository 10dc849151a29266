/*
 * Converts ChatRec objects to and from JSON with the keys content, id and qa_type. Each key read
 * clears its bit in a mask. When all three keys are present the constructor is called directly;
 * otherwise a cached defaults constructor, found by reflection, supplies the missing values.
 * Writing always emits all three keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChatRecJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatRec>() {
  /**
   * Order here fixes the branch index and mask bit for each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "id", "qa_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "qaType")

  @Volatile
  private var cachedConstructor: Constructor<ChatRec>? = null

  override fun fromJson(reader: JsonReader): ChatRec {
    var content: String? = null
    var id: String? = null
    // Placeholder only; an absent qa_type keeps bit 2 set and the defaults constructor supplies 1.
    var qaType: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for qa_type throws rather than defaulting.
          qaType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qaType", "qa_type",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are clear. Example: {"content":"hi"} leaves 0xfffffffe, so the
    // result has content "hi", id "" and qaType 1.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChatRec(
          content = content as String,
          id = id as String,
          qaType = qaType!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChatRec> = this.cachedConstructor ?:
          ChatRec::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Arguments are the three values, mask0 selecting defaults, and null for the marker.
      localConstructor.newInstance(
          content,
          id,
          qaType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ChatRec?) {
    // Null is refused; use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("qa_type")
    intAdapter.toJson(writer, value.qaType)
    writer.endObject()
  }

  /**
   * Capacity 29 equals the label's length.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ChatRec").append(')') }
}
