/*
 * Reads and writes AdConfig as a JSON object with four string keys. fromJson matches each key
 * against options, reads its value with the shared String adapter, and records in mask0 which
 * fields were seen. When all four are present it calls the plain constructor. Otherwise it calls a
 * reflected constructor that takes the mask and fills the unseen fields with their declared
 * defaults.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfig>() {

  private val options: JsonReader.Options = JsonReader.Options.of("ad_buy_page_id",
      "ad_chat_page_id", "ad_normal_id", "ad_sign_page_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buyPage")

  @Volatile
  private var constructorRef: Constructor<AdConfig>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(")
      append("AdConfig")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): AdConfig {
    var buyPage: String? = null
    var chat: String? = null
    var normal: String? = null
    var signIn: String? = null
    // 每读到一个字段就清除对应位，未清除的位表示使用默认值
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected because the field is non-nullable; a repeated key
          // just overwrites the earlier value.
          buyPage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyPage",
              "ad_buy_page_id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          chat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chat",
              "ad_chat_page_id", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          normal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normal",
              "ad_normal_id", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          signIn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signIn",
              "ad_sign_page_id", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown keys are consumed name then value, so the reader stays aligned on the next
          // entry.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all four bits gives -1 and not 15 = -16. If only ad_chat_page_id arrives, the mask
    // is -3, whose set bits 1, 4 and 8 send buyPage, normal and signIn to their defaults.
    if (mask0 == -16) {
      return AdConfig(
          buyPage = buyPage as String,
          chat = chat as String,
          normal = normal as String,
          signIn = signIn as String,
      )
    } else {
      // 有字段缺失时通过带默认值掩码的构造函数创建
      val localConstructor: Constructor<AdConfig> = this.constructorRef
          ?: AdConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Missing fields are still null here; the mask makes the constructor substitute their
      // defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(buyPage, chat, normal, signIn, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AdConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written, including fields that hold empty-string defaults.
    writer.beginObject()
    writer.name("ad_buy_page_id")
    stringAdapter.toJson(writer, value_.buyPage)
    writer.name("ad_chat_page_id")
    stringAdapter.toJson(writer, value_.chat)
    writer.name("ad_normal_id")
    stringAdapter.toJson(writer, value_.normal)
    writer.name("ad_sign_page_id")
    stringAdapter.toJson(writer, value_.signIn)
    writer.endObject()
  }
}
