/*
 * Converts between JSON objects and CardParam with Moshi, using one CardOption list adapter for
 * all three keys. fromJson clears one mask bit for each key it reads. When all three keys were
 * read, it calls the primary constructor. Otherwise it calls the cached reflective defaults
 * constructor, so missing lists take their empty defaults. toJson always writes all three keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CardParamJsonAdapter(moshi: Moshi) : JsonAdapter<CardParam>() {

   /**
    * This order sets both the selectName index and the mask bit for each key.
    */
   val options: JsonReader.Options =
      JsonReader.Options.of(
         *arrayOf<String>(
            "nsfw_on",
            "nsfw_off",
            "param_list"
         )
      )

   /**
    * Each list element is handled by the adapter Moshi supplies for CardOption.
    */
   val cardOptionListAdapter: JsonAdapter<List<CardOption>> = moshi.adapter<List<CardOption>>(
      Types.newParameterizedType(
         MutableList::class.java, CardOption::class.java
      ), emptySet(), "nsfwOnList"
   )

   @Volatile
   var constructorCache: Constructor<CardParam>? = null

   override fun fromJson(reader: JsonReader): CardParam? {
      reader.beginObject()
      // Bits 0, 1 and 2 track nsfw_on, nsfw_off and param_list; a bit still set after the loop
      // means that key was absent.
      var mask: Int = -1
      var nsfwOnList: List<CardOption>? = null
      var nsfwOffList: List<CardOption>? = null
      var paramList: List<CardOption>? = null

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Skips an unknown key and its value. The loop goes on without a continue because
               // nothing follows the when.
               reader.skipName()
               reader.skipValue()
            }

            0 -> {
               nsfwOnList = cardOptionListAdapter.fromJson(reader)

               // An explicit null is an error, unlike a missing key, which falls back to an empty
               // list.
               if (nsfwOnList == null) {
                  throw Util.unexpectedNull(
                     "nsfwOnList", "nsfw_on", reader
                  )
               } else {
                  mask = mask and -2
                  continue
               }
            }

            1 -> {
               nsfwOffList = cardOptionListAdapter.fromJson(reader)

               if (nsfwOffList == null) {
                  throw Util.unexpectedNull(
                     "nsfwOffList", "nsfw_off", reader
                  )
               } else {
                  mask = mask and -3
                  continue
               }
            }

            2 -> {
               paramList = cardOptionListAdapter.fromJson(reader)

               if (paramList == null) {
                  throw Util.unexpectedNull(
                     "paramList", "param_list", reader
                  )
               } else {
                  mask = mask and -5
                  continue
               }
            }

            else -> continue
         }
      }

      reader.endObject()
      // -8 has bits 0 to 2 cleared, meaning all three keys were read. If only param_list is
      // missing, the mask is -4 and the defaults path runs.
      if (mask == -8) {
         return CardParam(
            nsfwOnList as List<CardOption>,
            nsfwOffList as List<CardOption>,
            paramList as List<CardOption>
         )
      } else {
         // Some fields are missing: use the synthetic constructor that fills in the defaults
         val constructorRef: Constructor<CardParam> = constructorCache
            ?: CardParam::class.java.getDeclaredConstructor(
               MutableList::class.java,
               MutableList::class.java,
               MutableList::class.java,
               Int::class.javaPrimitiveType,
               Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
               // The lookup happens once and is reused for later partial objects.
               constructorCache = it
            }

         // Null locals for absent keys are passed, but they are replaced by empty lists because
         // their mask bits are set; the final null fills the marker parameter.
         return constructorRef.newInstance(
            nsfwOnList,
            nsfwOffList,
            paramList,
            mask,
            null
         )
      }
   }

   override fun toJson(writer: JsonWriter, card_param: CardParam?) {
      if (card_param == null) {
         // A null value is rejected; nullable writes go through the nullSafe wrapper.
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("nsfw_on")
         cardOptionListAdapter.toJson(writer, card_param.nsfwOnList)
         writer.name("nsfw_off")
         cardOptionListAdapter.toJson(writer, card_param.nsfwOffList)
         writer.name("param_list")
         cardOptionListAdapter.toJson(writer, card_param.paramList)
         writer.endObject()
      }
   }

   override fun toString(): String {
      // The capacity of 31 equals the length of the label.
      val sb: StringBuilder = StringBuilder(31)
      sb.append("GeneratedJsonAdapter(CardParam)")
      return sb.toString()
   }
}
