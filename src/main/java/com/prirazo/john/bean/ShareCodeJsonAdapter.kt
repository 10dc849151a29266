/*
 * Reads and writes ShareCode as a JSON object with six snake_case keys, routing strings and ints
 * through two shared Moshi adapters. Parsing records in a bit mask which keys appeared. When all
 * six are present the constructor is called directly; otherwise a cached reflective defaults
 * constructor fills the missing fields from ShareCode's declared defaults. An explicit JSON null
 * for any key is rejected with an exception rather than stored.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShareCode>() {
  /**
   * Position in this list is the selectName index handled below, running from 0 for invite_code to
   * 5 for status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invite_code", "invite_uid",
      "invite_user_code", "lang", "share_content", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inviteCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "inviteUid")

  @Volatile
  private var constructorRef: Constructor<ShareCode>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${ShareCode::class.java.simpleName})"

  override fun fromJson(reader: JsonReader): ShareCode {
    var inviteCode: String? = null
    // The Int locals start at 0 rather than null so the reflective call can unbox them into
    // primitive int parameters even when the key was absent. The set mask bit makes the
    // constructor ignore that 0.
    var inviteUid: Int? = 0
    var inviteUserCode: String? = null
    var lang: String? = null
    var shareContent: String? = null
    var status: Int? = 0
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // invite_code
          inviteCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteCode",
              "invite_code", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // invite_uid
          inviteUid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteUid",
              "invite_uid", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // invite_user_code
          inviteUserCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteUserCode",
              "invite_user_code", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // lang
          lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // share_content
          shareContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareContent",
              "share_content", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // status
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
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
    // 0xffffffc0 is -1 with bits 0 to 5 cleared, one bit per key. For example, JSON carrying only
    // invite_code and status leaves bits 1 to 4 set, giving a mask of 0xffffffde, so the defaults
    // path runs.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShareCode(
          inviteCode = inviteCode!!,
          inviteUid = inviteUid!!,
          inviteUserCode = inviteUserCode!!,
          lang = lang!!,
          shareContent = shareContent!!,
          status = status!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the real one
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShareCode> =
          this.constructorRef ?:
          ShareCode::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          inviteCode,
          inviteUid,
          inviteUserCode,
          lang,
          shareContent,
          status,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShareCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invite_code")
    stringAdapter.toJson(writer, value_.inviteCode)
    writer.name("invite_uid")
    intAdapter.toJson(writer, value_.inviteUid)
    writer.name("invite_user_code")
    stringAdapter.toJson(writer, value_.inviteUserCode)
    writer.name("lang")
    stringAdapter.toJson(writer, value_.lang)
    writer.name("share_content")
    stringAdapter.toJson(writer, value_.shareContent)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
