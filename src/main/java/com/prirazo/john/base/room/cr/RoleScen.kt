/*
 * Holds one role scenario entry that Moshi fills from JSON and that Android passes between
 * components as a Parcelable. isExpanded sits outside the constructor, so equals, hashCode and
 * copy ignore it.
 */
package com.prirazo.john.base.room.cr

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *@description 角色场景列表实体类
 */
@JsonClass(generateAdapter = true)
data class RoleScen(
    //关系
    @Json(name = "relation") val relation: String = "",
    //场景
    @Json(name = "scenario") val scenario: String = "",
    //场景id
    @Json(name = "scenario_id") val id: Int = -1,
    //序号
    @Json(name = "sort") val sort: Int = -1,
    //开场白
    @Json(name = "first_message") val firstMessage: String = ""

):Parcelable{

    /**
     * Not written to the Parcel, so a copy rebuilt by createFromParcel always starts with false.
     */
    var isExpanded = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(relation)
        out.writeString(scenario)
        out.writeInt(id)
        out.writeInt(sort)
        out.writeString(firstMessage)
    }

    companion object CREATOR : Parcelable.Creator<RoleScen> {
        override fun createFromParcel(parcel: Parcel): RoleScen {
            // Reads must follow the writeToParcel order exactly (relation, scenario, id, sort,
            // firstMessage), or values land in the wrong fields.
            return RoleScen(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RoleScen?> {
            return arrayOfNulls(size)
        }
    }
}
