/*
 * Converts RoleScen to and from JSON by hand, in the form Moshi codegen produces. fromJson matches
 * each key against a fixed options list and records in a bitmask which of the five constructor
 * fields appeared. When all five appeared it calls the plain constructor; otherwise it calls the
 * Kotlin default-argument constructor, which fills in the declared defaults. It sets isExpanded
 * afterwards. toJson writes all six keys, so its output reads back with the flag intact.
 */
package com.prirazo.john.base.room.cr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 *@description RoleScen 的 Json 适配器
 */
class RoleScenJsonAdapter( moshi: Moshi) : JsonAdapter<RoleScen>() {

    /**
     * Order matters: selectName returns the index into this list, and the when branches 0 to 5 in
     * fromJson are keyed to those indexes.
     */
    private val options = JsonReader.Options.of("relation",
        "scenario",
        "scenario_id",
        "sort",
        "first_message",
        "isExpanded")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "relation")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isExpanded")

    /**
     * Default-argument constructor, looked up by reflection on first use and then reused; volatile
     * so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<RoleScen>? = null

    override fun fromJson(reader: JsonReader): RoleScen {

        var relation: String? = null
        var scenario: String? = null
        // Placeholder values: when a key is absent its mask bit stays set, and the default
        // constructor uses the declared default of -1 instead of this 0.
        var scenarioId: Int? = 0
        var sort: Int? = 0
        var firstMessage: String? = null
        var isExpanded: Boolean? = null

        // All bits start set, and each field that is present clears its own bit; bits 0 to 4
        // follow the order of the constructor parameters.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any known key throws; it does not fall back to the default.
                    relation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relation",
                        "relation",
                        reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
                        "scenario",
                        reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    scenarioId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "scenario_id",
                        reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort",
                        "sort",
                        reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    firstMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstMsg",
                        "first_message",
                        reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    isExpanded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpanded",
                        "isExpanded",
                        reader)
                }
            }
        }
        reader.endObject()
        val roleScen: RoleScen
        // Example: with all five keys present, bits 0 to 4 are cleared, so -1 & ~0x1F = -32. If
        // only sort is missing, bit 3 stays set, the mask is -24, and the else branch runs.
        if (mask == -32){
            roleScen = RoleScen(relation!!, scenario!!, scenarioId!!, sort!!, firstMessage!!)
        }else{
            // 缺少字段时通过带默认值的合成构造函数创建
            val localConstructor: Constructor<RoleScen> = constructorRef ?: RoleScen::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with their
            // declared defaults; the trailing null fills the marker parameter.
            roleScen  = localConstructor.newInstance(relation,scenario,scenarioId,sort,
                firstMessage,mask,null)
        }
        // isExpanded is not a constructor parameter, so it is set here. If the key was absent, the
        // instance keeps false.
        roleScen.isExpanded = (isExpanded ?: roleScen.isExpanded)
        return roleScen
    }

    override fun toJson(writer: JsonWriter, value: RoleScen?) {
        if (value == null) {
            // Null values are rejected; a caller that needs to write null must wrap the adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("relation")
        stringAdapter.toJson(writer, value.relation)
        writer.name("scenario")
        stringAdapter.toJson(writer, value.scenario)
        writer.name("scenario_id")
        intAdapter.toJson(writer, value.id)
        writer.name("sort")
        intAdapter.toJson(writer, value.sort)
        writer.name("first_message")
        stringAdapter.toJson(writer, value.firstMessage)
        writer.name("isExpanded")
        booleanAdapter.toJson(writer, value.isExpanded)

        writer.endObject()
    }

    override fun toString(): String {
        return  "GeneratedJsonAdapter(RoleScen)"
    }

}
