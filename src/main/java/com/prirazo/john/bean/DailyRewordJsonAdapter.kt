/*
 * Converts DailyReword to and from a JSON object with four keys, using one list adapter for both
 * task_list and vip_task_list since they share the element type DailySignIn. fromJson reads keys
 * in any order, skips unknown ones, and marks each property read by clearing a mask bit. When all
 * four keys arrived it calls the primary constructor; otherwise it passes the mask to a
 * reflectively looked-up constructor that substitutes DailyReword's declared defaults. toJson
 * writes all four keys in a fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DailyRewordJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReword>() {
    /**
     * Position in this list is the index selectName returns, which the when branches in fromJson
     * depend on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("sign_days", "is_sign", "task_list", "vip_task_list")
    private val signDayAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "signDay")
    private val isSignAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSign")
    private val dailySignInListAdapter: JsonAdapter<List<DailySignIn>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DailySignIn::class.java), emptySet(), "normalList")

    /**
     * Reflective lookup is costly, so the first result is stored and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<DailyReword>? = null

    override fun fromJson(reader: JsonReader): DailyReword {
        var signDay: Int = 0
        var isSign: Boolean = false
        var normalList: List<DailySignIn>? = null
        var vipList: List<DailySignIn>? = null
        // Bits 0 to 3 map to sign_days, is_sign, task_list and vip_task_list, in that order.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    signDay = signDayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signDay", "sign_days", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    isSign = isSignAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSign", "is_sign", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A JSON null list throws; the default empty list applies only when the key is
                    // missing.
                    normalList = dailySignInListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normalList", "task_list", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    vipList = dailySignInListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipList", "vip_task_list", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, which proves both lists were assigned, so the
        // casts cannot fail. Example: {"sign_days":2,"task_list":[]} leaves mask at -6 with bits 1
        // and 3 set, so isSign becomes false and vipList an empty list.
        if (mask == -16) {
            return DailyReword(signDay = signDay, isSign = isSign,
                    normalList = normalList as List<DailySignIn>, vipList = vipList as List<DailySignIn>)
        }
        // Bits left in mask mark absent properties; the synthetic constructor applies their defaults.
        val localConstructor: Constructor<DailyReword> = constructorRef
                ?: DailyReword::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        return localConstructor.newInstance(signDay, isSign, normalList, vipList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: DailyReword?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sign_days")
        signDayAdapter.toJson(writer, value.signDay)
        writer.name("is_sign")
        isSignAdapter.toJson(writer, value.isSign)
        writer.name("task_list")
        dailySignInListAdapter.toJson(writer, value.normalList)
        writer.name("vip_task_list")
        dailySignInListAdapter.toJson(writer, value.vipList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyReword)"
    }
}
