/*
 * Reads and writes Greeting as a JSON object of seven keys. It reuses one String adapter for id,
 * point and reply and one Int adapter for reason and scenario_id, and takes a RoleInfo adapter
 * from Moshi for role_info. fromJson clears one mask bit per key it sees and calls the primary
 * constructor only when all seven arrive. Otherwise a reflectively found constructor receives the
 * mask, so missing properties take the defaults declared in Greeting. toJson passes every
 * property, in options order, to its adapter.
 */
package com.prirazo.john.bean

import com.prirazo.john.bean.Greeting.RoleInfo
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GreetingJsonAdapter(moshi: Moshi) : JsonAdapter<Greeting>() {
  /**
   * Positions 0 to 6 line up with fromJson's numbered branches. Reordering names here without
   * changing the branches would route values into the wrong properties.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("can_chat", "id", "point", "reason", "reply", "scenario_id",
      "role_info")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "canChat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "reason")

  private val roleInfoAdapter: JsonAdapter<RoleInfo> = moshi.adapter(RoleInfo::class.java, emptySet(),
      "roleInfo")

  @Volatile
  private var cachedConstructor: Constructor<Greeting>? = null

  /**
   * 30 = 21 prefix characters + 8 for Greeting + 1 parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Greeting").append(')') }

  public override fun fromJson(reader: JsonReader): Greeting {
    var canChat: Boolean? = false
    var id: String? = null
    var point: String? = null
    var reason: Int? = 0
    var reply: String? = null
    var scenarioId: Int? = 0
    var roleInfo: RoleInfo? = null
    // Bits with values 1, 2, 4, 8, 16, 32 and 64 track the seven keys and are cleared as each is
    // read, so all seven present gives -128.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          canChat = booleanAdapter.fromJson(reader)
          if (canChat == null) {
            throw Util.unexpectedNull("canChat", "can_chat", reader)
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          point = stringAdapter.fromJson(reader)
          if (point == null) {
            throw Util.unexpectedNull("point", "point", reader)
          }
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          reason = intAdapter.fromJson(reader)
          if (reason == null) {
            throw Util.unexpectedNull("reason", "reason", reader)
          }
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          reply = stringAdapter.fromJson(reader)
          if (reply == null) {
            throw Util.unexpectedNull("reply", "reply", reader)
          }
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          scenarioId = intAdapter.fromJson(reader)
          if (scenarioId == null) {
            throw Util.unexpectedNull("scenarioId", "scenario_id", reader)
          }
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          // A null role_info throws instead of using the default RoleInfo().
          roleInfo = roleInfoAdapter.fromJson(reader)
          if (roleInfo == null) {
            throw Util.unexpectedNull("roleInfo", "role_info", reader)
          }
          mask0 = mask0 and (64.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -128) {
      return Greeting(
        canChat = canChat!!,
        id = id!!,
        point = point!!,
        reason = reason!!,
        reply = reply!!,
        scenarioId = scenarioId!!,
        roleInfo = roleInfo!!
      )
    } else {
      val localConstructor: Constructor<Greeting>? = this.cachedConstructor
      // Example: a body without role_info ends with mask0 = -64. Bit value 64 stays set, so the
      // constructor builds roleInfo as RoleInfo(). After the first lookup the volatile field
      // supplies the constructor, though concurrent first calls may each perform the lookup.
      return if (localConstructor == null) {
        // The signature is the seven property types, then an Int for the mask, then Util.DEFAULT_CONSTRUCTOR_MARKER. The
        // trailing null passed to newInstance fills that last slot.
        val tmpConstructor = Greeting::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, RoleInfo::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = tmpConstructor
        tmpConstructor.newInstance(
          canChat,
          id,
          point,
          reason,
          reply,
          scenarioId,
          roleInfo,
          mask0,
          null
        )
      } else {
        localConstructor.newInstance(
          canChat,
          id,
          point,
          reason,
          reply,
          scenarioId,
          roleInfo,
          mask0,
          null
        )
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Greeting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is passed to its adapter, including ones still at their defaults.
    writer.beginObject()
    writer.name("can_chat")
    booleanAdapter.toJson(writer, value_.canChat)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("point")
    stringAdapter.toJson(writer, value_.point)
    writer.name("reason")
    intAdapter.toJson(writer, value_.reason)
    writer.name("reply")
    stringAdapter.toJson(writer, value_.reply)
    writer.name("scenario_id")
    intAdapter.toJson(writer, value_.scenarioId)
    writer.name("role_info")
    roleInfoAdapter.toJson(writer, value_.roleInfo)
    writer.endObject()
  }
}
