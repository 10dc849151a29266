/*
 * Describes one image task, read from JSON with defaults and passed between Android components as
 * a Parcelable. The nested CiTaskDetail is written right after the six scalar fields, using its
 * own parcel methods, and createFromParcel reads them back in the same order.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateImageTask(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "img") val img: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "num") val count: Int = 0,
    @Json(name = "style") val taskStyle: Int = 0,
    @Json(name = "detail") val ciTaskDetail: CiTaskDetail = CiTaskDetail()
):Parcelable{

    /**
     * The write order here is the read order in createFromParcel; changing one without the other
     * misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(status)
        parcel.writeString(img)
        parcel.writeInt(type)
        parcel.writeInt(count)
        parcel.writeInt(taskStyle)
        // The detail goes into the same parcel without a class header, which is why the reader
        // calls CiTaskDetail.CREATOR directly.
        ciTaskDetail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateImageTask> {
        /**
         * Arguments are in constructor order: id, status, img, type, count, taskStyle, then the
         * detail read from the rest of the parcel.
         */
        override fun createFromParcel(parcel: Parcel): CreateImageTask {
            return CreateImageTask(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                CiTaskDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreateImageTask?> {
            return arrayOfNulls(size)
        }
    }
}
