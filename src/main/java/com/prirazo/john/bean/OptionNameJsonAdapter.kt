/*
 * Converts OptionName to and from a JSON object keyed name_en, prompt and isInput. fromJson reads
 * keys in any order, skips unknown ones and clears one mask bit for each constructor field it
 * sees. It then builds the object either directly or through a cached reflective constructor that
 * fills in defaults. Afterwards isInput is copied onto the mutable selected property. toJson
 * writes all three keys back, with selected under isInput, so a written object reads back the same
 * way.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionNameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OptionName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name_en", "prompt", "isInput")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "nameEn")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isInput")

  @Volatile
  private var constructorCache: Constructor<OptionName>? = null

  override fun fromJson(reader: JsonReader): OptionName {
    var nameEn: String? = null
    var prompt: String? = null
    var isInput: Boolean? = null
    // A set bit means that constructor argument was absent: bit 0 is nameEn and bit 1 is prompt.
    // With only name_en present the mask ends at 0xfffffffe, so the else branch runs and prompt
    // gets its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          nameEn = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("nameEn", "name_en", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          prompt = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("prompt", "prompt", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> isInput = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isInput", "isInput", reader)
      }
    }
    reader.endObject()
    // Both bits cleared means both values came from JSON, so the plain constructor is called and
    // no reflection is needed.
    val result = if (mask0 == 0xfffffffc.toInt()) {
      OptionName(
        nameEn = nameEn!!,
        prompt = prompt!!
      )
    } else {
      // This constructor takes the mask and marker, so Kotlin applies the default for every
      // parameter whose bit is still set. It is looked up once and then reused.
      val localConstructor: Constructor<OptionName> = this.constructorCache ?:
          OptionName::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      localConstructor.newInstance(
        nameEn,
        prompt,
        mask0,
        null
      )
    }
    // isInput is not a constructor argument. When the key is absent, selected keeps the value the
    // constructor gave it.
    result.apply {
      this.selected = isInput ?: this.selected
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: OptionName?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name_en")
    stringAdapter.toJson(writer, value.nameEn)
    writer.name("prompt")
    stringAdapter.toJson(writer, value.prompt)
    writer.name("isInput")
    booleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("OptionName").append(')') }
}
