/*
 * Reads and writes MomentGenerate as a JSON object with the keys surplus, task_id and imgs. Its
 * child adapters come from the Moshi instance, including one for a parameterized List of
 * MomentImage. fromJson clears a mask bit for each key it finds. It builds directly when all three
 * are present and otherwise goes through a cached constructor that applies defaults. toJson writes
 * all three keys in a fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MomentGenerateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MomentGenerate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("surplus", "task_id", "imgs")

  /**
   * One adapter serves both surplus and taskId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "surplus")

  /**
   * Built from the List<MomentImage> type, so each element goes through the MomentImage adapter
   * that Moshi supplies.
   */
  private val imgsAdapter: JsonAdapter<List<MomentImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MomentImage::class.java),
      emptySet(), "imgs")

  @Volatile
  private var constructorRef: Constructor<MomentGenerate>? = null

  override fun fromJson(reader: JsonReader): MomentGenerate {
    var surplus: Int? = 0
    var taskId: Int? = 0
    // imgs stays null when the key is absent; passing a null reference is harmless because the set
    // mask bit tells the constructor to substitute the empty list.
    var imgs: List<MomentImage>? = null
    // One cleared bit per property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          surplus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surplus",
              "surplus", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          taskId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "task_id",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // A JSON null for imgs throws rather than yielding an empty list; only a missing key
          // gets the default.
          imgs = imgsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgs", "imgs", reader)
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
    // Example: JSON with surplus and imgs but no task_id leaves mask0 at 0xfffffffa, not
    // 0xfffffff8, so taskId becomes 0 through the defaults constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every property was present, so the primary constructor can be called directly.
      return MomentGenerate(
          surplus = surplus as Int,
          taskId = taskId as Int,
          imgs = imgs as List<MomentImage>
      )
    }
    // Some properties are missing: the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<MomentGenerate> = this.constructorRef
        ?: MomentGenerate::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask and a null marker follow the three values, as the constructor lookup above
    // declares.
    return localConstructor.newInstance(surplus, taskId, imgs, mask0, null)
  }

  /**
   * A null value throws instead of writing JSON null; callers need nullSafe() for nullable
   * positions.
   */
  override fun toJson(writer: JsonWriter, value_: MomentGenerate?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(MomentGenerate)"
}
