/*
 * Converts MomentTaskCount to and from JSON through Moshi, handing the task_list array to an
 * adapter for a List of TaskList. fromJson clears bit 0 when it sees num and bit 1 when it sees
 * task_list. With both present it calls the constructor directly. Otherwise the reflective
 * default-argument constructor fills in 0 or an empty list for whatever was absent. toJson always
 * writes both keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [MomentTaskCount].
 */
class MomentTaskCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MomentTaskCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("num",
      "task_list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "num")

    /**
     * Built from a parameterized List type so that Moshi picks the element adapter for TaskList.
     */
    private val taskListAdapter: JsonAdapter<List<MomentTaskCount.TaskList>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MomentTaskCount.TaskList::class.java),
            emptySet(), "taskList")

    @Volatile
  private var constructorCache: Constructor<MomentTaskCount>? = null

  override fun fromJson(reader: JsonReader): MomentTaskCount {
    // Starts at 0 rather than null so it can be unboxed into the primitive int parameter of the
    // reflective constructor even when num is absent.
    var num: Int? = 0
      var taskList: List<MomentTaskCount.TaskList>?  = null
    // Each bit that is still set marks a parameter that was absent and takes its default.
    var mask = -1
    reader.run {
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            num = intAdapter.fromJson(this) ?:
                throw Util.unexpectedNull("num", "num", this)
            mask = mask and 0x1.inv()
          }
            1-> {
              taskList = taskListAdapter.fromJson(this)
                  ?: throw Util.unexpectedNull("taskList", "task_list", this)
              mask = mask and 0x2.inv()
            }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
    }
    // For example, JSON that holds only num leaves the mask at ~0x1 rather than ~0x3. The
    // reflective path then runs, and taskList gets its default empty list.
    return if (mask == 0x3.inv()) {
      // All parameters, no reflection needed.
      @Suppress("UNCHECKED_CAST")
      MomentTaskCount(
        num = num!!,
        taskList = taskList as List<MomentTaskCount.TaskList>
      )
    } else {
      // Reflection required.
      val localConstructor: Constructor<MomentTaskCount> = constructorCache ?:
          MomentTaskCount::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      localConstructor.newInstance(
          num,
          taskList,
          mask,
          null)
    }
  }

  /**
   * Null is rejected. Wrap the adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value: MomentTaskCount?) {
           if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
           }
         
    writer.beginObject()
    writer.name("num")
    intAdapter.toJson(writer, value.num)
    writer.name("task_list")
        taskListAdapter.toJson(writer, value.taskList)
        writer.endObject()
      }

  /**
   * The capacity of 37 matches the length of GeneratedJsonAdapter(MomentTaskCount).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MomentTaskCount").append(')') }
}
