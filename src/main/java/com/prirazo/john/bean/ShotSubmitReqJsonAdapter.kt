/*
 * Converts ShotSubmitReq to and from JSON, mapping role_id, user_url, pos_id, scene_id,
 * set_default and ratio onto its properties through shared Int, Uri, Boolean and String adapters.
 * A mask records which of the six keys were read. If all were present the constructor is called
 * directly; otherwise the reflected defaults constructor, cached after first use, supplies the
 * declared defaults. Only user_url accepts a JSON null, and the other keys throw on one.
 */
package com.prirazo.john.bean

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShotSubmitReqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShotSubmitReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("role_id", "user_url", "pos_id",
      "scene_id", "set_default", "ratio")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "botId")

  /**
   * Adapter lookups happen once at construction, so a Moshi instance with no Uri adapter fails
   * when this class is built rather than while parsing.
   */
  private val uriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(), "uri")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "setDefault")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ratio")

  @Volatile
  private var constructorRef: Constructor<ShotSubmitReq>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${ShotSubmitReq::class.java.simpleName})"

  override fun fromJson(reader: JsonReader): ShotSubmitReq {
    // Primitive placeholders let the reflective call unbox these values when keys are missing.
    // setDefault starts as false although its declared default is true; with its mask bit set the
    // constructor substitutes true, so the placeholder never reaches the object.
    var botId: Int? = 0
    var uri: Uri? = null
    var poseId: Int? = 0
    var sceneId: Int? = 0
    var setDefault: Boolean? = false
    var ratio: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // role_id
          botId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("botId", "role_id",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // user_url
          uri = uriAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // pos_id
          poseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poseId", "pos_id",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // scene_id
          sceneId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneId", "scene_id",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // set_default
          setDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setDefault",
              "set_default", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // ratio
          ratio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio", "ratio",
              reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with only role_id and ratio clears bits 0 and 5, giving 0xffffffde. The
    // defaults constructor then runs and fills uri with null, poseId and sceneId with 0, and
    // setDefault with true.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShotSubmitReq(
          botId = botId!!,
          uri = uri,
          poseId = poseId!!,
          sceneId = sceneId!!,
          setDefault = setDefault!!,
          ratio = ratio!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the real one
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShotSubmitReq> =
          this.constructorRef ?:
          ShotSubmitReq::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Uri::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Argument order must match the getDeclaredConstructor list above, with mask after the six
      // values and null standing for the marker.
      return localConstructor.newInstance(
          botId,
          uri,
          poseId,
          sceneId,
          setDefault,
          ratio,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all six keys in declaration order, and a null uri goes to the writer as a null value.
   */
  override fun toJson(writer: JsonWriter, value_: ShotSubmitReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role_id")
    intAdapter.toJson(writer, value_.botId)
    writer.name("user_url")
    uriAdapter.toJson(writer, value_.uri)
    writer.name("pos_id")
    intAdapter.toJson(writer, value_.poseId)
    writer.name("scene_id")
    intAdapter.toJson(writer, value_.sceneId)
    writer.name("set_default")
    booleanAdapter.toJson(writer, value_.setDefault)
    writer.name("ratio")
    stringAdapter.toJson(writer, value_.ratio)
    writer.endObject()
  }
}
