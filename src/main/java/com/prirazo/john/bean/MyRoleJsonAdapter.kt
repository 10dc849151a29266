/*
 * Converts MyRole objects to and from JSON objects with 26 snake_case keys, using delegate
 * adapters built once from the supplied Moshi instance. Reading matches each key against a fixed
 * option list, decodes its value with a per-type delegate, and clears one bit of an int mask for
 * every key seen. The mask then decides between calling the MyRole constructor directly and
 * calling its synthetic defaults constructor by reflection, which is looked up once and cached.
 * Writing emits every property under the same keys, in the same order.
 */
package com.prirazo.john.bean

import com.prirazo.john.base.room.cr.RoleScen
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyRoleJsonAdapter(moshi: Moshi) : JsonAdapter<MyRole>() {
    /**
     * Holds the reflective defaults constructor after its first lookup, and is volatile so a value
     * stored by one thread is seen by others. Concurrent first calls may each do the lookup, and
     * the last one stored is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<MyRole>? = null

    /**
     * Key order here defines the indices selectName returns in fromJson, and index i owns bit i of
     * the mask (key 0 is value 1, key 25 is 33554432). Inserting or reordering a key means
     * changing the when branches, the bit values and the all-present constant together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar",
        "avatar_detail",
        "card_num",
        "collect_num",
        "bot_id",
        "bot_name",
        "c_time",
        "category",
        "chat_example",
        "description",
        "first_message",
        "gender",
        "id",
        "name",
        "personality",
        "character_name",
        "privacy",
        "reject_msg",
        "scenario",
        "status",
        "search_tag",
        "type",
        "u_time",
        "user_id",
        "scenario_list",
        "cover_image"
    )

    /**
     * One String delegate shared by every String property, not only avatar.
     */
    private val avatarAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "avatar")

    /**
     * Shared by every Int property, not only cardNum.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "cardNum")

    /**
     * Built from a parameterized List<RoleScen> type so each array element is decoded as a
     * RoleScen.
     */
    private val scenListAdapter: JsonAdapter<List<RoleScen>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoleScen::class.java), emptySet(), "scenList")

    /**
     * Delegate for the cover_image object.
     */
    private val coverImageAdapter: JsonAdapter<ImageUrlData> =
        moshi.adapter(ImageUrlData::class.java, emptySet(), "coverImage")

    /**
     * Reads one JSON object into a MyRole. The locals start as null or 0 only as placeholders, and
     * a value counts only where its mask bit has been cleared. An explicit JSON null for any
     * present key is rejected through Util.unexpectedNull, which names both the property and the
     * JSON key, instead of falling back to a default.
     */
    override fun fromJson(reader: JsonReader): MyRole {
        var avatar: String? = null
        var avatarDetail: String? = null
        var cardNum: Int? = 0
        var collectNum: Int? = 0
        var botId: Int? = 0
        var botName: String? = null
        var cTime: String? = null
        var category: Int? = 0
        var chatExample: String? = null
        var description: String? = null
        var firstMessage: String? = null
        var gender: Int? = 0
        var id: Int? = 0
        var name: String? = null
        var personality: String? = null
        var characterName: String? = null
        var privacy: Int? = 0
        var rejectMsg: String? = null
        var scenario: String? = null
        var status: Int? = 0
        var searchTag: String? = null
        var type: Int? = 0
        var uTime: String? = null
        var userId: Int? = 0
        var scenList: List<RoleScen>? = null
        var coverImage: ImageUrlData? = null
        // Starts with every bit set, and bit i is cleared when option i is read, so a set bit
        // means that key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched by position in options. If the input repeats a key, the later value
            // overwrites the earlier one and its bit simply stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1 and are dropped together with their whole value,
                    // however nested, so extra keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avatar = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                    // 1.inv() has every bit set except bit 0, so this clears only the avatar bit.
                    mask = mask and 1.inv()
                }
                1 -> {
                    avatarDetail = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatarDetail", "avatar_detail", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    cardNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardNum", "card_num", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    collectNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("collectNum", "collect_num", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    botId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("botId", "bot_id", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    botName = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("botName", "bot_name", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    cTime = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cTime", "c_time", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    category = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    chatExample = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chatExample", "chat_example", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    description = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    firstMessage = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstMessage", "first_message", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    gender = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gender", "gender", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    name = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    // The error names the property intro, and toJson reads value.intro for this
                    // same key.
                    personality = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("intro", "personality", reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    characterName = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("characterName", "character_name", reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    privacy = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("privacy", "privacy", reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    rejectMsg = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rejectMsg", "reject_msg", reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    scenario = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scenario", "scenario", reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    searchTag = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("searchTag", "search_tag", reader)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    // The error names the property nsfw, matching value.nsfw, which toJson writes
                    // under the type key.
                    type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nsfw", "type", reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    uTime = avatarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uTime", "u_time", reader)
                    mask = mask and 4194304.inv()
                }
                23 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask = mask and 8388608.inv()
                }
                24 -> {
                    scenList = scenListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scenList", "scenario_list", reader)
                    mask = mask and 16777216.inv()
                }
                25 -> {
                    coverImage = coverImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coverImage", "cover_image", reader)
                    mask = mask and 33554432.inv()
                }
            }
        }
        // Consumes the closing brace after the loop, so the reader sits past this object for any
        // enclosing parse.
        reader.endObject()
        // -67108864 equals ~(2^26 - 1), so its low 26 bits are all clear: every key was present,
        // and the casts and !! below cannot fail. Example: if only card_num was missing, bit 2
        // (value 4) stays set and the mask is -67108860, so the reflective branch runs.
        if (mask == -67108864) {
            // All parameters with defaults are set, invoke the constructor directly
            return MyRole(
                avatar as String,
                avatarDetail as String,
                cardNum!!,
                collectNum!!,
                botId!!,
                botName as String,
                cTime as String,
                category!!,
                chatExample as String,
                description as String,
                firstMessage as String,
                gender!!,
                id!!,
                name as String,
                personality as String,
                characterName as String,
                privacy!!,
                rejectMsg as String,
                scenario as String,
                status!!,
                searchTag as String,
                type!!,
                uTime as String,
                userId!!,
                scenList as List<RoleScen>,
                coverImage as ImageUrlData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor since there is a parameter with
            // a default
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MyRole> = this.cachedConstructor ?: MyRole::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                ImageUrlData::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // The getDeclaredConstructor list above must give MyRole's constructor parameter types
            // in order, then the int mask and the marker type; otherwise the lookup throws
            // NoSuchMethodException. Passing the mask tells that constructor which parameters to
            // replace with their declared defaults: each set bit selects the parameter at that
            // position, so the placeholder null or 0 passed for a missing key is ignored. The
            // trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                avatar,
                avatarDetail,
                cardNum,
                collectNum,
                botId,
                botName,
                cTime,
                category,
                chatExample,
                description,
                firstMessage,
                gender,
                id,
                name,
                personality,
                characterName,
                privacy,
                rejectMsg,
                scenario,
                status,
                searchTag,
                type,
                uTime,
                userId,
                scenList,
                coverImage,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property unconditionally, in the same order as the options list, through the
     * same shared delegates used for reading. A null value throws, so callers that must write null
     * have to wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MyRole?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        avatarAdapter.toJson(writer, value.avatar)
        writer.name("avatar_detail")
        avatarAdapter.toJson(writer, value.avatarDetail)
        writer.name("card_num")
        intAdapter.toJson(writer, value.cardNum)
        writer.name("collect_num")
        intAdapter.toJson(writer, value.collectNum)
        writer.name("bot_id")
        intAdapter.toJson(writer, value.botId)
        writer.name("bot_name")
        avatarAdapter.toJson(writer, value.botName)
        writer.name("c_time")
        avatarAdapter.toJson(writer, value.cTime)
        writer.name("category")
        intAdapter.toJson(writer, value.category)
        writer.name("chat_example")
        avatarAdapter.toJson(writer, value.chatExample)
        writer.name("description")
        avatarAdapter.toJson(writer, value.description)
        writer.name("first_message")
        avatarAdapter.toJson(writer, value.firstMessage)
        writer.name("gender")
        intAdapter.toJson(writer, value.gender)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        avatarAdapter.toJson(writer, value.name)
        writer.name("personality")
        // The personality key is filled from the intro property.
        avatarAdapter.toJson(writer, value.intro)
        writer.name("character_name")
        avatarAdapter.toJson(writer, value.characterName)
        writer.name("privacy")
        intAdapter.toJson(writer, value.privacy)
        writer.name("reject_msg")
        avatarAdapter.toJson(writer, value.rejectMsg)
        writer.name("scenario")
        avatarAdapter.toJson(writer, value.scenario)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("search_tag")
        avatarAdapter.toJson(writer, value.searchTag)
        writer.name("type")
        // The type key is filled from the nsfw property.
        intAdapter.toJson(writer, value.nsfw)
        writer.name("u_time")
        avatarAdapter.toJson(writer, value.uTime)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("scenario_list")
        // Written through the List<RoleScen> delegate, which emits a JSON array.
        scenListAdapter.toJson(writer, value.scenList)
        writer.name("cover_image")
        coverImageAdapter.toJson(writer, value.coverImage)
        writer.endObject()
    }

    /**
     * Builds the label with an initial capacity of 28 characters.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("MyRole").append(')')
    }
}
