/*
 * Reads and writes DuetShotResult as a JSON object. It uses one int adapter for surplus and
 * task_id and one list adapter for the imgs array of DuetShotTask. fromJson clears one mask bit
 * per key it finds. A full object goes straight to the constructor. A partial one goes through the
 * cached default-argument constructor with the mask, so the absent values fall back to 0 or an
 * empty list.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DuetShotResultJsonAdapter(moshi: Moshi) : JsonAdapter<DuetShotResult>() {
  /**
   * selectName returns indexes 0 to 2 for surplus, task_id and imgs, in the order the when below
   * expects.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("surplus", "task_id", "imgs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "surplus")

  private val imgsAdapter: JsonAdapter<List<DuetShotTask>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DuetShotTask::class.java),
      emptySet(), "imgs")

  @Volatile
  private var constructorCache: Constructor<DuetShotResult>? = null

  override fun fromJson(reader: JsonReader): DuetShotResult {
    var arg0: Int  = 0
    var arg1: Int  = 0
    var arg2: List<DuetShotTask>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both integers share intAdapter, and a JSON null for either one throws rather than
        // becoming 0.
        0 -> { arg0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surplus", "surplus", reader); mask0 = mask0 and (1 shl 0).inv() }
        1 -> { arg1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "task_id", reader); mask0 = mask0 and (1 shl 1).inv() }
        2 -> { arg2 = imgsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgs", "imgs", reader); mask0 = mask0 and (1 shl 2).inv() }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 means bits 0 to 2 are all cleared, so every key was present.
    if (mask0 == -8) {
      @Suppress("UNCHECKED_CAST")
      return DuetShotResult(
          arg0,
          arg1,
          arg2 as List<DuetShotTask>
      )
    }
    // For example, {"surplus":3,"imgs":[]} clears bits 0 and 2 and leaves the mask at -6; the set
    // bit 1 makes taskId take its default of 0.
    val localConstructor: Constructor<DuetShotResult> = constructorCache ?: DuetShotResult::class.java
        .getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorCache = it }
    return localConstructor.newInstance(
        arg0,
        arg1,
        arg2,
        mask0,
        null
    )
  }

  /**
   * Keys are written in declaration order. A null value throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DuetShotResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("surplus")
    intAdapter.toJson(writer, value_.surplus)
    writer.name("task_id")
    intAdapter.toJson(writer, value_.taskId)
    writer.name("imgs")
    imgsAdapter.toJson(writer, value_.imgs)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DuetShotResult)"
}
