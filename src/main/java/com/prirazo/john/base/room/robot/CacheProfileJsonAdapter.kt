/*
 * Converts CacheProfile values to and from JSON objects with Moshi, mapping each of 25 JSON keys
 * to one constructor parameter. Reading finds each key's index in the options table, decodes the
 * value with one of five shared delegate adapters, and clears that index's bit in a mask. If every
 * property arrived, the primary constructor is called directly. Otherwise a reflectively found
 * default-arguments constructor, cached in constructorRef, fills in the missing ones from
 * CacheProfile's defaults. Writing emits all 25 keys under the same names, so its output reads
 * back with every bit cleared.
 */
package com.prirazo.john.base.room.robot

import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.bean.Scenario
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to look up delegate adapters. After construction the
 * adapter keeps no per-call state apart from the cached constructor, so one instance can serve
 * many reads and writes.
 */
class CacheProfileJsonAdapter(moshi: Moshi) : JsonAdapter<CacheProfile>() {
    /**
     * selectName returns a key's position in this list. The when branches in fromJson and the bit
     * positions in mask0 follow the same numbering, so reordering, adding or removing an entry
     * means renumbering those branches, the 0xfe000000 check and both constructor calls together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cache_id",
        "avatar",
        "id",
        "intimacy_value",
        "can_get_image",
        "scenario",
        "name",
        "card_num",
        "personality",
        "point",
        "gender",
        "is_collect",
        "collectNum",
        "background_img",
        "chat_mode",
        "chat_name",
        "chat_gender",
        "chat_dec",
        "user_name",
        "user_id",
        "tag_list",
        "card_list",
        "ic_cp",
        "scenario_list",
        "default_scenario_id",
    )
    /**
     * One String adapter serves every String property. The name passed is only the first property
     * that uses it and does not limit where it is applied.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cacheId")
    /**
     * Integer.TYPE requests the adapter for primitive int. It is shared by all eleven Int
     * properties, from id to defaultScenarioId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "id")
    /**
     * Shared by the three Boolean properties: canGetImage, hasChatMode and isCp.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "canGetImage")
    /**
     * A parameterized List<CardItemInfo> type, so decoding each element is handed to whatever
     * adapter Moshi resolves for CardItemInfo.
     */
    private val cardListAdapter: JsonAdapter<List<CardItemInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CardItemInfo::class.java,
            ),
            emptySet(),
            "cards",
        )
    /**
     * Built the same way as cardListAdapter, but each element is decoded by the adapter Moshi
     * resolves for Scenario.
     */
    private val scenarioListAdapter: JsonAdapter<List<Scenario>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Scenario::class.java,
            ),
            emptySet(),
            "scenarioList",
        )

    @Volatile
    private var constructorRef: Constructor<CacheProfile>? = null

    override

    /**
     * Reads one JSON object into a CacheProfile. Keys may come in any order, unknown keys are
     * ignored, and an explicit JSON null for a known key fails. A key that appears twice keeps its
     * last value, and its mask bit is simply cleared again.
     */
    fun fromJson(reader: JsonReader): CacheProfile {
        var cacheId: String? = null
        var avatar: String? = null
        // These primitive starting values never reach CacheProfile for a missing key. That key's
        // bit stays set, and the default-arguments constructor then uses CacheProfile's own
        // default instead of this 0 or false.
        var id: Int = 0
        var intimacyValue: Int = 0
        var canGetImage: Boolean = false
        var scenario: String? = null
        var name: String? = null
        var cardNum: Int = 0
        var personality: String? = null
        var point: Int = 0
        var gender: Int = 0
        var isCollect: Int = 0
        var collectNum: Int = 0
        var background: String? = null
        var hasChatMode: Boolean = false
        var chatName: String? = null
        var chatGender: Int = 0
        var chatDec: String? = null
        var userName: String? = null
        var userId: Int = 0
        var roleTag: String? = null
        var cards: List<CardItemInfo>? = null
        var isCp: Boolean = false
        var scenarioList: List<Scenario>? = null
        var defaultScenarioId: Int = 0
        // A set bit marks a property that was not read and keeps its default value.
        var mask0 = -1
        // Fails unless the next token opens an object. A JSON null or an array at this position
        // never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matched index from options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value are consumed, including any nested
                    // object or array, so the next iteration starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here makes Util.unexpectedNull build an exception naming both
                    // the Kotlin property and the JSON key, and the throw ends the read. The same
                    // pattern guards every branch below.
                    cacheId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cacheId",
                        "cache_id",
                        reader,
                    )
                    // (1 shl 0).inv() is 0xFFFFFFFE, so only bit 0 is cleared. Branch n clears bit
                    // n, matching the key's position in options.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatar",
                        "avatar",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    intimacyValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "intimacyValue",
                        "intimacy_value",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    canGetImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canGetImage",
                        "can_get_image",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scenario",
                        "scenario",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    cardNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardNum",
                        "card_num",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    personality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "personality",
                        "personality",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "point",
                        "point",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gender",
                        "gender",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    isCollect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCollect",
                        "is_collect",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    collectNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "collectNum",
                        "collectNum",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    // The JSON key background_img fills the property background; the two names
                    // differ, so the branch index, not the name, decides where the value goes.
                    background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "background",
                        "background_img",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    // The JSON key chat_mode is read as a Boolean into hasChatMode, not as a
                    // number or string.
                    hasChatMode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasChatMode",
                        "chat_mode",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    chatName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chatName",
                        "chat_name",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    chatGender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chatGender",
                        "chat_gender",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    chatDec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chatDec",
                        "chat_dec",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userName",
                        "user_name",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "user_id",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    // tag_list is decoded with the String adapter, so a JSON array under this key
                    // fails inside stringAdapter rather than becoming a list.
                    roleTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "roleTag",
                        "tag_list",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    // An empty JSON array is accepted and gives an empty list. Only an explicit
                    // null reaches the throw.
                    cards = cardListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cards",
                        "card_list",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 21).inv()
                }

                22 -> {
                    // The JSON key for isCp is ic_cp, and toJson writes the same spelling, so the
                    // two directions stay matched.
                    isCp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCp",
                        "ic_cp",
                        reader,
                    )
                    mask0 = mask0 and (1 shl 22).inv()
                }

                23 -> {
                    // Decoded like cards, with each element handed to the Scenario adapter. A null
                    // list throws, while an empty array is kept.
                    scenarioList = scenarioListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "scenarioList",
                            "scenario_list",
                            reader,
                        )
                    mask0 = mask0 and (1 shl 23).inv()
                }

                24 -> {
                    defaultScenarioId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "defaultScenarioId",
                            "default_scenario_id",
                            reader,
                        )
                    mask0 = mask0 and (1 shl 24).inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned just after this object for any
        // enclosing reader.
        reader.endObject()
        // mask0 starts at -1 (all 32 bits set), and 25 keys can clear bits 0 through 24. With
        // every key present, only bits 25 to 31 remain, which is 0xFE000000. The casts below then
        // hold because each property was either assigned a non-null value or the read threw.
        if (mask0 == 0xfe000000.toInt()) {
            // Every property was read, so the primary constructor is used.
            return CacheProfile(
                cacheId = cacheId as String,
                avatar = avatar as String,
                id = id,
                intimacyValue = intimacyValue,
                canGetImage = canGetImage,
                scenario = scenario as String,
                name = name as String,
                cardNum = cardNum,
                personality = personality as String,
                point = point,
                gender = gender,
                isCollect = isCollect,
                collectNum = collectNum,
                background = background as String,
                hasChatMode = hasChatMode,
                chatName = chatName as String,
                chatGender = chatGender,
                chatDec = chatDec as String,
                userName = userName as String,
                userId = userId,
                roleTag = roleTag as String,
                cardList = cards as List<CardItemInfo>,
                isCp = isCp,
                scenarioList = scenarioList as List<Scenario>,
                defaultScenarioId = defaultScenarioId,
            )
        }
        // Missing properties take their defaults through the synthetic default-arguments constructor.
        val localConstructor: Constructor<CacheProfile> = this.constructorRef
            ?: CacheProfile::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                java.lang.Boolean.TYPE,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                java.lang.Boolean.TYPE,
                String::class.java,
                Integer.TYPE,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                String::class.java,
                List::class.java,
                java.lang.Boolean.TYPE,
                List::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Just above, the constructor is looked up once and kept in constructorRef. It takes the
        // 25 values in declaration order, then mask0, then a null marker. For each set bit, Kotlin
        // ignores the value passed (null or 0) and evaluates that parameter's default. Example:
        // JSON lacking only avatar leaves mask0 at 0xFE000002, so only avatar takes its default.
        // The parameter type list there must match CacheProfile's constructor exactly.
        return localConstructor.newInstance(
            cacheId,
            avatar,
            id,
            intimacyValue,
            canGetImage,
            scenario,
            name,
            cardNum,
            personality,
            point,
            gender,
            isCollect,
            collectNum,
            background,
            hasChatMode,
            chatName,
            chatGender,
            chatDec,
            userName,
            userId,
            roleTag,
            cards,
            isCp,
            scenarioList,
            defaultScenarioId,
            mask0,
            null,
        )
    }

    override
    /**
     * Writes all 25 keys every time, in the order of options and under the same JSON names, so
     * fromJson can read the output through the primary constructor.
     */
    fun toJson(writer: JsonWriter, value_: CacheProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each value goes through the same shared delegate adapter that reads it, so strings,
        // ints, booleans and lists are written in the form fromJson expects.
        writer.name("cache_id")
        stringAdapter.toJson(writer, value_.cacheId)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("intimacy_value")
        intAdapter.toJson(writer, value_.intimacyValue)
        writer.name("can_get_image")
        booleanAdapter.toJson(writer, value_.canGetImage)
        writer.name("scenario")
        stringAdapter.toJson(
            writer,
            value_.scenario,
        )
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("card_num")
        intAdapter.toJson(writer, value_.cardNum)
        writer.name("personality")
        stringAdapter.toJson(
            writer,
            value_.personality,
        )
        writer.name("point")
        intAdapter.toJson(writer, value_.point)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("is_collect")
        intAdapter.toJson(writer, value_.isCollect)
        writer.name("collectNum")
        intAdapter.toJson(writer, value_.collectNum)
        writer.name("background_img")
        // Written under background_img, the same key that branch 13 of fromJson reads into
        // background.
        stringAdapter.toJson(
            writer,
            value_.background,
        )
        writer.name("chat_mode")
        booleanAdapter.toJson(writer, value_.hasChatMode)
        writer.name("chat_name")
        stringAdapter.toJson(writer, value_.chatName)
        writer.name("chat_gender")
        intAdapter.toJson(writer, value_.chatGender)
        writer.name("chat_dec")
        stringAdapter.toJson(writer, value_.chatDec)
        writer.name("user_name")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("tag_list")
        // roleTag goes out as a single string under tag_list, matching how branch 20 reads it.
        stringAdapter.toJson(
            writer,
            value_.roleTag,
        )
        writer.name("card_list")
        // The list is written through cardListAdapter, which hands each element to the
        // CardItemInfo adapter, the reverse of branch 21.
        cardListAdapter.toJson(
            writer,
            value_.cardList,
        )
        writer.name("ic_cp")
        booleanAdapter.toJson(writer, value_.isCp)
        writer.name("scenario_list")
        scenarioListAdapter.toJson(
            writer,
            value_.scenarioList,
        )
        writer.name("default_scenario_id")
        intAdapter.toJson(
            writer,
            value_.defaultScenarioId,
        )
        writer.endObject()
    }

    override
    /**
     * Produces GeneratedJsonAdapter(CacheProfile), which is 21 + 12 + 1 = 34 characters, exactly
     * the builder's starting capacity, so the builder never grows.
     */
    fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(")
            append("CacheProfile")
            append(')')
        }
}
