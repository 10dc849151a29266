/*
 * Converts SmartCreateRole to and from JSON by hand. It reads keys through a fixed options table
 * into local nullable slots, then builds the object from them. Absent keys fall back to the data
 * class defaults of empty string or zero, but an explicit JSON null for any known key fails.
 * Writing always emits all seven keys in a fixed order, including personality for the intro
 * property.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmartCreateRoleJsonAdapter(moshi: Moshi) : JsonAdapter<SmartCreateRole>() {

    /**
     * Order matters: selectName returns the index of the matched key in this table, and the when
     * branches in fromJson assume exactly this sequence.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "gender", "personality", "scenario", "first_msg", "example_chat", "description"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "gender"
    )

    override fun fromJson(reader: JsonReader): SmartCreateRole {
        var name: String? = null
        var gender: Int? = null
        var intro: String? = null
        var scenario: String? = null
        var firstMsg: String? = null
        var exampleChat: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value throws instead of defaulting; for
                // example {"name":null} fails, while {} yields name "".
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                2 -> intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "personality", reader)
                3 -> scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario", "scenario", reader)
                4 -> firstMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstMsg", "first_msg", reader)
                5 -> exampleChat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exampleChat", "example_chat", reader)
                6 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown keys return -1 and are dropped, so {"name":"A","extra":1} reads as
                    // name A and gender 0.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Slots that are still null here never appeared in the input, so they take the same
        // defaults the data class declares.
        return SmartCreateRole(
            name = name ?: "",
            gender = gender ?: 0,
            intro = intro ?: "",
            scenario = scenario ?: "",
            firstMsg = firstMsg ?: "",
            exampleChat = exampleChat ?: "",
            description = description ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: SmartCreateRole?) {
        if (value == null) {
            // Only non-null values can be written, so callers must wrap the adapter with nullSafe
            // to emit JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("gender"); intAdapter.toJson(writer, value.gender)
        writer.name("personality"); stringAdapter.toJson(writer, value.intro)
        writer.name("scenario"); stringAdapter.toJson(writer, value.scenario)
        writer.name("first_msg"); stringAdapter.toJson(writer, value.firstMsg)
        writer.name("example_chat"); stringAdapter.toJson(writer, value.exampleChat)
        writer.name("description"); stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SmartCreateRole)"
}
