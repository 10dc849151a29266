/*
 * Converts RoleListData to and from JSON objects for Moshi. fromJson matches each key against a
 * fixed name table, reads its value with one of several shared child adapters, and records which
 * of the first 23 keys it saw by clearing bits in an Int mask. When all of those keys were present
 * it calls the plain constructor. Otherwise it passes the mask to a synthetic default-argument
 * constructor, found by reflection and cached, so missing parameters take their declared defaults.
 * recommendList and newType sit outside the mask and are assigned afterwards, and toJson writes
 * every property back under the same key names.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * 角色信息
 */
class RoleListDataJsonAdapter(moshi: Moshi) : JsonAdapter<RoleListData>() {

    /**
     * Key table for selectName: a key's position here is the number its branch in fromJson
     * matches, and positions 0 to 22 are also its mask bit, so reordering or inserting names would
     * send values to the wrong properties and break the mask test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar",
        "avatar_detail",
        "background_img",
        "card_num",
        "gift_num",
        "collect_num",
        "cover_image",
        "first_message",
        "gender",
        "id",
        "intimacy_value",
        "is_collect",
        "is_vip",
        "name",
        "personality",
        "point",
        "role_id",
        "scenario",
        "show_id",
        "tag_list",
        "type",
        "user_id",
        "user_info",
        "recommendList",
        "newType"
    )

    /**
     * One Map<String, String> adapter serves avatar, cover_image and user_info alike.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(), "avatar"
    )

    /**
     * Shared by every String property; the name passed here is only the first property that uses
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "avatarDetail"
    )

    /**
     * In Kotlin, Int::class.java is the primitive int class; this one adapter reads every Int
     * property, newType included.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "cardNum"
    )

    /**
     * Used only for is_collect.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isCollect"
    )

    /**
     * Reads tag_list, a list of string maps, which ends up in the property roleTag.
     */
    private val tagListAdapter: JsonAdapter<List<Map<String, String>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(
                Map::class.java, String::class.java, String::class.java
            )
        ), emptySet(), "roleTag"
    )

    /**
     * Decodes recommendList, whose elements are RoleListData objects themselves.
     */
    private val recommendListAdapter: JsonAdapter<List<RoleListData>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RoleListData::class.java
        ),
        emptySet(), "recommendList"
    )

    /**
     * Synthetic constructor, looked up on the first object with a missing key and reused
     * afterwards; if two threads race on that first lookup, both simply store the same
     * constructor.
     */
    @Volatile
    private var constructorCache: Constructor<RoleListData>? = null


    /**
     * Reads one JSON object into RoleListData. A known key holding JSON null throws through
     * Util.unexpectedNull, which names both the property and the JSON key; unknown keys are
     * skipped, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): RoleListData {
        // These starting values are placeholders: a property whose key is absent keeps its mask
        // bit set, and the default-argument constructor then ignores whatever is passed for it.
        var roleId: Int? = 0
        var personality: String? = null
        var type: Int? = 0
        var id: Int? = 0
        var avatar: Map<String, String>? = null
        var avatarDetail: String? = null
        var backgroundImg: String? = null
        var cardNum: Int? = 0
        var giftNum: Int? = 0
        var firstMessage: String? = null
        var collectNum: Int? = 0
        var coverImage: Map<String, String>? = null
        var gender: Int? = 0
        var intimacyValue: Int? = 0
        var isCollect: Boolean? = false
        var isVip: Int? = 0
        var name: String? = null
        var point: Int? = 0
        var scenario: String? = null
        var showId: String? = null
        var tagList: List<Map<String, String>>? = null
        var userId: Int? = 0
        var userInfo: Map<String, String>? = null
        // recommendList and newType start null, so null after the loop means their key never
        // appeared and the constructed value is left as it is.
        var recommendList: List<RoleListData>? = null
        var newType: Int? = null
        // All 32 bits set; bit i, for key i from 0 to 22, is cleared once that key is read, so a
        // bit still set marks a parameter that is missing.
        val mask0 = -1
        reader.beginObject()
        var mask = mask0

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // The value must be skipped too, or it would be read as if it were the next
                    // name.
                    reader.skipValue()
                }
                0 -> {
                    avatar = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatar", "avatar", reader
                    )
                    // 0xfffffffe clears bit 0 only, so -1 becomes -2; each later branch clears its
                    // own bit the same way, from 0xfffffffd for bit 1 up to 0xffbfffff for bit 22.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    avatarDetail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatarDetail", "avatar_detail", reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    backgroundImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "backgroundImg", "background_img", reader
                    )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    cardNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardNum", "card_num", reader
                    )
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    giftNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "giftNum", "gift_num", reader
                    )
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    collectNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "collectNum", "collect_num", reader
                    )
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    coverImage = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coverImage", "cover_image", reader
                    )
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    firstMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstMessage", "first_message", reader
                    )
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gender", "gender", reader
                    )
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    intimacyValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "intimacyValue", "intimacy_value", reader
                    )
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    isCollect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCollect", "is_collect", reader
                    )
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    isVip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isVip", "is_vip", reader
                    )
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    personality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "personality", "personality", reader
                    )
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "point", "point", reader
                    )
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    roleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "roleId", "role_id", reader
                    )
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scenario", "scenario", reader
                    )
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    showId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showId", "show_id", reader
                    )
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    // The JSON key is tag_list, but the property and the error message use
                    // roleTag.
                    tagList = tagListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "roleTag", "tag_list", reader
                    )
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask = mask and 0xffefffff.toInt()
                }
                21 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId", "user_id", reader
                    )
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    userInfo = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userInfo", "user_info", reader
                    )
                    mask = mask and 0xffbfffff.toInt()
                }
                23 -> {
                    // recommendList and newType clear no mask bit because they are not constructor
                    // parameters; they are set as properties after construction.
                    recommendList =
                        recommendListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recommendList", "recommendList", reader
                        )
                }
                24 -> {
                    newType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "newType", "newType", reader
                    )
                }

            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // from the right token.
        reader.endObject()

        // 0xff800000 is -1 with bits 0 to 22 cleared, so this holds only when all 23 constructor
        // keys were read; then every local is non-null and the direct constructor suffices.
        // Example: if only avatar is missing, mask ends as 0xff800001 and the reflective path
        // runs.
        if (mask == 0xff800000.toInt()) {
            val result = RoleListData(
                avatar = avatar!!,
                avatarDetail = avatarDetail!!,
                backgroundImg = backgroundImg!!,
                cardNum = cardNum!!,
                giftNum = giftNum!!,
                collectNum = collectNum!!,
                coverImage = coverImage!!,
                firstMessage = firstMessage!!,
                gender = gender!!,
                id = id!!,
                intimacyValue = intimacyValue!!,
                isCollect = isCollect!!,
                isVip = isVip!!,
                name = name!!,
                personality = personality!!,
                point = point!!,
                roleId = roleId!!,
                scenario = scenario!!,
                showId = showId!!,
                roleTag = tagList!!,
                type = type!!,
                userId = userId!!,
                userInfo = userInfo!!
            ).also {
                // Assigned only when the key was read, so an absent key leaves the value the
                // constructor gave.
                recommendList?.let { new -> it.subRoles = new.toMutableList() }
                newType?.let { new -> it.position = new }
            }

            return result
        } else {
            // Copied to a local so the @Volatile field is read once here.
            var localConstructor = constructorCache
            if (localConstructor == null) {

                // Must list the constructor's parameter types in declaration order: the 23
                // property types, then Int for the single mask word, then the marker type that
                // sets the synthetic constructor apart from ordinary ones. Any mismatch makes
                // getDeclaredConstructor throw NoSuchMethodException.
                val constructorParams = arrayOf(
                    Map::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Map::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.java,
                    Int::class.java,
                    Map::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                // The lookup result is kept in constructorCache, so later objects with missing
                // keys skip the reflection.
                localConstructor = RoleListData::class.java.getDeclaredConstructor(*constructorParams).also {
                    constructorCache = it
                }
            }

            // Arguments follow the parameter order above, mask tells the constructor which ones to
            // replace with defaults, and the trailing null fills the marker slot. An absent String
            // or Map property is passed as null here, which works because its bit is set and the
            // default replaces it.
            val instance = localConstructor.newInstance(
                avatar,
                avatarDetail,
                backgroundImg,
                cardNum,
                giftNum,
                collectNum,
                coverImage,
                firstMessage,
                gender,
                id,
                intimacyValue,
                isCollect,
                isVip,
                name,
                personality,
                point,
                roleId,
                scenario,
                showId,
                tagList,
                type,
                userId,
                userInfo,
                mask,
                null
            )

            // Applied after construction exactly as in the direct path, so both paths treat these
            // two keys the same way.
            recommendList?.let { instance.subRoles = it.toMutableList() }
            newType?.let { instance.position = it }
            return instance
        }
    }

    /**
     * Labels this adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RoleListData)"


    /**
     * Writes a non-null RoleListData as one JSON object; a null value must be handled by wrapping
     * the adapter with nullSafe, as the exception text says.
     */
    override fun toJson(writer: JsonWriter, value_: RoleListData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // The key names match options exactly, so an object written here reads back through
            // fromJson under the same names.
            writer.beginObject()
            writer.name("avatar")
            mapAdapter.toJson(writer, value_.avatar)
            writer.name("avatar_detail")
            stringAdapter.toJson(writer, value_.avatarDetail)
            writer.name("background_img")
            stringAdapter.toJson(writer, value_.backgroundImg)
            writer.name("card_num")
            intAdapter.toJson(writer, value_.cardNum)
            writer.name("gift_num")
            intAdapter.toJson(writer, value_.giftNum)
            writer.name("collect_num")
            intAdapter.toJson(writer, value_.collectNum)
            writer.name("cover_image")
            mapAdapter.toJson(writer, value_.coverImage)
            writer.name("first_message")
            stringAdapter.toJson(writer, value_.firstMessage)
            writer.name("gender")
            intAdapter.toJson(writer, value_.gender)
            writer.name("id")
            intAdapter.toJson(writer, value_.id)
            writer.name("intimacy_value")
            intAdapter.toJson(writer, value_.intimacyValue)
            writer.name("is_collect")
            booleanAdapter.toJson(writer, value_.isCollect)
            writer.name("is_vip")
            intAdapter.toJson(writer, value_.isVip)
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("personality")
            stringAdapter.toJson(writer, value_.personality)
            writer.name("point")
            intAdapter.toJson(writer, value_.point)
            writer.name("role_id")
            intAdapter.toJson(writer, value_.roleId)
            writer.name("scenario")
            stringAdapter.toJson(writer, value_.scenario)
            writer.name("show_id")
            stringAdapter.toJson(writer, value_.showId)
            writer.name("tag_list")
            tagListAdapter.toJson(writer, value_.roleTag)
            writer.name("type")
            intAdapter.toJson(writer, value_.type)
            writer.name("user_id")
            intAdapter.toJson(writer, value_.userId)
            writer.name("user_info")
            mapAdapter.toJson(writer, value_.userInfo)
            // The two properties set after construction are written as well, after the
            // constructor-backed ones.
            writer.name("recommendList")
            recommendListAdapter.toJson(writer, value_.subRoles)
            writer.name("newType")
            intAdapter.toJson(writer, value_.position)
            writer.endObject()
        }
    }


}
