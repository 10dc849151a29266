/*
 * Holds one tag record read from the JSON keys id, name and use_num, each with a declared default,
 * and can be passed through an Android Parcel.
 */
package com.dornetra.chat_base.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTag(
    /**
     * 标签ID
     */
    @Json(name = "id") val id: Int = 0,

    /**
     * 标签名称
     */
    @Json(name = "name") val tagName: String = "",

    /**
     * 使用数量
     */
    @Json(name = "use_num") val useNum: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(tagName)
        writeInt(useNum)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTag> = object : Parcelable.Creator<UserTag> {
            // Reads the three values in the same order that writeToParcel writes them (id,
            // tagName, useNum); any change to one side must be made to the other.
            override fun createFromParcel(source: Parcel): UserTag =
                UserTag(source.readInt(), source.readString()!!, source.readInt())
            override fun newArray(size: Int): Array<UserTag?> = arrayOfNulls(size)
        }
    }
}
