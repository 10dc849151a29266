/*
 * Converts ScenarioWrapper to and from a JSON object with one key, scenario_list, whose elements
 * go through the Moshi adapter for Scenario. fromJson uses one mask bit to note whether the key
 * appeared. It then calls either the direct constructor or the cached synthetic defaults
 * constructor.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ScenarioWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScenarioWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scenario_list")

  /**
   * The adapter is built from a parameterized List<Scenario> type, so each element is read and
   * written as a Scenario.
   */
  private val listAdapter: JsonAdapter<List<Scenario>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Scenario::class.java), emptySet(),
      "list")

  @Volatile
  private var constructorRef: Constructor<ScenarioWrapper>? = null

  /**
   * 37 is the length of "GeneratedJsonAdapter(ScenarioWrapper)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ScenarioWrapper").append(')') }

  @Suppress("UNCHECKED_CAST", "ConvertToStringTemplate")
  public override fun fromJson(reader: JsonReader): ScenarioWrapper {
    var list: List<Scenario>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Unlike the Scenario fields, this value has no null check: an explicit JSON null
            // clears the bit and yields a null list instead of the emptyList default.
            list = listAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only an absent key reaches the reflective branch. There mask0 stays -1, and the constructor
    // substitutes emptyList().
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ScenarioWrapper(
          list = list
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ScenarioWrapper> = this.constructorRef ?:
          ScenarioWrapper::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          list,
          mask0,
          null
      )
    }
  }

  @Suppress("ConvertToStringTemplate")
  public override fun toJson(writer: JsonWriter, value_: ScenarioWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scenario_list")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
