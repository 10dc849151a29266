/*
 * Converts BotCardInfo to and from a JSON object with Moshi. fromJson makes one pass over the
 * keys. Each known key is decoded with the adapter for its type and clears its bit in a mask, and
 * unknown keys are skipped. A full set of fourteen keys goes straight to the primary constructor.
 * A partial set goes to Kotlin's synthetic defaults constructor, looked up once by reflection and
 * cached, which fills the gaps with declared defaults. toJson writes all fourteen keys, in options
 * order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BotCardInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BotCardInfo>() {
    /**
     * A name's position here is the branch number in fromJson and the bit it clears, from 0x0001
     * for avatar up to 0x2000 for tag_list; any reordering must be matched in both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "id", "intimacy_value",
        "name", "all_card_num", "personality", "point", "gender", "is_collect", "background_img", "unlock_all_need_point",
        "unlock_card_num", "user_info", "tag_list")

    /**
     * One adapter for string-to-string maps decodes both avatar and user_info; the name argument
     * only labels lookup errors.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "avatar")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Decodes tag_list as a list of string-to-string maps, built by nesting one parameterized Map
     * type inside a List type.
     */
    private val roleTagListAdapter: JsonAdapter<List<Map<String, String>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java)), emptySet(), "roleTag")

    @Volatile
    private var constructorRef: Constructor<BotCardInfo>? = null

    override fun fromJson(reader: JsonReader): BotCardInfo {
        // Every bit starts set. Reading a key clears its bit, so a bit still set among the low 14
        // means that property was missing and should use its default.
        var mask = -1

        // These starting values are placeholders. The defaults constructor ignores every argument
        // whose mask bit remains set.
        var avatar: Map<String, String>? = null
        var id: Int? = 0
        var intimacyValue: Int? = 0
        var name: String? = null
        var allCardNum: Int? = 0
        var personality: String? = null
        var point: Int? = 0
        var gender: Int? = 0
        var isCollect: Int? = 0
        var background: String? = null
        var unlockAll: Int? = 0
        var unlocked: Int? = 0
        var userInfo: Map<String, String>? = null
        var roleTag: List<Map<String, String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options yields -1. A key that appears twice is decoded twice, and the
            // last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // Every key in this class rejects an explicit JSON null. The error names the
                    // property, the JSON key and the reader's path, rather than letting the
                    // property fall back to a default.
                    avatar = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x0002.inv()
                }
                2 -> {
                    intimacyValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intimacyValue",
                        "intimacy_value", reader)
                    mask = mask and 0x0004.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x0008.inv()
                }
                4 -> {
                    allCardNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allCardNum", "all_card_num", reader)
                    mask = mask and 0x0010.inv()
                }
                5 -> {
                    personality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personality", "personality", reader)
                    mask = mask and 0x0020.inv()
                }
                6 -> {
                    point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
                    mask = mask and 0x0040.inv()
                }
                7 -> {
                    gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                    mask = mask and 0x0080.inv()
                }
                8 -> {
                    isCollect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollect", "is_collect", reader)
                    mask = mask and 0x0100.inv()
                }
                9 -> {
                    background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
                        "background_img", reader)
                    mask = mask and 0x0200.inv()
                }
                10 -> {
                    unlockAll = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlockAll",
                        "unlock_all_need_point", reader)
                    mask = mask and 0x0400.inv()
                }
                11 -> {
                    unlocked = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlocked",
                        "unlock_card_num", reader)
                    mask = mask and 0x0800.inv()
                }
                12 -> {
                    // user_info is a second string map, decoded by the same adapter as avatar.
                    userInfo = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo",
                        "user_info", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    roleTag = roleTagListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleTag",
                        "tag_list", reader)
                    mask = mask and 0x2000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The skipped name's value is consumed too, so that the reader is positioned
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x3FFF covers the 14 property bits, so equality means every key arrived and the !!
        // conversions below cannot fail. Example: if only tag_list is missing, mask is ~0x1FFF and
        // the defaults path runs, giving roleTag its declared default.
        return if (mask == 0x3FFF.inv()) {

            BotCardInfo(
                avatar = avatar!!,
                id = id!!,
                intimacyValue = intimacyValue!!,
                name = name!!,
                allCardNum = allCardNum!!,
                personality = personality!!,
                point = point!!,
                gender = gender!!,
                isCollect = isCollect!!,
                background = background!!,
                unlockAll = unlockAll!!,
                unlocked = unlocked!!,
                userInfo = userInfo!!,
                roleTag = roleTag!!
            )
        } else {

            // The types must match the synthetic constructor exactly: the 14 properties in
            // declaration order with primitives as primitive types, then the Int mask, then the
            // marker class. Otherwise getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<BotCardInfo> = this.constructorRef ?:
                    BotCardInfo::class.java.getDeclaredConstructor(Map::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Map::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The mask decides which of the passed values are replaced with defaults, and the
            // final null fills the marker slot.
            localConstructor.newInstance(
                avatar,
                id,
                intimacyValue,
                name,
                allCardNum,
                personality,
                point,
                gender,
                isCollect,
                background,
                unlockAll,
                unlocked,
                userInfo,
                roleTag,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property unconditionally, in the same order as options. A null BotCardInfo
     * throws, so writing null requires wrapping this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BotCardInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("avatar")
        this.mapAdapter.toJson(writer, value.avatar)
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("intimacy_value")
        this.intAdapter.toJson(writer, value.intimacyValue)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("all_card_num")
        this.intAdapter.toJson(writer, value.allCardNum)
        writer.name("personality")
        this.stringAdapter.toJson(writer, value.personality)
        writer.name("point")
        this.intAdapter.toJson(writer, value.point)
        writer.name("gender")
        this.intAdapter.toJson(writer, value.gender)
        writer.name("is_collect")
        this.intAdapter.toJson(writer, value.isCollect)
        writer.name("background_img")
        this.stringAdapter.toJson(writer, value.background)
        writer.name("unlock_all_need_point")
        this.intAdapter.toJson(writer, value.unlockAll)
        writer.name("unlock_card_num")
        this.intAdapter.toJson(writer, value.unlocked)
        writer.name("user_info")
        this.mapAdapter.toJson(writer, value.userInfo)
        writer.name("tag_list")
        this.roleTagListAdapter.toJson(writer, value.roleTag)
        writer.endObject()
    }

    /**
     * The capacity of 33 matches the output length: 21 characters for the prefix, 11 for
     * BotCardInfo and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BotCardInfo").append(')')
    }
}
