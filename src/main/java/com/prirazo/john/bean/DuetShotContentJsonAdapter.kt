/*
 * Reads and writes DuetShotContent as a JSON object with scenes and poses arrays, both decoded by
 * one list adapter for DuetShotScene. fromJson records which keys appeared in a bitmask. When both
 * keys were present it calls the constructor directly. Otherwise it passes the mask to Kotlin's
 * default-argument constructor, so a missing list becomes empty.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DuetShotContentJsonAdapter(moshi: Moshi) : JsonAdapter<DuetShotContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scenes", "poses")

  private val listAdapter: JsonAdapter<List<DuetShotScene>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DuetShotScene::class.java),
      emptySet(), "scenes")

  @Volatile
  private var constructorCache: Constructor<DuetShotContent>? = null

  override fun fromJson(reader: JsonReader): DuetShotContent {
    var arg0: List<DuetShotScene>? = null
    var arg1: List<DuetShotScene>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array throws instead of becoming an empty list; only an absent key gets the
        // default.
        0 -> { arg0 = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenes", "scenes", reader); mask0 = mask0 and (1 shl 0).inv() }
        1 -> { arg1 = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poses", "poses", reader); mask0 = mask0 and (1 shl 1).inv() }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read.
    if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST")
      return DuetShotContent(
          arg0 as List<DuetShotScene>,
          arg1 as List<DuetShotScene>
      )
    }
    // For example, if only scenes is present the mask is -2, and the set bit 1 makes poses default
    // to an empty list; the constructor is looked up once and then cached.
    val localConstructor: Constructor<DuetShotContent> = constructorCache ?: DuetShotContent::class.java
        .getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorCache = this }
    return localConstructor.newInstance(
        arg0,
        arg1,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DuetShotContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scenes")
    listAdapter.toJson(writer, value_.scenes)
    writer.name("poses")
    listAdapter.toJson(writer, value_.poses)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DuetShotContent)"
}
