/*
 * Converts MyTask to and from a seven-key JSON object. Keys are matched by position in an option
 * list, decoded through shared String and Int delegates, and tracked in a bit mask. When all seven
 * keys are present, the constructor is called directly. Otherwise a cached reflective defaults
 * constructor fills in the missing ones from MyTask's declared defaults.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyTaskJsonAdapter(moshi: Moshi) : JsonAdapter<MyTask>() {
    @Volatile
    private var cachedConstructor: Constructor<MyTask>? = null
    /**
     * Index order sets both the when branches and the mask bits, and the msg key feeds the des
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon",
        "max_num", "msg", "num", "point", "title", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "icon")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "maxNum")

    override fun fromJson(reader: JsonReader): MyTask {
        var icon: String? = null
        var maxNum: Int? = 0
        var des: String? = null
        var num: Int? = 0
        var point: String? = null
        var title: String? = null
        var type: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("icon", "icon", reader)
                    // 0xfffffffe.toInt() clears bit 0, and each later branch clears the next bit,
                    // up to 0xffffffbf for bit 6.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    maxNum = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("maxNum", "max_num", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    des = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("des", "msg", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    num = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("num", "num", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    point = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("point", "point", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has its low seven bits clear, so equality means every key was read and the
        // casts below cannot fail. Example: a body with only title and type clears bits 5 and 6,
        // giving 0xffffff9f. Then icon, msg and point become empty strings, and max_num and num
        // become 0, through the defaults constructor.
        if (mask == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MyTask(
                icon as String,
                maxNum!!,
                des as String,
                num!!,
                point as String,
                title as String,
                type as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor since there is a parameter with
            // a default
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MyTask> = this.cachedConstructor ?:
            MyTask::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // Passes the mask so the defaults constructor uses the declared default for every
            // parameter whose bit is set. The final null fills the DefaultConstructorMarker slot
            // requested in the lookup above.
            return localConstructor.newInstance(
                icon,
                maxNum,
                des,
                num,
                point,
                title,
                type,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Always emits all seven keys, so an object decoded from a partial body is written back with
     * its defaults spelled out explicitly. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MyTask?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("max_num")
        intAdapter.toJson(writer, value.maxNum)
        writer.name("msg")
        stringAdapter.toJson(writer, value.des)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("point")
        stringAdapter.toJson(writer, value.point)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("MyTask").append(')')
    }
}
