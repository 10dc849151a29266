/*
 * Converts Scenario objects to and from JSON objects with nine snake_case keys. fromJson reads the
 * keys in any order through one shared adapter per value type, rejects explicit nulls, and records
 * in a bit mask which keys it has seen. If all nine appeared, it calls the Scenario constructor
 * directly; otherwise it passes the mask to Kotlin's synthetic defaults constructor, which it
 * finds once by reflection and caches in constructorRef. toJson always writes all nine keys in a
 * fixed order.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ScenarioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Scenario>() {
  /**
   * selectName returns a position in this list, and each position maps to one branch and one mask
   * bit below, so inserting a key means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "first_message",
      "id",
      "is_unlock",
      "point",
      "role_id",
      "scenario",
      "relation",
      "sort",
      "type"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstMessage")

  /**
   * There is one adapter per value type, shared by every field of that type, so intAdapter also
   * reads point, sort and type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isUnlock")

  /**
   * This is filled by the first reflective lookup; if two first calls run at once, each may do the
   * lookup, and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<Scenario>? = null

  /**
   * The capacity of 30 is exactly the length of "GeneratedJsonAdapter(Scenario)": 21 + 8 + 1
   * characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Scenario").append(')') }

  @Suppress("UNCHECKED_CAST", "ConvertToStringTemplate")
  public override fun fromJson(reader: JsonReader): Scenario {
    // These starting values are placeholders: a field whose key is absent keeps its mask bit set,
    // so the defaults constructor ignores the placeholder and uses the Scenario default instead.
    var firstMessage: String? = null
    var id: Int? = 0
    var isUnlock: Boolean? = false
    var point: Int? = 0
    var roleId: String? = null
    var scenario: String? = null
    var relation: String? = null
    var sort: Int? = 0
    var type: Int? = 0
    // Bit n of mask0 stands for the key at position n in options; the mask starts as all ones, and
    // a bit is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and clearing its bit a second time changes
      // nothing.
      when (reader.selectName(options)) {
        0 -> {
            firstMessage = stringAdapter.fromJson(reader)
            if (firstMessage == null) {
                // A JSON null is rejected even though the local is nullable, so any key that is
                // present must carry a real value.
                throw Util.unexpectedNull("firstMessage", "first_message", reader)
            }
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            id = intAdapter.fromJson(reader)
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            isUnlock = booleanAdapter.fromJson(reader)
            if (isUnlock == null) {
                throw Util.unexpectedNull("isUnlock", "is_unlock", reader)
            }
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            point = intAdapter.fromJson(reader)
            if (point == null) {
                throw Util.unexpectedNull("point", "point", reader)
            }
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            roleId = stringAdapter.fromJson(reader)
            if (roleId == null) {
                throw Util.unexpectedNull("roleId", "role_id", reader)
            }
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            scenario = stringAdapter.fromJson(reader)
            if (scenario == null) {
                throw Util.unexpectedNull("scenario", "scenario", reader)
            }
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            relation = stringAdapter.fromJson(reader)
            if (relation == null) {
                throw Util.unexpectedNull("relation", "relation", reader)
            }
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            sort = intAdapter.fromJson(reader)
            if (sort == null) {
                throw Util.unexpectedNull("sort", "sort", reader)
            }
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            type = intAdapter.fromJson(reader)
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched name and skipValue consumes its
          // whole value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 means the low nine bits are all cleared, one per key. For example, JSON holding
    // only id and type leaves mask0 at 0xfffffefd, so the reflective branch runs.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Scenario(
          firstMessage = firstMessage!!,
          id = id!!,
          isUnlock = isUnlock!!,
          point = point!!,
          roleId = roleId!!,
          scenario = scenario!!,
          relation = relation!!,
          sort = sort!!,
          type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<Scenario> = this.constructorRef ?:
          Scenario::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
          Boolean::class.java, Integer.TYPE, String::class.java, String::class.java, String::class.java, Integer.TYPE, Integer.TYPE,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask0 tells the constructor which parameters to replace with their defaults,
      // and the final null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
      return localConstructor.newInstance(
          firstMessage,
          id,
          isUnlock,
          point,
          roleId,
          scenario,
          relation,
          sort,
          type,
          mask0,
          null
      )
    }
  }

  @Suppress("ConvertToStringTemplate")
  public override fun toJson(writer: JsonWriter, value_: Scenario?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in options order, so an object that is written and then read back takes
    // the direct constructor path.
    writer.beginObject()
    writer.name("first_message")
    stringAdapter.toJson(writer, value_.firstMessage)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_unlock")
    booleanAdapter.toJson(writer, value_.isUnlock)
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.name("role_id")
    stringAdapter.toJson(writer, value_.roleId)
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.name("relation")
    stringAdapter.toJson(writer, value_.relation)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
