/*
 * Converts RoleRemotePhotos to and from JSON for Moshi, mapping the single key card_list to
 * images. fromJson records in bit 0 of a mask whether that key appeared. If it did, the normal
 * constructor is called; otherwise a cached synthetic constructor fills images with its default.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoleRemotePhotosJsonAdapter(moshi: Moshi) : JsonAdapter<RoleRemotePhotos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card_list")
    private val photosAdapter: JsonAdapter<List<RemotePhoto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RemotePhoto::class.java),
            emptySet(),
            "images"
        )

    @Volatile private var constructorCache: Constructor<RoleRemotePhotos>? = null

    override fun fromJson(reader: JsonReader): RoleRemotePhotos {
        var result: List<RemotePhoto>? = null
        // -1 means card_list has not been seen yet; reading it clears bit 0, giving -2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result =
                        photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "images",
                            "card_list",
                            reader
                        )
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -2 means card_list was read, so result is non-null.
        if (mask == -2) return RoleRemotePhotos(result!!)

        // Reached only when card_list was absent; the parameter types are the list, the int mask
        // and the default-constructor marker.
        val ctor = constructorCache ?: RoleRemotePhotos::class.java
            .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorCache = it }
        // result is null here, but bit 0 is still set, so the constructor substitutes the default
        // empty list.
        return ctor.newInstance(result, mask, null as Any?)
    }

    override fun toJson(writer: JsonWriter, value: RoleRemotePhotos?) {
        // Null input is rejected; wrapping with nullSafe allows it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("card_list")
        photosAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoleRemotePhotos)"
}
