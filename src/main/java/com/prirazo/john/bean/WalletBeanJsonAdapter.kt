/*
 * Converts WalletBean to and from JSON with the keys first_pay and list. fromJson reads each key
 * through its own adapter and clears a bit in mask0 for each key seen. If both keys are present it
 * calls the constructor directly; otherwise the defaults constructor fills the gaps. toJson always
 * writes both keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RedundantVisibilityModifier")
public class WalletBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WalletBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first_pay", "list")

  /**
   * The adapter is for a nullable type, so first_pay may be JSON null and yields a null firstGem.
   */
  private val firstGemAdapter: JsonAdapter<WalletGem?> = moshi.adapter(WalletGem::class.java,
      emptySet(), "firstGem")

  /**
   * Built for List<WalletGem>, so each element is decoded through the WalletGem adapter that Moshi
   * provides.
   */
  private val listAdapter: JsonAdapter<List<WalletGem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletGem::class.java), emptySet(),
      "list")

  @Volatile
  private var constructorRef: Constructor<WalletBean>? = null

  public override fun fromJson(reader: JsonReader): WalletBean {
    var firstGem: WalletGem? = null
    var list: List<WalletGem>? = null
    // Each cleared bit marks a field that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here: an explicit null is stored and still counts as present,
          // unlike list below.
          firstGem = firstGemAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 were both cleared. For example, JSON with only list gives mask0 = -2,
    // so firstGem falls back to its null default through the constructor below.
    if (mask0 == -4) {
      return WalletBean(
          firstGem = firstGem,
          list = list as List<WalletGem>
      )
    }
    // Some fields were missing: the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<WalletBean> = this.constructorRef
        ?: WalletBean::class.java.getDeclaredConstructor(WalletGem::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(firstGem, list, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: WalletBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_pay")
    // A null firstGem goes to the nullable adapter and is written as JSON null.
    firstGemAdapter.toJson(writer, value_.firstGem)
    writer.name("list")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WalletBean").append(')') }
}
