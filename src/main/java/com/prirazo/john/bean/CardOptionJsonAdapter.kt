/*
 * Converts between JSON objects and CardOption values with Moshi. fromJson matches each key
 * against a fixed list of eleven names and reads its value with one of three delegate adapters. It
 * rejects explicit nulls and clears one bit of a mask for each key it sees. After the loop, the
 * mask decides between the primary constructor and a reflective defaults constructor, which is
 * looked up once and then cached. toJson always writes all eleven keys in the same order, and
 * unknown keys never reach the result.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CardOptionJsonAdapter(moshi: Moshi) : JsonAdapter<CardOption>() {
   /**
    * The position of each name here is the index selectName returns. The case numbers in fromJson
    * and the mask bit positions both follow this order, so reordering the names means changing
    * both.
    */
   val options: JsonReader.Options =
      JsonReader.Options.of(
         *arrayOf<String>(
            "id",
            "code",
            "name_en",
            "type",
            "status",
            "is_mul",
            "is_require",
            "max_selected",
            "value",
            "nsfw_on",
            "nsfw_off"
         )
      )

   /**
    * Every integer field shares this adapter; the last argument only names a field in Moshi error
    * messages.
    */
   val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
   val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "code")
   /**
    * This one list adapter serves value, nsfw_on and nsfw_off, because all three hold OptionName
    * lists.
    */
   val optionNameListAdapter: JsonAdapter<List<OptionName>> = moshi.adapter<List<OptionName>>(
      Types.newParameterizedType(
         MutableList::class.java, OptionName::class.java
      ), emptySet(), "value"
   )

   /**
    * Filled the first time an object lacks a key and reused afterwards, so the reflective lookup
    * is not repeated on every parse.
    */
   @Volatile
   var constructorCache: Constructor<CardOption>? = null

   override fun fromJson(reader: JsonReader): CardOption? {
      reader.beginObject()
      // The integer locals start at 0 rather than null, so the reflective call below can pass them
      // to primitive int parameters even when a key never appeared.
      var id: Int? = 0
      // Starts with all bits set. Bit n is cleared when the name at index n in options is read,
      // and any bit still set tells the defaults constructor to use its default for that
      // parameter.
      var mask: Int = -1
      var type: Int? = id
      var status: Int? = type
      var is_mul: Int? = status
      var is_require: Int? = is_mul
      var max_selected: Int? = is_require
      var code: String? = null
      var name_en: String? = null
      var value__: List<OptionName>? = null
      var nsfwOnList: List<OptionName>? = null
      var nsfwOffList: List<OptionName>? = null
      while (reader.hasNext()) {
         // Yields the index of the matching name, or -1 for a key not in options.
         when (reader.selectName(options)) {
            -1 -> {
               // For an unknown key, both its name and its whole value are consumed so the reader
               // stays positioned at the next key.
               reader.skipName()
               reader.skipValue()
               continue
            }

            0 -> {
               id = intAdapter.fromJson(reader)

               // A key that is present with a null value fails here, with an error naming both the
               // property and the JSON key, rather than falling back to a default.
               if (id == null) {
                  throw Util.unexpectedNull("id", "id", reader)
               }

               // -2 is every bit except bit 0, so this marks id as read.
               mask = mask and -2
               continue
            }

            1 -> {
               code = stringAdapter.fromJson(reader)

               if (code == null) {
                  throw Util.unexpectedNull("code", "code", reader)
               }

               mask = mask and -3
               continue
            }

            2 -> {
               name_en = stringAdapter.fromJson(reader)

               if (name_en == null) {
                  throw Util.unexpectedNull("nameEn", "name_en", reader)
               }

               mask = mask and -5
               continue
            }

            3 -> {
               type = intAdapter.fromJson(reader)

               if (type == null) {
                  throw Util.unexpectedNull("type", "type", reader)
               }

               // -9 clears bit 3, which matches type at index 3; each case clears bit n with the
               // value -(2^n)-1.
               mask = mask and -9
               continue
            }

            4 -> {
               status = intAdapter.fromJson(reader)

               if (status == null) {
                  throw Util.unexpectedNull("status", "status", reader)
               }

               mask = mask and -17
               continue
            }

            5 -> {
               is_mul = intAdapter.fromJson(reader)

               if (is_mul == null) {
                  throw Util.unexpectedNull("isMul", "is_mul", reader)
               }

               mask = mask and -33
               continue
            }

            6 -> {
               is_require = intAdapter.fromJson(reader)

               if (is_require == null) {
                  throw Util.unexpectedNull("isRequire", "is_require", reader)
               }

               mask = mask and -65
               continue
            }

            7 -> {
               max_selected = intAdapter.fromJson(reader)

               if (max_selected == null) {
                  throw Util.unexpectedNull("maxSelected", "max_selected", reader)
               }

               mask = mask and -129
               continue
            }

            8 -> {
               value__ = optionNameListAdapter.fromJson(reader)

               if (value__ == null) {
                  throw Util.unexpectedNull("value__", "value", reader)
               }

               // -257 clears bit 8, the position of value in options.
               mask = mask and -257
               continue
            }

            9 -> {
               nsfwOnList = optionNameListAdapter.fromJson(reader)

               if (nsfwOnList == null) {
                  throw Util.unexpectedNull("nsfwOnList", "nsfw_on", reader)
               }

               mask = mask and -513
               continue
            }

            10 -> {
               nsfwOffList = optionNameListAdapter.fromJson(reader)

               if (nsfwOffList == null) {
                  throw Util.unexpectedNull("nsfwOffList", "nsfw_off", reader)
               }

               // -1025 clears bit 10, the last of the eleven names.
               mask = mask and -1025
               continue
            }

            else -> continue
         }
      }
      reader.endObject()
      // -2048 is -1 with its low eleven bits cleared, so it is reached only when every key was
      // read. For example, if only nsfw_off is missing, bit 10 stays set, the mask ends at -1024
      // and the defaults path runs.
      if (mask == -2048) {
         // Every local here holds a checked non-null value, so these casts and !! cannot fail.
         return CardOption(
            id!!,
            code as String,
            name_en as String,
            type!!,
            status!!,
            is_mul!!,
            is_require!!,
            max_selected!!,
            value__ as List<OptionName>,
            nsfwOnList as List<OptionName>,
            nsfwOffList as List<OptionName>
         )
      } else {
         // Some fields are missing: use the synthetic constructor that fills in the defaults
         val constructorRef: Constructor<CardOption> = constructorCache
            ?: CardOption::class.java.getDeclaredConstructor(
               Int::class.javaPrimitiveType,
               String::class.java,
               String::class.java,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               MutableList::class.java,
               MutableList::class.java,
               MutableList::class.java,
               Int::class.javaPrimitiveType,
               Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
               // The cache is stored only after a successful lookup, and later partial objects
               // reuse it.
               constructorCache = it
            }

         // Parameters whose mask bit is still set take the class defaults, so null strings and
         // lists for missing keys are replaced. The trailing null fills the marker parameter.
         return constructorRef.newInstance(
            id,
            code,
            name_en,
            type,
            status,
            is_mul,
            is_require,
            max_selected,
            value__,
            nsfwOnList,
            nsfwOffList,
            mask,
            null
         )
      }
   }

   /**
    * A null value throws instead of writing JSON null; callers that need nullable output wrap the
    * adapter with nullSafe.
    */
   override fun toJson(writer: JsonWriter, card_option: CardOption?) {
      if (card_option == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every field is written, so the output always has all eleven keys in the same order as
      // options.
      writer.beginObject()
      writer.name("id")
      // The Int is boxed because the delegate adapter takes an object.
      intAdapter.toJson(writer, Integer.valueOf(card_option.id))
      writer.name("code")
      stringAdapter.toJson(writer, card_option.code)
      writer.name("name_en")
      stringAdapter.toJson(writer, card_option.nameEn)
      writer.name("type")
      intAdapter.toJson(writer, Integer.valueOf(card_option.type))
      writer.name("status")
      intAdapter.toJson(writer, Integer.valueOf(card_option.status))
      writer.name("is_mul")
      intAdapter.toJson(writer, Integer.valueOf(card_option.isMul))
      writer.name("is_require")
      intAdapter.toJson(writer, Integer.valueOf(card_option.isRequire))
      writer.name("max_selected")
      intAdapter.toJson(writer, Integer.valueOf(card_option.maxSelected))
      writer.name("value")
      optionNameListAdapter.toJson(writer, card_option.value)
      writer.name("nsfw_on")
      optionNameListAdapter.toJson(writer, card_option.nsfwOnList)
      writer.name("nsfw_off")
      optionNameListAdapter.toJson(writer, card_option.nsfwOffList)
      writer.endObject()
   }

   /**
    * Serves only as a label for debugging; the capacity of 32 equals the label's length.
    */
   override fun toString(): String {
      val sb: StringBuilder = StringBuilder(32)
      sb.append("GeneratedJsonAdapter(CardOption)")
      return sb.toString()
   }
}
