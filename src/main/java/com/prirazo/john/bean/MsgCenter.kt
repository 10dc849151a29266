/*
 * Holds one message record and lets it move between components in two forms. As JSON it goes
 * through the generated Moshi adapter, with JSON names set on the backing fields; as a Parcel it
 * goes through the hand-written methods below. Every property has a default, so JSON that lacks
 * keys still yields an instance.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsgCenter(
    @field:Json(name = "id")
    val id: Int = 0,
    @field:Json(name = "user_id")
    val userId: Int = 0,
    @field:Json(name = "type")
    val type: Int = 0,
    @field:Json(name = "title")
    val title: String = "",
    @field:Json(name = "content")
    val content: String = "",
    @field:Json(name = "detail")
    val detail: String = "",
    @field:Json(name = "c_time")
    val time: String = "",
    @field:Json(name = "status")
    val status: Int = 0
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A Parcel is read back by position, so this write order must exactly match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeInt(this.userId)
        dest.writeInt(this.type)
        dest.writeString(this.title)
        dest.writeString(this.content)
        dest.writeString(this.detail)
        dest.writeString(this.time)
        dest.writeInt(this.status)
    }

    class MsgCenterCreator: Parcelable.Creator<MsgCenter> {
        /**
         * The non-null assertions hold for parcels written by writeToParcel, because every string
         * it writes comes from a non-null property.
         */
        override fun createFromParcel(source: Parcel): MsgCenter {
            return MsgCenter(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<out MsgCenter?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MsgCenter> = MsgCenterCreator()
    }
}
