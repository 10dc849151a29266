/*
 * Converts UserTag to and from a JSON object with the keys id, name and use_num. fromJson records
 * the keys it sees as cleared bits in a mask. When all three are present it calls the primary
 * constructor. Otherwise it calls the Kotlin defaults constructor, looked up by reflection once
 * and cached in constructorRef, so each missing key takes the value declared in UserTag. toJson
 * always writes all three keys.
 */
package com.dornetra.chat_base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("PrivatePropertyName")
class UserTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "use_num")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "tagName")

    @Volatile
    private var constructorRef: Constructor<UserTag>? = null


    override fun fromJson(reader: JsonReader): UserTag {
        // These are placeholders only: a property whose key never appears gets the default
        // declared in UserTag from the defaults constructor, not these values.
        var _id: Int? = 0
        var _tagName: String? = null
        var _useNum: Int? = 0
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails the read instead of falling back to the default; a
                    // repeated key overwrites the earlier value.
                    _id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    _tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName",
                        "name", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    _useNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useNum",
                        "use_num", reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning id, name and use_num were all read. A JSON
        // null for any of them would already have thrown, so the casts cannot fail.
        if (mask == -8) {
            // All properties were present.
            return UserTag(
                id = _id as Int,
                tagName = _tagName as String,
                useNum = _useNum as Int
            )
        }
        // Some properties were absent: the synthetic defaults constructor fills them in.
        val localConstructor: Constructor<UserTag> = constructorRef
            ?: UserTag::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // mask keeps a set bit for each absent key. For example, with only "name" missing it is -8
        // or 0x2, which is -6, so tagName gets its declared default. The final null fills the
        // marker parameter.
        return localConstructor.newInstance(_id, _tagName, _useNum, mask, null)
    }


    /**
     * Writes the keys in the same order as options, so the output reads back with mask -8.
     */
    override fun toJson(writer: JsonWriter, value_: UserTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.tagName)
        writer.name("use_num")
        intAdapter.toJson(writer, value_.useNum)
        writer.endObject()
    }


    /**
     * The capacity of 29 is the exact length of GeneratedJsonAdapter(UserTag).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("UserTag").append(')')
    }

}
