/*
 * Maps JSON objects with the keys bt, des and ll onto Updetail and back, all through one String
 * adapter. fromJson tracks which keys are present in a mask and calls the plain constructor only
 * when all three arrived. Otherwise a reflected default-filling constructor, looked up once and
 * cached, supplies the missing values.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [Updetail].
 */
public class UpdetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Updetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bt", "des",
      "ll")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bt")

  @Volatile
  private var constructorRef: Constructor<Updetail>? = null

  @Suppress("UNCHECKED_CAST", "UnusedVariable")
  override fun fromJson(reader: JsonReader): Updetail {
    var bt: String? = null
    var des: String? = null
    var ll: String? = null
    // A bit is cleared for each property read; set bits make the constructor use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected with an exception that names the key, because none of these
          // properties accepts null.
          bt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bt", "bt", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          des = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("des", "des", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          ll = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ll", "ll", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its value are both skipped so the reader stays aligned on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"bt":"x","ll":"y"} clears bits 0 and 2, giving 0xfffffffa. That differs from
    // 0xfffffff8, so des takes its empty-string default.
    if (mask0 == 0xfffffff8.toInt()) {
      return Updetail(
          bt = bt as String,
          des = des as String,
          ll = ll as String
      )
    } else {
      // This matches the three String parameters plus the int mask and the
      // DefaultConstructorMarker.
      val localConstructor: Constructor<Updetail> = this.constructorRef
          ?: Updetail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          bt,
          des,
          ll,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Updetail?) {
    // Wrap this adapter with nullSafe() to allow null values; it never writes a JSON null for a
    // whole Updetail itself.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bt")
    stringAdapter.toJson(writer, value.bt)
    writer.name("des")
    stringAdapter.toJson(writer, value.des)
    writer.name("ll")
    stringAdapter.toJson(writer, value.ll)
    writer.endObject()
  }

  /**
   * 30 is the exact length of GeneratedJsonAdapter(Updetail): 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Updetail").append(')') }
}
