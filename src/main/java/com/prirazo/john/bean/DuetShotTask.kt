/*
 * Holds one DuetShotTask with its JSON key mappings and default values, and flattens it into an
 * Android Parcel. writeToParcel and the nested creator must agree on field order: int, int,
 * string, string, int, string.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 任务数据结构 **/
@JsonClass(generateAdapter = true)
data class DuetShotTask(
    @Json(name = "img_id") val imageId: Int = 0,
    @Json(name = "task_id") val taskId: Int = 0,
    @Json(name = "url") val url: String = "",
    // 缩略图地址
    @Json(name = "thumb_url") val thumbUrl: String = "",
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "whole_url") val wholeUrl: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings written here are never null, which the !! reads in createFromParcel rely on; a new
     * property must be added at the same position in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageId)
        dest.writeInt(taskId)
        dest.writeString(url)
        dest.writeString(thumbUrl)
        dest.writeInt(userId)
        dest.writeString(wholeUrl)
    }

    class DuetShotTaskCreator : Parcelable.Creator<DuetShotTask> {
        override fun createFromParcel(source: Parcel): DuetShotTask {
            return DuetShotTask(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DuetShotTask?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DuetShotTask> = DuetShotTaskCreator()
    }
}
