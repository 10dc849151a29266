/*
 * Converts UserInfoData to and from a JSON object whose snake_case keys are listed in options,
 * with one child adapter per value type shared by every property of that type. fromJson reads the
 * object once. It stores each recognised value in a local and clears that property's bit in mask.
 * The mask then decides between calling the primary constructor directly and calling the Kotlin
 * defaults constructor, which is looked up by reflection on first use and cached in
 * constructorRef. toJson writes every property back under the same keys and in options order, so
 * its own output reads back with every bit cleared.
 */
package com.dornetra.chat_base.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every child adapter is obtained from moshi in the property initialisers, so the lookups happen
 * once per adapter instance and later reads and writes only reuse them.
 */
class UserInfoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoData>() {
    /**
     * The position of a key in this list is the value selectName returns, and both the when
     * branches and the mask bits depend on it: key n clears bit 1 shl n, e.g. "vip_level" at index
     * 13 clears 0x2000. Reordering or inserting keys means renumbering the branches and the bits
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_buy_page_max_num",
        "ad_buy_page_num", "ad_chat_page_interval", "ad_normal_max_num", "ad_normal_num", "age",
        "fcm_tag", "gender", "head_img", "id", "name", "is_pay", "email", "vip_level",
        "vip_expire_int", "nsfw_status", "point", "status", "birthday_date", "gender_pop_once",
        "bind_tag_list")

    /**
     * Shared by all fourteen Int properties, not only the one named in the call.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "adBuyPageMaxNum")

    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "fcmTag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "headImg")

    /**
     * Only vip_expire_int goes through this adapter, so that value is read as a 64-bit number
     * while every other number here is an Int.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "vipExpireTime")

    private val tagListAdapter: JsonAdapter<List<TagList>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagList::class.java), emptySet(),
        "tagList")

    @Volatile
    private var constructorRef: Constructor<UserInfoData>? = null


    /**
     * The reader must be at the start of an object. Keys may come in any order, and unknown keys
     * are skipped. A key that is present with JSON null fails the read instead of falling back to
     * a default. A key that is absent leaves its bit set, so the constructor default applies.
     */
    override fun fromJson(reader: JsonReader): UserInfoData {
        // These starting values are placeholders: numbers start at 0, strings and lists at null.
        // They never reach UserInfoData by themselves, because the defaults constructor replaces
        // every argument whose bit is still set with that property's declared default.
        var adBuyPageMaxNum: Int? = 0
        var adBuyPageNum: Int? = 0
        var adChatPageInterval: Int? = 0
        var adNormalMaxNum: Int? = 0
        var adNormalNum: Int? = 0
        var age: Int? = 0
        var fcmTag: List<String>? = null
        var gender: Int? = 0
        var headImg: String? = null
        var id: Int? = 0
        var name: String? = null
        var isPay: Int? = 0
        var email: String? = null
        var vipLevel: Int? = 0
        var vipExpireTime: Long? = 0L
        var nsfwStatus: Int? = 0
        var point: Int? = 0
        var status: Int? = 0
        var birthday: String? = null
        var genderPopOnce: Int? = 0
        var tagList: List<TagList>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching key and returns its index in options. For an
            // unmatched key it returns -1 and leaves the key unread, which is why the -1 branch
            // skips the name before the value.
            when (reader.selectName(options)) {
                0 -> {
                    // If the child adapter returns null for a JSON null, unexpectedNull turns that
                    // into an error naming both the Kotlin property and the JSON key, along with
                    // the reader's path. Every branch below follows this pattern.
                    adBuyPageMaxNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adBuyPageMaxNum", "ad_buy_page_max_num", reader)
                    // ANDing with the inverted bit clears only bit 0. A repeated key reassigns the
                    // local and clears the same bit again, so the last occurrence wins.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    adBuyPageNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adBuyPageNum",
                        "ad_buy_page_num", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    adChatPageInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adChatPageInterval", "ad_chat_page_interval", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    adNormalMaxNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adNormalMaxNum", "ad_normal_max_num", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    adNormalNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adNormalNum",
                        "ad_normal_num", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    fcmTag = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fcmTag",
                        "fcm_tag", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
                        reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    headImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headImg",
                        "head_img", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    isPay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPay", "is_pay",
                        reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                        reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    vipLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipLevel",
                        "vip_level", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    vipExpireTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vipExpireTime", "vip_expire_int", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    nsfwStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsfwStatus",
                        "nsfw_status", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
                        reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
                        "birthday_date", reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    genderPopOnce = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "genderPopOnce", "gender_pop_once", reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    // bind_tag_list has the highest index, 20, so 0x100000 is the top one of the
                    // 21 bits that the completeness check looks at.
                    tagList = tagListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagList",
                        "bind_tag_list", reader)
                    mask = mask and 0x100000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested array or object, so
                    // the loop resumes on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Anything after the object is left in the reader for the
        // caller.
        reader.endObject()
        // -2097152 is -1 with its low 21 bits cleared, meaning every key from index 0 to 20 was
        // read at least once. Only then is every local known to be non-null, so the casts cannot
        // fail and the primary constructor runs without reflection.
        if (mask == -2097152) {
            // All properties were present.
            return UserInfoData(
                adBuyPageMaxNum = adBuyPageMaxNum as Int,
                adBuyPageNum = adBuyPageNum as Int,
                adChatPageInterval = adChatPageInterval as Int,
                adNormalMaxNum = adNormalMaxNum as Int,
                adNormalNum = adNormalNum as Int,
                age = age as Int,
                fcmTag = fcmTag as List<String>,
                gender = gender as Int,
                headImg = headImg as String,
                id = id as Int,
                name = name as String,
                isPay = isPay as Int,
                email = email as String,
                vipLevel = vipLevel as Int,
                vipExpireTime = vipExpireTime as Long,
                nsfwStatus = nsfwStatus as Int,
                point = point as Int,
                status = status as Int,
                birthday = birthday as String,
                genderPopOnce = genderPopOnce as Int,
                tagList = tagList as List<TagList>
            )
        }
        // Some properties were absent: the synthetic defaults constructor fills them in.
        val localConstructor: Constructor<UserInfoData> = constructorRef
            ?: UserInfoData::class.java.getDeclaredConstructor(
                Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                Int::class.java, List::class.java, Int::class.java, String::class.java, Int::class.java,
                String::class.java, Int::class.java, String::class.java, Int::class.java,
                Long::class.java, Int::class.java, Int::class.java, Int::class.java, String::class.java,
                Int::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The argument order must match the parameter types in the getDeclaredConstructor call:
        // first the 21 values, then mask, whose set bits tell the constructor which arguments to
        // replace with defaults, then null for the marker. For example, if only "id" is missing,
        // mask is -2097152 or 0x200, which is -2096640. id then takes its declared default and the
        // rest keep their parsed values.
        return localConstructor.newInstance(adBuyPageMaxNum, adBuyPageNum, adChatPageInterval,
            adNormalMaxNum, adNormalNum, age, fcmTag, gender, headImg, id, name, isPay, email,
            vipLevel, vipExpireTime, nsfwStatus, point, status, birthday, genderPopOnce, tagList,
            mask, null)
    }


    /**
     * Writes every property with none skipped, so the output always holds all 21 keys. A null
     * UserInfoData is rejected here, so writing a nullable value needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, matching the index each one has when read back.
        writer.beginObject()
        writer.name("ad_buy_page_max_num")
        intAdapter.toJson(writer, value_.adBuyPageMaxNum)
        writer.name("ad_buy_page_num")
        intAdapter.toJson(writer, value_.adBuyPageNum)
        writer.name("ad_chat_page_interval")
        intAdapter.toJson(writer, value_.adChatPageInterval)
        writer.name("ad_normal_max_num")
        intAdapter.toJson(writer, value_.adNormalMaxNum)
        writer.name("ad_normal_num")
        intAdapter.toJson(writer, value_.adNormalNum)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("fcm_tag")
        stringListAdapter.toJson(writer, value_.fcmTag)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("head_img")
        stringAdapter.toJson(writer, value_.headImg)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("is_pay")
        intAdapter.toJson(writer, value_.isPay)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("vip_level")
        intAdapter.toJson(writer, value_.vipLevel)
        writer.name("vip_expire_int")
        longAdapter.toJson(writer, value_.vipExpireTime)
        writer.name("nsfw_status")
        intAdapter.toJson(writer, value_.nsfwStatus)
        writer.name("point")
        intAdapter.toJson(writer, value_.point)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("birthday_date")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("gender_pop_once")
        intAdapter.toJson(writer, value_.genderPopOnce)
        writer.name("bind_tag_list")
        tagListAdapter.toJson(writer, value_.tagList)
        writer.endObject()
    }


    /**
     * The capacity of 34 equals the length of the returned text,
     * GeneratedJsonAdapter(UserInfoData).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserInfoData").append(')')
    }

}
