/*
 * Holds a scenario record that Moshi builds from snake_case JSON keys, with defaults for absent
 * ones, and that can be passed in an Android Parcel. writeToParcel and CREATOR must handle the
 * nine fields in the same order and with the same types.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Scenario(
    @Json(name = "first_message")val firstMessage: String = "",
    @Json(name = "id")val id: Int = 0,
    @Json(name = "is_unlock")var isUnlock: Boolean = false,
    @Json(name = "point")val point: Int = 0,
    @Json(name = "role_id")val roleId: String = "",
    @Json(name = "scenario")val scenario: String = "",
    @Json(name = "relation")val relation: String = "",
    @Json(name = "sort")val sort: Int = 0,
    @Json(name = "type")val type: Int = 0
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract with createFromParcel, so a new field has to be added
     * at the same position in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstMessage)
        out.writeInt(id)
        out.writeInt(if (isUnlock) 1 else 0) // 等于0转换为false，不等于0转换为true
        out.writeInt(point)
        out.writeString(roleId)
        out.writeString(scenario)
        out.writeString(relation)
        out.writeInt(sort)
        out.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<Scenario> {
        override fun createFromParcel(parcel: Parcel): Scenario {
            // Reads back in write order; readString()!! would throw on a null string, which the
            // non-null String fields never write.
            return Scenario(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of size entries, all null.
         */
        override fun newArray(size: Int): Array<Scenario?> {
            return arrayOfNulls(size)
        }
    }


}
