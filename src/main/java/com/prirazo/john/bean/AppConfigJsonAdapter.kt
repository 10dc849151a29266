/*
 * Converts AppConfig to and from a JSON object with Moshi. fromJson reads the object in a single
 * pass. It matches each key to its index in options, reads the value with one of the shared
 * per-type adapters, and clears that key's bit in a mask; unknown keys are skipped. If every key
 * appeared, it calls the primary constructor directly. Otherwise it calls Kotlin's synthetic
 * defaults constructor, which is looked up once by reflection and cached, so absent properties
 * take their declared defaults. toJson always writes all thirteen keys, in the same order as
 * options.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppConfig>() {
    /**
     * Each name's index here is both its branch number in fromJson and the bit it clears, so
     * reordering or inserting a name means renumbering both. The key result feeds the adult
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auto_translate",
        "contact_us_url", "customer_service_url",
        "guid_detail", "result", "app_notice",
        "intimacy_gradient_table","bubble_unlock_cost","tts_cost_one_char","cp_unlock_intimacy",
        "moment_cost","download_chat_cost","create_co_image_point")

    /**
     * One Int adapter serves every Int property. The name argument only labels lookup errors in
     * Moshi; it does not tie this adapter to autoTranslate.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "autoTranslate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contactUsUrl")

    private val guidDetailAdapter: JsonAdapter<GuidDetail> =
        moshi.adapter(GuidDetail::class.java, emptySet(), "guidDetail")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "adult")

    /**
     * The element type is the boxed Integer because the arguments of a parameterized type must be
     * reference types.
     */
    private val memoryIntimacyAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "memoryIntimacy")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "ttsCostOneChar")

    @Volatile
    private var constructorRef: Constructor<AppConfig>? = null

    override fun fromJson(reader: JsonReader): AppConfig {
        // All 32 bits start set, and each key that is read clears its own bit, so a bit still set
        // in the low 13 marks an absent property that needs its default. Example: if only
        // auto_translate and result arrive, mask ends as -1 with bits 0x0001 and 0x0010 cleared,
        // which is ~0x11.
        var mask = -1

        // These starting values reach the defaults constructor only for absent keys, and that
        // constructor ignores any argument whose mask bit is set.
        var autoTranslate: Int? = 0
        var contactUsUrl: String? = null
        var customerServiceUrl: String? = null
        var guidDetail: GuidDetail? = null
        var adult: Boolean? = false
        var appNotice: String? = null
        var memoryIntimacy: List<Int>? = null
        var bubbleUnlockCost: Int? = 0
        var ttsCostOneChar: Float? = 0f
        var cpUnlockIntimacy: Int? = 0
        var momentCost: Int? = 0
        var downLoadCost: Int? = 0
        var coShotCost: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a name not in options. A repeated key
            // is read again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default.
                    // The error names the property, the JSON key and the reader's path.
                    autoTranslate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoTranslate","auto_translate", reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    contactUsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactUsUrl",
                        "contact_us_url", reader)
                    mask = mask and 0x0002.inv()
                }
                2 -> {
                    customerServiceUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerServiceUrl",
                        "customer_service_url", reader)
                    mask = mask and 0x0004.inv()
                }
                3 -> {
                    // Unlike every other key, guid_detail accepts null. A JSON null is stored and
                    // the bit is still cleared, so the property becomes null rather than its
                    // default.
                    guidDetail = guidDetailAdapter.fromJson(reader)
                    mask = mask and 0x0008.inv()
                }
                4 -> {
                    // The JSON key result fills the adult property.
                    adult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adult", "result",
                        reader)
                    mask = mask and 0x0010.inv()
                }
                5 -> {
                    appNotice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appNotice", "app_notice", reader)
                    mask = mask and 0x0020.inv()
                }
                6 -> {
                    memoryIntimacy = memoryIntimacyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "memoryIntimacy", "intimacy_gradient_table", reader)
                    mask = mask and 0x0040.inv()
                }
                7 -> {
                    bubbleUnlockCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bubbleUnlockCost",
                        "bubble_unlock_cost", reader)
                    mask = mask and 0x0080.inv()
                }
                8 -> {
                    ttsCostOneChar = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttsCostOneChar",
                        "tts_cost_one_char", reader)
                    mask = mask and 0x0100.inv()
                }
                9 -> {
                    cpUnlockIntimacy = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpUnlockIntimacy",
                        "cp_unlock_intimacy", reader)
                    mask = mask and 0x0200.inv()
                }
                10 -> {
                    momentCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("momentCost",
                        "moment_cost", reader)
                    mask = mask and 0x0400.inv()
                }
                11 -> {
                    downLoadCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downLoadCost",
                        "download_chat_cost", reader)
                    mask = mask and 0x0800.inv()
                }
                12 -> {
                    coShotCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coShotCost",
                        "create_co_image_point", reader)
                    mask = mask and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value must be consumed, so that the next
                    // selectName starts at a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1FFF covers the 13 property bits. Equality means every key was present, so none of the
        // !! below can fail and no defaults are needed.
        return if (mask == 0x1FFF.inv()) {

            AppConfig(
                autoTranslate = autoTranslate!!,
                contactUsUrl = contactUsUrl!!,
                customerServiceUrl = customerServiceUrl!!,
                guidDetail = guidDetail,
                adult = adult!!,
                appNotice = appNotice!!,
                memoryIntimacy = memoryIntimacy!!,
                bubbleUnlockCost=bubbleUnlockCost!!,
                ttsCostOneChar=ttsCostOneChar!!,
                cpUnlockIntimacy=cpUnlockIntimacy!!,
                momentCost=momentCost!!,
                downLoadCost=downLoadCost!!,
                coShotCost=coShotCost!!
            )
        } else {

            // This list must mirror the synthetic constructor: the 13 properties in declaration
            // order, primitives as primitive types, then the Int mask and the marker class. Any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<AppConfig> = this.constructorRef ?:
                    AppConfig::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        GuidDetail::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The mask tells the constructor which arguments to replace with declared defaults,
            // and the trailing null fills the marker slot.
            localConstructor.newInstance(
                autoTranslate,
                contactUsUrl,
                customerServiceUrl,
                guidDetail,
                adult,
                appNotice,
                memoryIntimacy,
                bubbleUnlockCost,
                ttsCostOneChar,
                cpUnlockIntimacy,
                momentCost,
                downLoadCost,
                coShotCost,
                mask,
                null
            )
        }
    }

    /**
     * A null AppConfig throws, so callers who need to write null must wrap this adapter with
     * nullSafe(). A null guidDetail is still handed to its adapter under guid_detail.
     */
    override fun toJson(writer: JsonWriter, value: AppConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("auto_translate")
        this.intAdapter.toJson(writer, value.autoTranslate)
        writer.name("contact_us_url")
        this.stringAdapter.toJson(writer, value.contactUsUrl)
        writer.name("customer_service_url")
        this.stringAdapter.toJson(writer, value.customerServiceUrl)
        writer.name("guid_detail")
        this.guidDetailAdapter.toJson(writer, value.guidDetail)
        writer.name("result")
        this.booleanAdapter.toJson(writer, value.adult)
        writer.name("app_notice")
        this.stringAdapter.toJson(writer, value.appNotice)
        writer.name("intimacy_gradient_table")
        this.memoryIntimacyAdapter.toJson(writer, value.memoryIntimacy)
        writer.name("bubble_unlock_cost")
        this.intAdapter.toJson(writer, value.bubbleUnlockCost)
        writer.name("tts_cost_one_char")
        this.floatAdapter.toJson(writer, value.ttsCostOneChar)
        writer.name("cp_unlock_intimacy")
        this.intAdapter.toJson(writer, value.cpUnlockIntimacy)
        writer.name("moment_cost")
        this.intAdapter.toJson(writer, value.momentCost)
        writer.name("download_chat_cost")
        this.intAdapter.toJson(writer, value.downLoadCost)
        writer.name("create_co_image_point")
        this.intAdapter.toJson(writer, value.coShotCost)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length of the output: 21 characters for the prefix, 9 for
     * AppConfig and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AppConfig").append(')')
    }
}
