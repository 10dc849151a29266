/*
 * Reads and writes TabData as JSON with the keys id, role_name and sort_model. fromJson records
 * which keys appeared in a three-bit mask. If any key is absent, it builds the object through a
 * cached reflected constructor that fills in the declared defaults. toJson writes all three keys
 * in a fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [TabData].
 */
public class TabDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TabData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "role_name", "sort_model")

  /**
   * javaObjectType gives the boxed Integer adapter, so a JSON null for id is accepted;
   * sortModelAdapter uses the primitive type instead.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")
  private val roleNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roleName")
  private val sortModelAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "sortModel")

  @Volatile
  private var constructorRef: Constructor<TabData>? = null

  @Suppress("UNCHECKED_CAST", "UnusedVariable")
  override fun fromJson(reader: JsonReader): TabData {
    // These are placeholders only; whenever a property's bit stays set, the constructor replaces
    // its value with the TabData default.
    var sortModel: Int? = 0
    var id: Int? = null
    var roleName: String? = null
    // A bit is cleared for each property read; set bits make the constructor use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here: an explicit JSON null still clears the bit, so id is
          // passed as null, which matches its default.
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          roleName = roleNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleName",
              "role_name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sortModel = sortModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortModel",
              "sort_model", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has exactly the three low bits clear, meaning all keys appeared. For example,
    // {"role_name":"a"} leaves mask0 at 0xfffffffd, so id and sortModel fall back to null and 0.
    if (mask0 == 0xfffffff8.toInt()) {
      return TabData(
          id = id,
          roleName = roleName as String,
          sortModel = sortModel as Int
      )
    } else {
      // The parameters are the three property types, then the mask and the marker. The constructor
      // that is found is cached in constructorRef.
      val localConstructor: Constructor<TabData> = this.constructorRef
          ?: TabData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          roleName,
          sortModel,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: TabData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // A null id goes to the Int? adapter rather than being rejected.
    idAdapter.toJson(writer, value.id)
    writer.name("role_name")
    roleNameAdapter.toJson(writer, value.roleName)
    writer.name("sort_model")
    sortModelAdapter.toJson(writer, value.sortModel)
    writer.endObject()
  }

  /**
   * 29 is the exact length of GeneratedJsonAdapter(TabData): 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TabData").append(')') }
}
