/*
 * Converts JSON objects with snake_case keys to and from ChatListBean instances for Moshi. Reading
 * matches each key against a fixed name table and hands the value to a per-type delegate adapter.
 * It records which properties were seen in two 32-bit masks, then builds the bean either through
 * its primary constructor or through a constructor that applies declared defaults for the unseen
 * ones. Writing emits every property in the same key order. The name table, the when branches, the
 * mask bits, both constructor argument lists and the writer must stay in the same property order,
 * so a change to one needs the same change in all of them.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are fetched from the Moshi instance once, at construction. The reflective
 * constructor is looked up lazily on the first read that lacks a property and is then reused, so
 * one adapter instance can serve every ChatListBean conversion.
 */
class ChatListBeanJsonAdapter (moshi: Moshi) :
JsonAdapter<ChatListBean>() {

    /**
     * Reads exactly one JSON object. Keys not in the name table are skipped. A JSON null for any
     * property except chat_model, user_info and tag_list throws an exception that names both the
     * Kotlin property and the JSON key. If a key appears twice, the later value wins and its mask
     * bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): ChatListBean? {
          // These starting values are only placeholders that make the locals definitely assigned.
          // When a property is absent, its mask bit stays set and the constructor's own default
          // replaces whatever is passed here, so changing these values has no effect on the
          // result.
          var aiType: Int? = 0
          var appId: Int? = 0
          var appName: String? = null
          var avatar: Map<String, String>? = null
          var avatarDetail: String? = null
          var backgroundImg: String? = null
          var botId: Int? = 0
          var brainwashTemplateId: Int? = 0
          var cTime: String? = null
          var cardNum: Int? = 0
          var category: Int? = 0
          var chatDec: String? = null
          var chatExample: String? = null
          var chatGender: Int? = 0
          var chatModel: Map<String, String>? = null
          var chatName: String? = null
          var chatNum: Int? = 0
          var clickNum: Int? = 0
          var collectNum: Int? = 0
          var coverImage: Map<String, String>? = null
          var description: String? = null
          var draftId: Int? = 0
          var firstMessage: String? = null
          var isCp: Int? = 0
          var gender: Int? = 0
          var id: Int? = 0
          var intimacyValue: Int? = 0
          var isCollect: Boolean? = false
          var isTranslate: Int? = 0
          var isVip: Int? = 0
          var lastChatId: Int? = 0
          var lastReply: String? = null
          var lastReplyTime: String? = null
          var lastReplyTimeInt: Int? = 0
          var minChatNum: Int? = 0
          var name: String? = null
          var personality: String? = null
          var point: Int? = 0
          var proPoint: Int? = 0
          var reallyCollectNum: Int? = 0
          var role: String? = null
          var scenario: String? = null
          var score: Int? = 0
          var searchTag: String? = null
          var showId: Int? = 0
          var sort: Int? = 0
          var star: Int? = 0
          var status: Int? = 0
          var tagIdString: String? = null
          var type: Int? = 0
          var uTime: String? = null
          var unreadNum: Int? = 0
          var userId: Int? = 0
          // userInfo, chatModel and tagList are the only properties whose reads accept a JSON
          // null. They are passed to the constructors without a cast, so null can reach the bean.
          var userInfo: Map<String, String>? = null
          var tagList: List<Map<String, String>>? = null
          // A cleared bit marks a property read from JSON; bits left set take the constructor default
          var mask0 = -1
          // mask0 covers name-table indexes 0 to 31 (bit i for index i). mask1 covers indexes 32
          // to 54, using bit (index - 32), so only its low 23 bits are ever cleared.
          var mask1 = -1

        // Throws if the next token is not the start of an object, so a JSON array or a primitive
        // at this position fails before any property is read.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the position of the key in the options table, or -1 for an
            // unknown key. The branch numbers below are those positions, so reordering the table
            // without reordering the branches would store values into the wrong properties.
            when (reader.selectName(options)) {
                0 -> {
                    // The elvis throw turns a decoded null into a data error for this non-null
                    // property. Otherwise the value is kept and bit 0 is cleared to record that
                    // ai_type was present.
                    aiType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aiType", "ai_type", reader)
                    // Clearing rather than setting bits means a fully read object leaves mask0 at
                    // 0. For example, after this line alone mask0 is -1 with bit 0 cleared, which
                    // is 0xFFFFFFFE.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    appId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName", "app_name", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    // avatar and cover_image share the same map-of-strings delegate. Both must
                    // decode as a JSON object whose values the string adapter accepts.
                    avatar = avatarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    avatarDetail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarDetail", "avatar_detail", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    backgroundImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundImg", "background_img", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    botId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("botId", "bot_id", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    brainwashTemplateId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brainwashTemplateId", "brainwash_template_id", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    cTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cTime", "c_time", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    cardNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNum", "card_num", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    chatDec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatDec", "chat_dec", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    chatExample = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatExample", "chat_example", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    chatGender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatGender", "chat_gender", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    // Unlike the other properties, a JSON null here is stored as is, and the bit
                    // is still cleared. Explicit null therefore overrides any constructor default,
                    // while an absent key keeps the default.
                    chatModel = chatModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    chatName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatName", "chat_name", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    chatNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatNum", "chat_num", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    clickNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickNum", "click_num", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    collectNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectNum", "collect_num", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    coverImage = avatarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImage", "cover_image", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    draftId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draftId", "draft_id", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    firstMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstMessage", "first_message", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    isCp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCp", "is_cp", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    intimacyValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    isCollect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollect", "is_collect", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    isTranslate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTranslate", "is_translate", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    isVip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "is_vip", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    lastChatId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChatId", "last_chat_id", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                // Index 31 is the last position mask0 can hold. Here 1 shl 31 is the sign bit,
                // Int.MIN_VALUE, so its inverse is 0x7FFFFFFF, and clearing it is what lets mask0
                // reach exactly 0.
                31 -> {
                    lastReply = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReply", "last_reply", reader)
                    mask0 = mask0 and (1 shl 31).inv()
                }
                // From index 32 onward the bit positions restart at 0 in mask1. Index 32 maps to
                // mask1 bit 0, index 54 to bit 22.
                32 -> {
                    lastReplyTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReplyTime", "last_reply_time", reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    lastReplyTimeInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReplyTimeInt", "last_reply_time_int", reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    minChatNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minChatNum", "min_chat_num", reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    personality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personality", "personality", reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    proPoint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proPoint", "pro_point", reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    reallyCollectNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reallyCollectNum", "really_collect_num", reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario", "scenario", reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    searchTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchTag", "search_tag", reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    showId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showId", "show_id", reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    star = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("star", "star", reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    tagIdString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagIdString", "tag_id_string", reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                49 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }
                50 -> {
                    uTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uTime", "u_time", reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }
                51 -> {
                    unreadNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadNum", "unread_num", reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }
                52 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask1 = mask1 and (1 shl 20).inv()
                }
                53 -> {
                    // user_info reuses the same nullable map delegate as chat_model. As with
                    // chatModel, null is kept and the presence bit is cleared.
                    userInfo = chatModelAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 21).inv()
                }
                54 -> {
                    // Decodes a JSON array of string-to-string objects. A null value is stored
                    // without an error.
                    tagList = tagListAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 22).inv()
                }


                -1 -> {
                    // An unknown key has not yet been consumed by selectName, so both the name and
                    // its whole value, including any nested object or array, must be skipped to
                    // keep the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }

        // Consumes the closing brace. If it were left out, the reader would be positioned inside
        // this object for whatever reads next.
        reader.endObject()

        // mask1 can only ever have its 23 low bits cleared, so when all 55 keys were read it
        // equals 0xFF800000 (bits 23 to 31 still set). For example, if only "name" (index 35,
        // mask1 bit 3) is missing, mask1 is 0xFF800008 and control falls through to the reflective
        // path. Because every non-null branch above either stored a non-null value or threw, the
        // casts in this call cannot fail when this test passes.
        if (mask0 == 0 && mask1 == 0xff800000.toInt()) {
          // Every property was present, so the primary constructor is called directly
          return ChatListBean(
               aiType as Int,
               appId as Int,
               appName as String,
               avatar as Map<String, String>,
               avatarDetail as String,
               backgroundImg as String,
               botId as Int,
               brainwashTemplateId as Int,
               cTime as String,
               cardNum as Int,
               category as Int,
               chatDec as String,
               chatExample as String,
               chatGender as Int,
               chatModel,
               chatName as String,
               chatNum as Int,
               clickNum as Int,
               collectNum as Int,
               coverImage as Map<String, String>,
               description as String,
               draftId as Int,
               firstMessage as String,
               isCp as Int,
               gender as Int,
               id as Int,
               intimacyValue as Int,
               isCollect as Boolean,
               isTranslate as Int,
               isVip as Int,
               lastChatId as Int,
               lastReply as String,
               lastReplyTime as String,
               lastReplyTimeInt as Int,
               minChatNum as Int,
               name as String,
               personality as String,
               point as Int,
               proPoint as Int,
               reallyCollectNum as Int,
               role as String,
               scenario as String,
               score as Int,
               searchTag as String,
               showId as Int,
               sort as Int,
               star as Int,
               status as Int,
               tagIdString as String,
               type as Int,
               uTime as String,
               unreadNum as Int,
               userId as Int,
               userInfo,
               tagList,
          )
        }

        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<ChatListBean> = this.cachedConstructor
            ?: ChatListBean::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                MutableMap::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                MutableMap::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                MutableMap::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                MutableMap::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.cachedConstructor = it }

        // The two masks tell the constructor which arguments to replace with declared defaults; a
        // set bit means use the default. The final null fills the marker parameter at the end of
        // the signature. For example, with "id" missing, mask0 is 0x02000000, and the placeholder
        // 0 passed for id is discarded in favour of its default.
        return localConstructor.newInstance(
            aiType,
            appId,
            appName,
            avatar,
            avatarDetail,
            backgroundImg,
            botId,
            brainwashTemplateId,
            cTime,
            cardNum,
            category,
            chatDec,
            chatExample,
            chatGender,
            chatModel,
            chatName,
            chatNum,
            clickNum,
            collectNum,
            coverImage,
            description,
            draftId,
            firstMessage,
            isCp,
            gender,
            id,
            intimacyValue,
            isCollect,
            isTranslate,
            isVip,
            lastChatId,
            lastReply,
            lastReplyTime,
            lastReplyTimeInt,
            minChatNum,
            name,
            personality,
            point,
            proPoint,
            reallyCollectNum,
            role,
            scenario,
            score,
            searchTag,
            showId,
            sort,
            star,
            status,
            tagIdString,
            type,
            uTime,
            unreadNum,
            userId,
            userInfo,
            tagList,
            mask0,
            mask1,
            null,
        )
      }



    /**
     * Prepares the 55 key names once so selectName can match them quickly. A name's position here
     * is its branch number in fromJson and, through the masks, its bit, so new keys must be
     * appended consistently in every place that depends on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ai_type",
            "app_id",
            "app_name",
            "avatar",
            "avatar_detail",
            "background_img",
            "bot_id",
            "brainwash_template_id",
            "c_time",
            "card_num",
            "category",
            "chat_dec",
            "chat_example",
            "chat_gender",
            "chat_model",
            "chat_name",
            "chat_num",
            "click_num",
            "collect_num",
            "cover_image",
            "description",
            "draft_id",
            "first_message",
            "is_cp",
            "gender",
            "id",
            "intimacy_value",
            "is_collect",
            "is_translate",
            "is_vip",
            "last_chat_id",
            "last_reply",
            "last_reply_time",
            "last_reply_time_int",
            "min_chat_num",
            "name",
            "personality",
            "point",
            "pro_point",
            "really_collect_num",
            "role",
            "scenario",
            "score",
            "search_tag",
            "show_id",
            "sort",
            "star",
            "status",
            "tag_id_string",
            "type",
            "u_time",
            "unread_num",
            "user_id",
            "user_info",
            "tag_list",
        )

    /**
     * Holds the reflected constructor after its first lookup. Being volatile, a value stored by
     * one thread becomes visible to others. Two threads racing on the first lookup both find the
     * same constructor, so the later write is harmless.
     */
    @Volatile
    private var cachedConstructor: Constructor<ChatListBean>? = null
    /**
     * One int delegate decodes and encodes every integer property. The property name passed in is
     * only the one the lookup is made for, and it does not restrict which properties use the
     * adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "aiType")

    /**
     * Shared by every string property, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appName")

    /**
     * Delegate for objects whose keys and values are both strings, used for avatar and
     * cover_image. A JSON value of any other shape is rejected by this adapter during reading.
     */
    private val avatarAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java), emptySet(), "avatar")

    /**
     * The same parameterized type as the avatar delegate, resolved separately. It serves
     * chat_model and user_info, the two map properties that tolerate null.
     */
    private val chatModelAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java), emptySet(), "chatModel")

    /**
     * Used only for is_collect, the one boolean property. It is requested as the primitive type,
     * matching the boolean slot in the reflected constructor signature.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCollect")


    /**
     * Builds the type List<Map<String, String>> so that each element of tag_list is decoded as a
     * string-to-string object.
     */
    private val tagListAdapter: JsonAdapter<List<Map<String, String>>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java), ), emptySet(), "tagList")


    /**
     * Writes one JSON object containing all 55 properties, in the same key order as the name
     * table. Keys are written explicitly here rather than taken from the options table, so a
     * renamed key must be changed in both places.
     */
    override fun toJson(writer: JsonWriter, value: ChatListBean?) {
        // Rejects a null bean outright. A caller that may hold a null bean must wrap this adapter
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name/value pair below must sit between this call and endObject. Writing a value
        // without a preceding name inside the object would make the writer throw.
        writer.beginObject()
        writer.name("ai_type")
        intAdapter.toJson(writer, value.aiType)
        writer.name("app_id")
        intAdapter.toJson(writer, value.appId)
        writer.name("app_name")
        stringAdapter.toJson(writer, value.appName)
        writer.name("avatar")
        avatarAdapter.toJson(writer, value.avatar)
        writer.name("avatar_detail")
        stringAdapter.toJson(writer, value.avatarDetail)
        writer.name("background_img")
        stringAdapter.toJson(writer, value.backgroundImg)
        writer.name("bot_id")
        intAdapter.toJson(writer, value.botId)
        writer.name("brainwash_template_id")
        intAdapter.toJson(writer, value.brainwashTemplateId)
        writer.name("c_time")
        stringAdapter.toJson(writer, value.cTime)
        writer.name("card_num")
        intAdapter.toJson(writer, value.cardNum)
        writer.name("category")
        intAdapter.toJson(writer, value.category)
        writer.name("chat_dec")
        stringAdapter.toJson(writer, value.chatDec)
        writer.name("chat_example")
        stringAdapter.toJson(writer, value.chatExample)
        writer.name("chat_gender")
        intAdapter.toJson(writer, value.chatGender)
        writer.name("chat_model")
        // chatModel may be null. Whether a null value is written as an explicit null or dropped
        // along with its key depends on the writer's serializeNulls setting.
        chatModelAdapter.toJson(writer, value.chatModel)
        writer.name("chat_name")
        stringAdapter.toJson(writer, value.chatName)
        writer.name("chat_num")
        intAdapter.toJson(writer, value.chatNum)
        writer.name("click_num")
        intAdapter.toJson(writer, value.clickNum)
        writer.name("collect_num")
        intAdapter.toJson(writer, value.collectNum)
        writer.name("cover_image")
        avatarAdapter.toJson(writer, value.coverImage)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("draft_id")
        intAdapter.toJson(writer, value.draftId)
        writer.name("first_message")
        stringAdapter.toJson(writer, value.firstMessage)
        writer.name("is_cp")
        intAdapter.toJson(writer, value.isCp)
        writer.name("gender")
        intAdapter.toJson(writer, value.gender)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("intimacy_value")
        intAdapter.toJson(writer, value.intimacyValue)
        writer.name("is_collect")
        booleanAdapter.toJson(writer, value.isCollect)
        writer.name("is_translate")
        intAdapter.toJson(writer, value.isTranslate)
        writer.name("is_vip")
        intAdapter.toJson(writer, value.isVip)
        writer.name("last_chat_id")
        intAdapter.toJson(writer, value.lastChatId)
        writer.name("last_reply")
        stringAdapter.toJson(writer, value.lastReply)
        writer.name("last_reply_time")
        stringAdapter.toJson(writer, value.lastReplyTime)
        writer.name("last_reply_time_int")
        intAdapter.toJson(writer, value.lastReplyTimeInt)
        writer.name("min_chat_num")
        intAdapter.toJson(writer, value.minChatNum)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("personality")
        stringAdapter.toJson(writer, value.personality)
        writer.name("point")
        intAdapter.toJson(writer, value.point)
        writer.name("pro_point")
        intAdapter.toJson(writer, value.proPoint)
        writer.name("really_collect_num")
        intAdapter.toJson(writer, value.reallyCollectNum)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.name("scenario")
        stringAdapter.toJson(writer, value.scenario)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("search_tag")
        stringAdapter.toJson(writer, value.searchTag)
        writer.name("show_id")
        intAdapter.toJson(writer, value.showId)
        writer.name("sort")
        intAdapter.toJson(writer, value.sort)
        writer.name("star")
        intAdapter.toJson(writer, value.star)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("tag_id_string")
        stringAdapter.toJson(writer, value.tagIdString)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("u_time")
        stringAdapter.toJson(writer, value.uTime)
        writer.name("unread_num")
        intAdapter.toJson(writer, value.unreadNum)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_info")
        chatModelAdapter.toJson(writer, value.userInfo)
        writer.name("tag_list")
        // tagList may also be null. As with the other nullable properties, the writer's null
        // handling decides whether the tag_list key appears in the output.
        tagListAdapter.toJson(writer, value.tagList)
        // Closes the object opened above. After this the writer is back at the enclosing level,
        // whether that is an array, another object or the top of the document.
        writer.endObject()
    }

    /**
     * Returns a fixed label that identifies this adapter in logs and error messages. It does not
     * include any property values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatListBean)"
    }

}
