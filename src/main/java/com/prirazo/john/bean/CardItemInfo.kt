/*
 * Describes one card: Moshi parses it from JSON with defaults for absent keys, and it travels
 * between Android components as a Parcelable. writeToParcel and CardItemInfoCreator must write and
 * read the same fields in the same order.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardItemInfo(
    @Json(name = "card_url") val cardUrl: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "intimacy_value") val intimacyValue: Int = 0,
    @Json(name = "is_unlock") var isUnlock: Boolean = false,
    @Json(name = "pro_intimacy_value") val proIntimacyValue: Int = 0,
    @Json(name = "point") val point: Int = 0
) : Parcelable {
    /**
     * This flag is declared outside the constructor, so it is left out of equals, hashCode,
     * toString and copy and is not parceled; an instance rebuilt from a Parcel has false.
     */
    var extraFlag: Boolean = false
    
    class CardItemInfoCreator : Parcelable.Creator<CardItemInfo> {
        override fun createFromParcel(parcel: Parcel): CardItemInfo {
            // readString()!! throws if the string read is null; writeToParcel writes cardUrl,
            // which is non-null, in that slot.
            return CardItemInfo(
                cardUrl = parcel.readString()!!,
                id = parcel.readInt(),
                intimacyValue = parcel.readInt(),
                isUnlock = parcel.readInt() != 0,
                proIntimacyValue = parcel.readInt(),
                point = parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<CardItemInfo?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardUrl)
        out.writeInt(id)
        out.writeInt(intimacyValue)
        // The Boolean is stored as the Int 1 or 0, and createFromParcel maps any non-zero value
        // back to true.
        out.writeInt(if (isUnlock) 1 else 0)
        out.writeInt(proIntimacyValue)
        out.writeInt(point)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardItemInfo> = CardItemInfoCreator()
    }
}
