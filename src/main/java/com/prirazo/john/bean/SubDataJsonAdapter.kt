/*
 * Converts between JSON objects and SubData values, mapping fourteen snake_case keys such as
 * app_id and c_time onto SubData properties. fromJson accepts keys in any order, matches them
 * through the options table, reads each value with one of three type adapters and records which
 * properties appeared in a bit mask. It then calls the plain constructor if every key was present,
 * or otherwise a reflected constructor that fills in the declared defaults. toJson writes every
 * property back in a fixed order. The cached constructor is the only state kept between calls.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [SubData].
 */
public class SubDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubData>() {
  /**
   * Key order matters here: selectName returns the index of the matched key, and both the fromJson
   * branch and the mask bit depend on that index. For example, apple_id at index 11 feeds skuId
   * and clears bit 0x800.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "app_id", "name", "type", "price", "old_price", "extra_point", "attr_info", "status", "c_time",
      "u_time", "apple_id", "chat_num", "point")

  /**
   * There is one adapter per value type, shared by every property of that type: intAdapter serves
   * seven properties, stringAdapter five and doubleAdapter two.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "price")

  @Volatile
  private var constructorRef: Constructor<SubData>? = null

  @Suppress("UNCHECKED_CAST", "UnusedVariable")
  override fun fromJson(reader: JsonReader): SubData {
    // These starting values are placeholders. When a property's mask bit is still set, the
    // default-filling constructor discards the placeholder and uses the property's default
    // instead.
    var id: Int? = 0
    var appId: Int? = 0
    var name: String? = null
    var type: Int? = 0
    var price: Double? = 0.0
    var oldPrice: Double? = 0.0
    var extraPoint: Int? = 0
    var attrInfo: String? = null
    var status: Int? = 0
    var cTime: String? = null
    var uTime: String? = null
    var apple_id: String? = null
    var chatNum: Int? = 0
    var point: Int? = 0
    // A bit is cleared for each property read; set bits make the constructor use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property is rejected rather than stored, with an exception
          // that names both the Kotlin property and the JSON key.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Each branch clears bit n for key index n. A repeated key overwrites the variable and
          // clears the same bit again.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          appId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          oldPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPrice",
              "old_price", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          extraPoint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraPoint",
              "extra_point", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          attrInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attrInfo",
              "attr_info", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          cTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cTime", "c_time",
              reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          uTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uTime", "u_time",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          apple_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuId",
              "apple_id", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          chatNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatNum",
              "chat_num", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
              reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next hasNext or selectName call
          // would land on the unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 has exactly the low 14 bits clear, so equality means every key arrived. For
    // example, if only id and name arrive, mask0 is 0xfffffffa, the test fails and the other
    // twelve properties take their defaults.
    if (mask0 == 0xffffc000.toInt()) {
      // Every local was assigned a non-null value from JSON, so the casts hold and no reflection
      // is needed.
      return SubData(
          id = id as Int,
          appId = appId as Int,
          name = name as String,
          type = type as Int,
          price = price as Double,
          oldPrice = oldPrice as Double,
          extraPoint = extraPoint as Int,
          attrInfo = attrInfo as String,
          status = status as Int,
          cTime = cTime as String,
          uTime = uTime as String,
          skuId = apple_id as String,
          chatNum = chatNum as Int,
          point = point as Int
      )
    } else {
      // The lookup asks for the fourteen property types, then an int mask and the
      // DefaultConstructorMarker. That is the signature of the extra constructor Kotlin provides
      // for default arguments.
      val localConstructor: Constructor<SubData> = this.constructorRef
          ?: SubData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the same order. mask0 tells the constructor which parameters to replace
      // with defaults, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          id,
          appId,
          name,
          type,
          price,
          oldPrice,
          extraPoint,
          attrInfo,
          status,
          cTime,
          uTime,
          apple_id,
          chatNum,
          point,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: SubData?) {
    // Null is refused rather than written as JSON null; callers that need nullable values wrap
    // this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and skuId is written back under
    // apple_id.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("app_id")
    intAdapter.toJson(writer, value.appId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("price")
    doubleAdapter.toJson(writer, value.price)
    writer.name("old_price")
    doubleAdapter.toJson(writer, value.oldPrice)
    writer.name("extra_point")
    intAdapter.toJson(writer, value.extraPoint)
    writer.name("attr_info")
    stringAdapter.toJson(writer, value.attrInfo)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("c_time")
    stringAdapter.toJson(writer, value.cTime)
    writer.name("u_time")
    stringAdapter.toJson(writer, value.uTime)
    writer.name("apple_id")
    stringAdapter.toJson(writer, value.skuId)
    writer.name("chat_num")
    intAdapter.toJson(writer, value.chatNum)
    writer.name("point")
    intAdapter.toJson(writer, value.point)
    writer.endObject()
  }

  /**
   * 29 is the exact length of GeneratedJsonAdapter(SubData): 21 characters of prefix, 7 for the
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("SubData").append(')') }
}
