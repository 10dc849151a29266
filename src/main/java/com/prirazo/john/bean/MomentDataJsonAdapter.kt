/*
 * Reads and writes MomentData as a JSON object with the keys content, id and qa_type. fromJson
 * matches each key against the options table, reads its value with a child adapter and clears one
 * mask bit per key seen. With all three keys present it uses the primary constructor; otherwise it
 * uses the cached constructor that applies defaults. toJson always writes all three keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MomentDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MomentData>() {
  /**
   * Index order matters: content, id and qa_type map to mask bits 0x1, 0x2 and 0x4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "id", "qa_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val qaTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "qaType")

  @Volatile
  private var constructorRef: Constructor<MomentData>? = null

  override fun fromJson(reader: JsonReader): MomentData {
    var content: String? = null
    var id: String? = null
    // qaType starts at 0 so that a non-null value reaches the primitive int parameter when qa_type
    // is absent; the set mask bit makes the constructor use the default 1 instead.
    var qaType: Int? = 0
    // One cleared bit per property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          qaType = qaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qaType",
              "qa_type", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all three bits leaves 0xfffffff8. Example: JSON with only content gives 0xfffffffe,
    // so id and qaType come from their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every property was present, so the primary constructor can be called directly.
      return MomentData(
          content = content as String,
          id = id as String,
          qaType = qaType as Int
      )
    }
    // Some properties are missing: the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<MomentData> = this.constructorRef
        ?: MomentData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The constructor receives the mask after the three values, and a null marker last.
    return localConstructor.newInstance(content, id, qaType, mask0, null)
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MomentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("qa_type")
    qaTypeAdapter.toJson(writer, value_.qaType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MomentData)"
}
