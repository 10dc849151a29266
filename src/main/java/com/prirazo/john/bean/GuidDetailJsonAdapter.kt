/*
 * Reads and writes GuidDetail as a JSON object with mup, up and updetail. It shares one Int
 * adapter for the two numbers and asks Moshi for a nullable Updetail adapter. fromJson builds a
 * bit mask of the keys it sees and uses the primary constructor only when all three arrived.
 * Otherwise it uses a cached reflective constructor that applies defaults.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GuidDetailJsonAdapter(moshi: Moshi) : JsonAdapter<GuidDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mup", "up",
      "updetail")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "mup")

  private val updetailAdapter: JsonAdapter<Updetail?> = moshi.adapter(Updetail::class.java, emptySet(),
      "updetail")

  @Volatile
  private var cachedConstructor: Constructor<GuidDetail>? = null

  /**
   * 32 = 21 prefix characters + 10 for GuidDetail + 1 parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GuidDetail").append(')') }

  public override fun fromJson(reader: JsonReader): GuidDetail {
    var mup: Int? = 0
    var up: Int? = 0
    var updetail: Updetail? = null
    // Bits 1, 2 and 4 are cleared for mup, up and updetail; all three present gives -8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mup = intAdapter.fromJson(reader)
          if (mup == null) {
            throw Util.unexpectedNull("mup", "mup", reader)
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          up = intAdapter.fromJson(reader)
          if (up == null) {
            throw Util.unexpectedNull("up", "up", reader)
          }
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // Unlike mup and up, a null result is accepted here and still clears the bit, so
          // updetail ends up null.
          updetail = updetailAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -8) {
      return GuidDetail(
          mup = mup!!,
          up = up!!,
          updetail = updetail
      )
    } else {
      val localConstructor: Constructor<GuidDetail>? = this.cachedConstructor
      // Example: with only up present, mask0 is -3 and bit values 1 and 4 stay set, so mup becomes
      // 0 and updetail becomes null.
      return if (localConstructor == null) {
        val tmpConstructor = GuidDetail::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Updetail::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = tmpConstructor
        tmpConstructor.newInstance(
            mup,
            up,
            updetail,
            mask0,
            null
        )
      } else {
        localConstructor.newInstance(
            mup,
            up,
            updetail,
            mask0,
            null
        )
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GuidDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mup")
    intAdapter.toJson(writer, value_.mup)
    writer.name("up")
    intAdapter.toJson(writer, value_.up)
    writer.name("updetail")
    // updetail is handed to its adapter even when it is null.
    updetailAdapter.toJson(writer, value_.updetail)
    writer.endObject()
  }
}
