/*
 * Converts SceneEntity to and from a JSON object with the integer keys bot_id and scene, using one
 * integer adapter for both. While reading, a bit mask records which keys appeared. When both did,
 * the primary constructor is called directly; otherwise the Kotlin default-argument constructor is
 * looked up by reflection, cached, and given the mask so that missing properties take their
 * declared defaults. Writing always emits both keys in a fixed order.
 */
package com.prirazo.john.ui.chat.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SceneEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SceneEntity>() {
  /**
   * The key order fixes what selectName returns: 0 for bot_id, 1 for scene, and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bot_id", "scene")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "botId")

  @Volatile
  private var constructorRef: Constructor<SceneEntity>? = null

  override fun fromJson(reader: JsonReader): SceneEntity {
    // These zeros are placeholders: when a key is absent its mask bit stays set, and the
    // constructor uses the default instead of the passed value. A JSON null for either key throws
    // instead.
    var botId: Int? = 0
    var scene: Int? = 0
    // One bit per property, cleared once that property has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          botId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("botId", "bot_id",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          scene = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scene", "scene",
              reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so both keys were read; if only bot_id came, the mask is
    // -2 and scene takes its default.
    if (mask0 == -4) {
      return SceneEntity(
          botId = botId as Int,
          scene = scene as Int
      )
    }
    // Missing properties take their default values through the synthetic constructor.
    val localConstructor: Constructor<SceneEntity> = this.constructorRef
        ?: SceneEntity::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(botId, scene, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: SceneEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bot_id")
    intAdapter.toJson(writer, value_.botId)
    writer.name("scene")
    intAdapter.toJson(writer, value_.scene)
    writer.endObject()
  }

  /**
   * 33 is exactly the length of the returned text.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SceneEntity").append(')') }
}
