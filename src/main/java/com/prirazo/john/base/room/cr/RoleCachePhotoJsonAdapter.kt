/*
 * Converts RoleCachePhoto to and from JSON using the same scheme as the role adapter. Keys are
 * matched by index and each property read clears a mask bit. A fully present object uses the
 * primary constructor, and a partial one goes through the cached synthetic defaults constructor.
 * Unlike the other properties, id accepts a JSON null.
 */
package com.prirazo.john.base.room.cr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RoleCachePhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoleCachePhoto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("local_path", "url", "id", "width",
      "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "localPath")

  /**
   * Built from Int's object type so the delegate accepts and produces null, matching the nullable
   * id property.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

  @Volatile
  private var constructorRef: Constructor<RoleCachePhoto>? = null

  override fun fromJson(reader: JsonReader): RoleCachePhoto {
    var localPath: String? = null
    var url: String? = null
    var id: Int? = null
    var width: Int? = 0
    var height: Int? = 0
    // Bit n is cleared once the n-th property has been read
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localPath",
              "local_path", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          // There is no null check here: a JSON null is stored and the bit is still cleared, so an
          // explicit null counts as present.
          id = integerAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With five properties, the all-present mask is -1 with bits 0 to 4 cleared, 0xffffffe0. An
    // object with only local_path and url leaves bits 2, 3 and 4 set (0xfffffffc), so id becomes
    // null and width and height become 0 from the class defaults.
    if (mask == 0xffffffe0.toInt()) {
      // Every property was present, so the primary constructor can be used directly
      return RoleCachePhoto(
          localPath = localPath as String,
          url = url as String,
          id = id,
          width = width as Int,
          height = height as Int
      )
    }
    // Missing properties fall back to their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<RoleCachePhoto> = this.constructorRef
        ?: RoleCachePhoto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Arguments follow the lookup signature above: the five values, the mask, then null for the
    // marker.
    return localConstructor.newInstance(localPath, url, id, width, height, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: RoleCachePhoto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("local_path")
    stringAdapter.toJson(writer, value.localPath)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("id")
    // A null id is handed to the nullable delegate instead of being rejected.
    integerAdapter.toJson(writer, value.id)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RoleCachePhoto)"
}
