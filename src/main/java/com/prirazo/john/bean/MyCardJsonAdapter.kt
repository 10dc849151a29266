/*
 * Converts MyCard to and from a JSON object with eight fixed keys, using int, string and
 * List<MomentData> adapters obtained from Moshi once. fromJson accepts keys in any order and
 * clears one bit of a mask per key it reads. When all eight keys were present it calls the MyCard
 * constructor directly. Otherwise it calls a defaults-aware constructor reflectively, so MyCard's
 * own defaults fill the missing fields. toJson always writes all eight keys in one fixed order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyCardJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MyCard>() {
    /**
     * The order of these names sets the index that selectName returns: card_id is 0 and style is
     * 7. The when branches and the mask bits depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_id",
            "img_url", "role_id", "type", "role_name", "num", "chat_rec", "style")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "cardId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "imgUrl")

    private val listOfMomentDataAdapter: JsonAdapter<List<MomentData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MomentData::class.java),
                    emptySet(), "momentData")

    /**
     * Looked up on first need and reused afterwards. If two threads race, both may do the same
     * lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<MyCard>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("MyCard").append(')')
    }

    override fun fromJson(reader: JsonReader): MyCard {
        // These starting values are placeholders. For an absent key the mask bit stays set, and
        // the constructor uses MyCard's default instead of this value.
        var cardId: Int? = 0
        var imgUrl: String? = null
        var roleId: Int? = 0
        var type: Int? = 0
        var name: String? = null
        var cardNum: Int? = 0
        var momentData: List<MomentData>? = null
        var style: String? = null
        // All 32 bits start set, and the key at option index n clears bit n. For example, card_id
        // clears 1 and style clears 128.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options gives -1 and is skipped together with its value. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any key throws at once instead of falling back to a default.
                    cardId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
                            "card_id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl",
                            "img_url", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    roleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId",
                            "role_id", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "role_name", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    cardNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNum",
                            "num", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    momentData = listOfMomentDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("momentData", "chat_rec", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    style = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style",
                            "style", reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // Only the low eight bits track keys, so this value means every key was read. If only
        // style is missing, bit 128 stays set, mask0 becomes 0xffffff80 and the reflective branch
        // runs.
        if (mask0 == (0xffffff00).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MyCard(
                    cardId = cardId!!,
                    imgUrl = imgUrl!!,
                    roleId = roleId!!,
                    type = type!!,
                    name = name!!,
                    cardNum = cardNum!!,
                    momentData = momentData!!,
                    style = style!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MyCard> = this.constructorRef ?: MyCard::class.java.
            getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(cardId, imgUrl, roleId, type, name,
                    cardNum, momentData, style, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // Empty strings and lists are written too, so the output always holds all eight keys and
        // reads back through the direct constructor path.
        writer.beginObject()
        writer.name("card_id")
        intAdapter.toJson(writer, value_.cardId)
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("role_id")
        intAdapter.toJson(writer, value_.roleId)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("role_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("num")
        intAdapter.toJson(writer, value_.cardNum)
        writer.name("chat_rec")
        listOfMomentDataAdapter.toJson(writer, value_.momentData)
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.endObject()
    }
}
