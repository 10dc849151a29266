/*
 * Converts MomentImage to and from JSON with Moshi, mapping snake_case keys to constructor
 * parameters. fromJson walks the object, matches each key against options, and records in a bit
 * mask which parameters appeared. When all seven appeared it calls the constructor directly.
 * Otherwise it calls the Kotlin default-argument constructor, found by reflection, so that absent
 * fields keep their declared defaults. toJson always writes all seven keys in a fixed order.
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
 * JsonAdapter for [MomentImage].
 */
class MomentImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MomentImage>() {
  /**
   * selectName returns each name's index in this list, so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "img_detail", "img_id", "task_id", "type", "url", "whole_url", "chat_rec")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imgDetail")

  /**
   * Uses the boxed Int type so that a JSON null comes back as null for imgId and taskId instead of
   * throwing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "imgId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "type")

    private val chatRecListAdapter: JsonAdapter<List<ChatRec>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatRec::class.java), emptySet(), "chatRec")

    /**
     * Filled the first time the reflective path runs and reused after that. Volatile makes a value
     * stored by one thread visible to the others.
     */
    @Volatile
  private var constructorCache: Constructor<MomentImage>? = null

  override fun fromJson(reader: JsonReader): MomentImage {
    var imgDetail: String? = null
    var imgId: Int? = null
    var taskId: Int? = null
    var url: String? = null
    var wholeUrl: String? = null
      var chatRec: List<ChatRec>? = null
      // Starts at 0 rather than null so it can always be unboxed into the primitive int parameter
      // of the reflective constructor, even when type is absent.
      var type: Int? = 0
    // Each bit that is still set marks a parameter that was absent and takes its default.
    var mask = -1
    reader.run {
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            imgDetail = stringAdapter.fromJson(this) ?:
                throw Util.unexpectedNull("imgDetail", "img_detail", this)
            // Bit 0 stands for imgDetail, and bits 1 to 6 follow the parameter order, so clearing
            // bit n marks parameter n as supplied.
            mask = mask and 0x1.inv()
          }
          1 -> {
            // An explicit JSON null still clears the bit, so imgId becomes null rather than its
            // default of 0.
            imgId = nullableIntAdapter.fromJson(this)
            mask = mask and 0x2.inv()
          }
          2 -> {
            taskId = nullableIntAdapter.fromJson(this)
            mask = mask and 0x4.inv()
          }
          3 -> {
            type = intAdapter.fromJson(this) ?:
                    throw Util.unexpectedNull("type", "type", this)
            mask = mask and 0x8.inv()
          }
          4 -> {
            url = stringAdapter.fromJson(this)
                  ?: throw Util.unexpectedNull("url", "url", this)
            mask = mask and 0x10.inv()
          }
          5 -> {
            wholeUrl = stringAdapter.fromJson(this)
                ?: throw Util.unexpectedNull("wholeUrl", "whole_url", this)
            mask = mask and 0x20.inv()
          }
            6 -> {
              chatRec = chatRecListAdapter.fromJson(this)
                  ?: throw Util.unexpectedNull("chatRec", "chat_rec", this)
              mask = mask and 0x40.inv()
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
    // The mask equals ~0x7f only when all seven bits from 0x1 to 0x40 are cleared. For example, if
    // only img_detail and url appear, the mask is ~0x11. The bits for imgId, taskId, type,
    // wholeUrl and chatRec stay set, so the reflective call gives them 0, 0, 0, an empty string
    // and an empty list.
    return if (mask == 0x7f.inv()) {
      // All parameters, no reflection needed.
        @Suppress("UNCHECKED_CAST")
        MomentImage(
          imgDetail = imgDetail as String,
          imgId = imgId,
          taskId = taskId,
          type = type!!,
          url = url as String,
          wholeUrl = wholeUrl as String,
            chatRec = chatRec as List<ChatRec>
        )
    } else {
      // Reflection required.
        val localConstructor: Constructor<MomentImage> = constructorCache ?:
              MomentImage::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaPrimitiveType,
              String::class.java, String::class.java,
              List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
        // The arguments follow the parameter types above: the seven values, the mask, and null for
        // the marker parameter. A null passed for an absent parameter is ignored because its set
        // bit makes the constructor use the default.
        localConstructor.newInstance(
            imgDetail,
            imgId,
            taskId,
            type,
            url,
            wholeUrl,
            chatRec,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MomentImage?) {
           // Null is rejected. A caller that needs null output must wrap the adapter with
           // nullSafe().
           if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
           }
         
    writer.beginObject()
    writer.name("img_detail")
    stringAdapter.toJson(writer, value.imgDetail)
    writer.name("img_id")
    nullableIntAdapter.toJson(writer, value.imgId)
    writer.name("task_id")
    nullableIntAdapter.toJson(writer, value.taskId)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("whole_url")
    stringAdapter.toJson(writer, value.wholeUrl)
    writer.name("chat_rec")
      chatRecListAdapter.toJson(writer, value.chatRec)
      writer.endObject()
      }

  /**
   * The capacity of 33 is exactly the length of GeneratedJsonAdapter(MomentImage).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MomentImage").append(')') }
}
