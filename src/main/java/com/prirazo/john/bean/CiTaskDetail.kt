/*
 * Holds one task's generation settings, which Moshi reads from JSON with defaults for absent keys
 * and which Android passes between components as a Parcelable. writeToParcel writes the fields in
 * a fixed order and then hands the same parcel to CreateKeyword to write the nested param.
 * CREATOR.createFromParcel reads them back in exactly that order, so any field added, removed or
 * reordered in one must be changed the same way in the other.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CiTaskDetail(
    @Json(name = "model") val model: String = "",
    @Json(name = "style") val styleValue: Map<String, String> = emptyMap(),
    @Json(name = "gender") val gender: Int = 2,
    @Json(name = "age") val age: String = "",
    @Json(name = "height") val height: String = "",
    @Json(name = "workflow_type") val workflow: String = "",
    @Json(name = "is_nsfw") val nsfwInt: Int = 0,
    @Json(name = "text_input") val userInputText: String = "",
    @Json(name = "param") val param: CreateKeyword = CreateKeyword()
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(model)
        // The entry count goes first so the reader knows how many pairs follow; an empty map
        // writes 0 and no pairs.
        parcel.writeInt(styleValue.size)
        styleValue.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeInt(gender)
        parcel.writeString(age)
        parcel.writeString(height)
        parcel.writeString(workflow)
        parcel.writeInt(nsfwInt)
        parcel.writeString(userInputText)
        // param is written inline without a class header, so the reader must call
        // CreateKeyword.CREATOR directly at this same position.
        param.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CiTaskDetail> {
        override fun createFromParcel(parcel: Parcel): CiTaskDetail {
            return CiTaskDetail(
                parcel.readString()!!,
                // The entry count precedes the key/value pairs
                parcel.readInt().let { size ->
                    LinkedHashMap<String, String>(size).apply {
                        // LinkedHashMap keeps the pairs in written order; the source was a Map, so
                        // no key repeats.
                        repeat(size) {
                            // The key is read before the value, matching the write loop; a null
                            // string here throws through the !!.
                            put(parcel.readString()!!, parcel.readString()!!)
                        }
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                CreateKeyword.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CiTaskDetail?> {
            return arrayOfNulls(size)
        }
    }

}
