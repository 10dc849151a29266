/*
 * Reads and writes GenModelList as a JSON object whose "real" and "cartoon" arrays map to
 * realModel and fantasyModel. One adapter for List<CardModel> serves both keys. fromJson records
 * in a bit mask which keys appeared, and it uses the reflective default-argument constructor only
 * when one was missing, caching that constructor for later calls. toJson always emits both keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class GenModelListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenModelList>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "real", "cartoon"
    )

    /**
     * The "realModel" argument only names the property in error messages; the same adapter also
     * reads fantasyModel.
     */
    private val listAdapter: JsonAdapter<List<CardModel>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, CardModel::class.java
        ), emptySet(), "realModel")

    @Volatile
    private var constructorRef: Constructor<GenModelList>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GenModelList").append(')')
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): GenModelList {
        var realModel:List<CardModel>? = null
        var fantasyModel:List<CardModel>? = null

        // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either list throws instead of keeping the empty default.
                    realModel = listAdapter.fromJson(reader)
                        ?: throw unexpectedNull("realModel", "real", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    fantasyModel = listAdapter.fromJson(reader)
                        ?: throw unexpectedNull("fantasyModel", "cartoon", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Example: {"cartoon":[]} leaves only bit 0 set, giving a mask of 0xfffffffe, so the
        // reflective constructor receives realModel as null and replaces it with emptyList().
        return if (mask == 0xfffffffc.toInt()) {
            GenModelList(
                realModel = realModel!!,
                fantasyModel = fantasyModel!!
            )
        } else {
            // The parameter types are the two lists, the int mask and the default-argument marker;
            // newInstance passes null for the marker.
            val ctor = constructorRef ?: GenModelList::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            ctor.newInstance(
                realModel,
                fantasyModel,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GenModelList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("real")
        listAdapter.toJson(writer,value.realModel)
        writer.name("cartoon")
        listAdapter.toJson(writer,value.fantasyModel)
        writer.endObject()
    }
}
