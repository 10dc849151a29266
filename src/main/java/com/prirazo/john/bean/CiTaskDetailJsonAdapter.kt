/*
 * Converts CiTaskDetail to and from JSON for Moshi without reflection over fields. fromJson
 * matches each key against a fixed option list, reads the value with a type-specific delegate
 * adapter and clears one bit in a mask per property found. If every property arrived, it calls the
 * normal constructor; otherwise it calls the data class's synthetic default-arguments constructor
 * through reflection, passing the mask so the Kotlin defaults fill the missing fields. toJson
 * always writes all nine keys in declaration order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CiTaskDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CiTaskDetail>() {

    /**
     * The position of each name here is the index that selectName returns, and it must line up
     * with the when branches and with the mask bit of the same number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "model",
        "style",
        "gender",
        "age",
        "height",
        "workflow_type",
        "is_nsfw",
        "text_input",
        "param"
    )

    /**
     * One String adapter serves model, age, height, workflow_type and text_input; the last
     * argument only labels the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "model"
    )

    /**
     * MutableMap is requested so Kotlin maps it to java.util.Map, the raw type Moshi's built-in
     * map adapter handles.
     */
    private val styleMapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "styleValue"
    )

    /**
     * A primitive int adapter, shared by gender and is_nsfw, so a JSON null fails with
     * unexpectedNull instead of becoming 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "gender"
    )

    private val paramAdapter: JsonAdapter<CreateKeyword> = moshi.adapter(
        CreateKeyword::class.java,
        emptySet(),
        "param"
    )

    @Volatile
    private var cachedConstructor: Constructor<CiTaskDetail>? = null

    override fun fromJson(
        reader: JsonReader
    ): CiTaskDetail {

        // All 32 bits start set; bit i is cleared when property i (in constructor order) is read,
        // so a set bit later means "use the default".
        var mask = -1

        var model: String? = null
        var style: Map<String, String>? = null
        // Placeholder only: if gender is absent its bit stays set and the constructor default 2
        // replaces this 0.
        var gender = 0
        var age: String? = null
        var height: String? = null
        var workflow: String? = null
        var nsfw = 0
        var text: String? = null
        var param: CreateKeyword? = null

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    model = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "model",
                            "model",
                            reader
                        )

                    // Clears bit 0 (model); the other branches clear bits 1 through 8 in the same
                    // way.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    style = styleMapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "styleValue",
                            "style",
                            reader
                        )

                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    gender = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "gender",
                            "gender",
                            reader
                        )

                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    age = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "age",
                            "age",
                            reader
                        )

                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    height = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "height",
                            "height",
                            reader
                        )

                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    workflow = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "workflow",
                            "workflow_type",
                            reader
                        )

                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    nsfw = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "nsfwInt",
                            "is_nsfw",
                            reader
                        )

                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "userInputText",
                            "text_input",
                            reader
                        )

                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    param = paramAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "param_",
                            "param",
                            reader
                        )

                    mask = mask and 0xfffffeff.toInt()
                }

                -1 -> {
                    // An unknown key is skipped along with its whole value, nested objects
                    // included, so extra server fields do no harm.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Equals -1 with the low nine bits cleared, meaning all nine keys were present. For
        // example, JSON with only model and style leaves the mask at 0xfffffffc, with bits 2 to 8
        // still set, so it falls through to the reflective path.
        if (mask == 0xfffffe00.toInt()) {
            return CiTaskDetail(
                model = model as String,
                styleValue = style as Map<String, String>,
                gender = gender,
                age = age as String,
                height = height as String,
                workflow = workflow as String,
                nsfwInt = nsfw,
                userInputText = text as String,
                param = param as CreateKeyword
            )
        }

        // Some properties were absent: the synthetic constructor fills them with defaults chosen by the mask
        var constructor = cachedConstructor

        if (constructor == null) {

            // Kotlin's synthetic constructor takes the nine properties, then the int mask, then a
            // DefaultConstructorMarker; the parameter types must match that signature exactly or
            // the lookup throws.
            constructor =
                CiTaskDetail::class.java.getDeclaredConstructor(
                    String::class.java,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    CreateKeyword::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

            cachedConstructor = constructor
        }

        // Absent properties are passed as null or 0. The constructor ignores those slots because
        // their mask bits are set, and the trailing null fills the marker parameter.
        return constructor.newInstance(
            model,
            style,
            gender,
            age,
            height,
            workflow,
            nsfw,
            text,
            param,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CiTaskDetail?
    ) {

        // Null values are rejected; callers that need nulls must wrap the adapter with nullSafe().
        val v = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        // Every key is written on each call, defaults included, so output never relies on a
        // reader's defaults.
        writer.name("model")
        stringAdapter.toJson(writer, v.model)

        writer.name("style")
        styleMapAdapter.toJson(writer, v.styleValue)

        writer.name("gender")
        intAdapter.toJson(writer, v.gender)

        writer.name("age")
        stringAdapter.toJson(writer, v.age)

        writer.name("height")
        stringAdapter.toJson(writer, v.height)

        writer.name("workflow_type")
        stringAdapter.toJson(writer, v.workflow)

        writer.name("is_nsfw")
        intAdapter.toJson(writer, v.nsfwInt)

        writer.name("text_input")
        stringAdapter.toJson(writer, v.userInputText)

        writer.name("param")
        paramAdapter.toJson(writer, v.param)

        writer.endObject()
    }

    /**
     * The label shown when the adapter itself is logged or printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CiTaskDetail)"
    }
}
