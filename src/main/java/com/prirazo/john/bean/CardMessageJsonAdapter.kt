/*
 * Reads and writes CardMessage as a JSON object with five keys. fromJson reads each known key
 * with the shared Int or Boolean adapter and records in mask0 which fields were seen. When all
 * five are present it calls the plain constructor; otherwise a reflected constructor that takes
 * the mask fills the unseen fields with their declared defaults.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CardMessage>() {

  /**
   * Key order fixes the index that selectName returns: "id" is 0 and "extras" is 4, matching the
   * when branches below and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "chat_id", "payload",
      "unread", "extras")

  /**
   * One Int adapter serves all four Int fields: id, chat_id, payload and extras.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "unread")

  @Volatile
  private var constructorRef: Constructor<CardMessage>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(")
      append("CardMessage")
      append(')')
  }

  override fun fromJson(reader: JsonReader): CardMessage {
    var id: Int? = 0
    var chatId: Int? = 0
    var payload: Int? = 0
    var unread: Boolean? = false
    var extras: Int? = 0
    // The mask starts with all bits set, and each key that is read clears its own bit, from 1 for
    // id up to 16 for extras.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of using the default; only a key that is
          // absent gets its default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          chatId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "chat_id",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          payload = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          unread = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread", "unread",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          extras = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras",
              reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Keys not listed in options are skipped together with their values, so extra fields do
          // not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with its low five bits cleared, which means every key arrived. For example, if
    // only "id" and "unread" are present, -1 & ~1 & ~8 gives -10, so the reflected path fills
    // chatId, payload and extras with 0.
    if (mask0 == -32) {
      return CardMessage(
          id = id as Int,
          chatId = chatId as Int,
          payload = payload as Int,
          unread = unread as Boolean,
          extras = extras as Int,
      )
    } else {
      // The signature is the five field types, then the int mask, then the marker type that Kotlin
      // adds to constructors with default arguments.
      val localConstructor: Constructor<CardMessage> = this.constructorRef
          ?: CardMessage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
      // The null fills the marker slot, and the set bits in mask0 tell the constructor which
      // arguments to replace with their defaults.
      return localConstructor.newInstance(id, chatId, payload, unread, extras, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CardMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written every time, so reading the output back always gives mask0 == -32.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("chat_id")
    intAdapter.toJson(writer, value_.chatId)
    writer.name("payload")
    intAdapter.toJson(writer, value_.payload)
    writer.name("unread")
    booleanAdapter.toJson(writer, value_.unread)
    writer.name("extras")
    intAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
