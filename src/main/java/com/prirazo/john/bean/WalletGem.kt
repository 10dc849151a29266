/*
 * Describes one wallet item decoded from JSON and makes it Parcelable by hand. writeToParcel
 * stores the eight fields in declaration order, and WalletGemCreator reads them back in that same
 * order, so the two must always change together.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletGem(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "price")
    val price: Double = 0.0,
    @Json(name = "old_price")
    val old: Double = 0.0,
    @Json(name = "point")
    val point: Int = 0,
    @Json(name = "attr_info")
    val attrInfo: String = "",
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "apple_id")
    val appleId: String = ""
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(type)
        out.writeDouble(price)
        out.writeDouble(old)
        out.writeInt(point)
        // attrInfo and appleId are non-null, so the readString()!! calls in createFromParcel
        // receive the strings written here.
        out.writeString(attrInfo)
        out.writeInt(status)
        out.writeString(appleId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletGem> = WalletGemCreator()
    }

    class WalletGemCreator : Parcelable.Creator<WalletGem> {
        override fun createFromParcel(parcel: Parcel): WalletGem {
            return WalletGem(
                id = parcel.readInt(),
                type = parcel.readInt(),
                price = parcel.readDouble(),
                old = parcel.readDouble(),
                point = parcel.readInt(),
                attrInfo = parcel.readString()!!,
                status = parcel.readInt(),
                appleId = parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<out WalletGem?> {
            return arrayOfNulls(size)
        }
    }
}
