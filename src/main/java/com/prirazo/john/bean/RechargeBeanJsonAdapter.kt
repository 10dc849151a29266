/*
 * Converts RechargeBean to and from JSON. Reading matches keys by options index, keeps values in
 * locals and clears a mask bit per property seen. It then builds the object with the primary
 * constructor when all four keys appeared, or else with the Kotlin defaults constructor, which is
 * looked up once and cached. The event list goes through a parameterized List adapter from Moshi.
 * Writing always emits all four keys, with countdownAdapter also serving firstTimestamp.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RechargeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RechargeBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("act_list", "countdown",
        "first_time", "first_timestamp")

    /**
     * Built from the parameterized type List<RechargeEvent>, so element parsing is delegated to
     * whatever adapter Moshi resolves for RechargeEvent.
     */
    private val actListAdapter: JsonAdapter<List<RechargeEvent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RechargeEvent::class.java), emptySet(), "actList")

    private val countdownAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "countdown")

    private val firstTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstTime")

    @Volatile
    private var constructorRef: Constructor<RechargeBean>? = null

    /**
     * Unknown keys are skipped, and a key seen twice overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): RechargeBean {
        var actList: List<RechargeEvent>? = null
        var countdown: Int? = 0
         var firstTimestamp: Int? = 0
        var firstTime: String? = null
        // Bits 0 to 3 correspond to actList, countdown, firstTime and firstTimestamp, matching the
        // options indices; each read clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actList = actListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actList", "act_list",
                            reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    countdown = countdownAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countdown",
                            "countdown", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    firstTime = firstTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstTime",
                            "first_time", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // Shares countdownAdapter because both are Int; a JSON null throws rather than
                    // defaulting to zero.
                    firstTimestamp = countdownAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("firstTimestamp", "first_timestamp", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a body holding only countdown ends with mask 0xfffffffd, so the reflective path
        // fills actList with an empty list and the strings and timestamp with their defaults.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RechargeBean(
                actList = actList as List<RechargeEvent>,
                countdown = countdown!!,
                firstTime = firstTime as String,
                firstTimestamp = firstTimestamp!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    RechargeBean::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor was found with List erased to its raw class; the arguments here
            // follow its order: four properties, the mask, then the marker.
            return localConstructor.newInstance(
                    actList,
                    countdown,
                    firstTime,
                    firstTimestamp,
                    mask, // Mask indicating which arguments are absent
                    null // The marker param for synthetic constructors
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RechargeBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_list")
        actListAdapter.toJson(writer, value.actList)
        writer.name("countdown")
        countdownAdapter.toJson(writer, value.countdown)
        writer.name("first_time")
        firstTimeAdapter.toJson(writer, value.firstTime)
        writer.name("first_timestamp")
        countdownAdapter.toJson(writer, value.firstTimestamp)
        writer.endObject()
    }

    /**
     * Capacity 34 equals the length of the produced text.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("RechargeBean").append(')') }
}
