/*
 * Converts ImageUrlData to and from JSON through Moshi's streaming reader and writer. fromJson
 * records in a bit mask whether url appeared. It then builds the object either directly or through
 * the Kotlin default-arguments constructor, which it finds by reflection and caches. toJson always
 * writes url.
 */
package com.prirazo.john.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageUrlDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUrlData>() {

    /**
     * selectName returns 0 for url, and any unknown key falls to the branch that skips both name
     * and value.
     */
    private val options = JsonReader.Options.of("url")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ImageUrlData>? = null

    override fun fromJson(reader: JsonReader): ImageUrlData {
        reader.beginObject()
        var url: String? = null
        // Each bit left set marks a property that was absent and takes its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for url throws rather than taking the empty default,
                    // and a repeated key keeps the last value.
                    url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = -2
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return ImageUrlData(url as String)
        }
        // Reached when url was absent: mask stays -1, so the synthetic constructor substitutes the
        // empty default. Concurrent first calls may each look the constructor up, and either
        // result gets stored.
        val constructor = this.constructorRef
            ?: ImageUrlData::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return constructor.newInstance(url, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ImageUrlData?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageUrlData)"
}
