/*
 * Describes one moment card, with a role, an image, a count, a style and a list of ChatRec
 * entries, mapped from JSON keys such as role_name and num. It is also passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must keep their fields in
 * matching order.
 */
package com.prirazo.john.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MomentCard(
    @Json(name = "card_id")
    val cardId: Int = 0,
    @Json(name = "img_url")
    val imgUrl: String = "",
    @Json(name = "role_id")
    val roleId: Int = 0,
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "role_name")
    val name: String = "",
    @Json(name = "num")
    val cardNum: Int = 0,
    @Json(name = "chat_rec")
    val chatRec: List<ChatRec> = emptyList(),
    @Json(name = "style")
    val style: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        ArrayList<ChatRec>().apply {
            // The list arrives as a count followed by that many ChatRec records, as written by
            // writeToParcel, and a count of 0 yields an empty list.
            val size = parcel.readInt()
            for (index in 0 until size) {
                add(parcelableCreator<ChatRec>().createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardId)
        parcel.writeString(imgUrl)
        parcel.writeInt(roleId)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeInt(cardNum)
        // Writing the size first tells the reader how many ChatRec entries to consume before it
        // reads style.
        parcel.writeInt(chatRec.size)
        chatRec.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(style)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentCard> {
        override fun createFromParcel(parcel: Parcel): MomentCard {
            return MomentCard(parcel)
        }

        override fun newArray(size: Int): Array<MomentCard?> {
            return arrayOfNulls(size)
        }
    }
}
