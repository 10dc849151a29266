/*
 * Reads and writes CreateKeyword as a JSON object whose fourteen keys each hold an array of
 * strings, all handled by one List<String> adapter. fromJson matches each name against a fixed
 * options table, keeps the list in a local and clears that key's bit in mask0. When all fourteen
 * keys were seen, it builds the object directly. Otherwise it calls CreateKeyword's defaults
 * constructor through reflection, cached in constructorRef, and the mask decides which lists fall
 * back to emptyList(). toJson writes every list under its key in declaration order.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateKeywordJsonAdapter(moshi: Moshi) : JsonAdapter<CreateKeyword>() {

    @Volatile
    private var constructorRef: Constructor<CreateKeyword>? = null

    /**
     * The position of each name is both the selectName result and the bit that branch clears; for
     * example, type_descent at index 7 clears 0x80. This order must match the when branches and
     * the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type_hair_style", "type_hair_color", "type_face", "type_specie", "type_figure",
        "type_breast", "type_skin", "type_descent", "type_action", "type_clothes", "type_scenes",
        "type_angle", "type_distance", "type_sexual_positions"
    )

    /**
     * Built from a parameterized List<String> type, so each element is read through Moshi's String
     * adapter; the name argument only labels lookup errors.
     */
    private val listOfStringAdapter =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "type_hair_style")

    /**
     * A JSON null for any known key throws JsonDataException through Util.unexpectedNull instead
     * of becoming an empty list, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): CreateKeyword? {
        reader.beginObject()
        // The locals start null. A null reaches the defaults constructor only for a key whose bit
        // is still set, and there it is replaced by emptyList().
        var type_hair_style: List<String>? = null
        var type_hair_color: List<String>? = null
        var type_face: List<String>? = null
        var type_specie: List<String>? = null
        var type_figure: List<String>? = null
        var type_breast: List<String>? = null
        var type_skin: List<String>? = null
        var type_descent: List<String>? = null
        var type_action: List<String>? = null
        var type_clothes: List<String>? = null
        var type_scenes: List<String>? = null
        var type_angle: List<String>? = null
        var type_distance: List<String>? = null
        var type_sexual_positions: List<String>? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to the constructor defaults
        var mask0 = -1

        // Each branch must consume exactly one value so that the next selectName call lands on a
        // name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type_hair_style = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_hair_style", "type_hair_style", reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type_hair_color = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_hair_color", "type_hair_color", reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    type_face = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_face", "type_face", reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    type_specie = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_specie", "type_specie", reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    type_figure = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_figure", "type_figure", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    type_breast = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_breast", "type_breast", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    type_skin = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_skin", "type_skin", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    type_descent = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_descent", "type_descent", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    type_action = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_action", "type_action", reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    type_clothes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_clothes", "type_clothes", reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    type_scenes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_scenes", "type_scenes", reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    type_angle = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_angle", "type_angle", reader
                    )
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    type_distance = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_distance", "type_distance", reader
                    )
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    type_sexual_positions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type_sexual_positions", "type_sexual_positions", reader
                    )
                    mask0 = mask0 and 0x2000.inv()
                }
                -1 -> {
                    // Unrecognized keys are skipped along with their values, so extra fields in
                    // the JSON do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFC000 has exactly bits 0 to 13 cleared, which means all fourteen keys were read and
        // every !! holds. Example: {"type_face":["x"]} leaves mask0 at 0xFFFFFFFB, so the
        // reflective path runs and the other thirteen lists default to empty.
        if (mask0 == 0xffffc000.toInt()) {
            return CreateKeyword(
                hairStyles = type_hair_style!!,
                hairColors = type_hair_color!!,
                faces = type_face!!,
                species = type_specie!!,
                figures = type_figure!!,
                breasts = type_breast!!,
                skins = type_skin!!,
                descents = type_descent!!,
                actions = type_action!!,
                clothes = type_clothes!!,
                scenes = type_scenes!!,
                angles = type_angle!!,
                distances = type_distance!!,
                sexualPositions = type_sexual_positions!!
            )
        }
        // This is the synthetic constructor's signature: fourteen List parameters in declaration
        // order, the Int mask, then the marker type. It must change whenever CreateKeyword's
        // primary constructor changes, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<CreateKeyword> = this.constructorRef
            ?: CreateKeyword::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 fills the mask slot and null fills the marker slot. With fourteen properties a
        // single 32-bit Int mask covers every bit the constructor checks.
        return localConstructor.newInstance(
            type_hair_style,
            type_hair_color,
            type_face,
            type_specie,
            type_figure,
            type_breast,
            type_skin,
            type_descent,
            type_action,
            type_clothes,
            type_scenes,
            type_angle,
            type_distance,
            type_sexual_positions,
            mask0,
            null
        )
    }

    /**
     * Null is refused; callers that need JSON null should wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CreateKeyword?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All fourteen keys are always written, empty lists included, so reading toJson's output
        // back through fromJson takes the direct constructor path.
        writer.beginObject()
        writer.name("type_hair_style")
        listOfStringAdapter.toJson(writer, value.hairStyles)
        writer.name("type_hair_color")
        listOfStringAdapter.toJson(writer, value.hairColors)
        writer.name("type_face")
        listOfStringAdapter.toJson(writer, value.faces)
        writer.name("type_specie")
        listOfStringAdapter.toJson(writer, value.species)
        writer.name("type_figure")
        listOfStringAdapter.toJson(writer, value.figures)
        writer.name("type_breast")
        listOfStringAdapter.toJson(writer, value.breasts)
        writer.name("type_skin")
        listOfStringAdapter.toJson(writer, value.skins)
        writer.name("type_descent")
        listOfStringAdapter.toJson(writer, value.descents)
        writer.name("type_action")
        listOfStringAdapter.toJson(writer, value.actions)
        writer.name("type_clothes")
        listOfStringAdapter.toJson(writer, value.clothes)
        writer.name("type_scenes")
        listOfStringAdapter.toJson(writer, value.scenes)
        writer.name("type_angle")
        listOfStringAdapter.toJson(writer, value.angles)
        writer.name("type_distance")
        listOfStringAdapter.toJson(writer, value.distances)
        writer.name("type_sexual_positions")
        listOfStringAdapter.toJson(writer, value.sexualPositions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateKeyword)"
    }
}
