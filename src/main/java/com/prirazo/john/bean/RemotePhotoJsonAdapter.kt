/*
 * Reads and writes RemotePhoto as a JSON object whose keys id, img_detail, img_url,
 * intimacy_value, point, role_id and status map to its seven properties. fromJson records each key
 * it meets in a bitmask. If all seven appeared it calls the primary constructor directly.
 * Otherwise it reflectively calls Kotlin's default-arguments constructor, so each missing property
 * takes the value declared in RemotePhoto. toJson writes every property back under the same keys.
 */
package com.prirazo.john.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemotePhotoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemotePhoto>() {
    /**
     * The indices 0 to 6 that selectName returns follow this order and select the cases in
     * fromJson, so the list and the cases must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "img_detail", "img_url",
            "intimacy_value", "point", "role_id", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "imgDetail")

    @Volatile
    private var constructorRef: Constructor<RemotePhoto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RemotePhoto)"

    override fun fromJson(reader: JsonReader): RemotePhoto {
        // Absent ints stay 0 only so they can fill primitive int constructor slots; the mask marks
        // them to be replaced by defaults.
        var id: Int? = 0
        var imgDetail: String? = null
        var imgUrl: String? = null
        var intimacyValue: Int? = 0
        var point: Int? = 0
        var roleId: Int? = 0
        var status: Int? = 0
        // The low seven bits track unread properties, one per options index; a bit still set at
        // the end means use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than falling back to the default, because only an
                    // absent key leaves the bit set.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    imgDetail = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("imgDetail", "img_detail", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl",
                            "img_url", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    intimacyValue = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("intimacyValue", "intimacy_value", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point",
                            "point", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    roleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId",
                            "role_id", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0..6 of -1 gives -128, meaning every key was read. Example: a payload with
        // only img_url and status clears 0x4 and 0x40, leaving -69. The defaults constructor then
        // fills id, img_detail, intimacy_value, point and role_id.
        if (mask0 == -128) {
            return RemotePhoto(
                id = id as Int,
                imgDetail = imgDetail as String,
                imgUrl = imgUrl as String,
                intimacyValue = intimacyValue as Int,
                point = point as Int,
                roleId = roleId as Int,
                status = status as Int
            )
        } else {
            // The seven property types, the int mask and the marker type, in that order, must
            // match Kotlin's default-arguments constructor for RemotePhoto.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: RemotePhoto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                      String::class.java, String::class.java, Int::class.javaPrimitiveType,
                      Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                      Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER)
                      .also { this.constructorRef = it }
            // mask0 goes into the mask slot and the trailing null into the marker parameter.
            return localConstructor.newInstance(
                id,
                imgDetail,
                imgUrl,
                intimacyValue,
                point,
                roleId,
                status,
                mask0,
                null
            )
        }
    }

    /**
     * A null RemotePhoto is refused; callers wanting JSON null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RemotePhoto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written, defaults included, so reading the output back takes
        // the direct constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("img_detail")
        stringAdapter.toJson(writer, value.imgDetail)
        writer.name("img_url")
        stringAdapter.toJson(writer, value.imgUrl)
        writer.name("intimacy_value")
        intAdapter.toJson(writer, value.intimacyValue)
        writer.name("point")
        intAdapter.toJson(writer, value.point)
        writer.name("role_id")
        intAdapter.toJson(writer, value.roleId)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
