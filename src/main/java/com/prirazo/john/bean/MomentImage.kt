/*
 * Holds one image record read from JSON and lets it travel between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must use the same field order: imgDetail,
 * imgId, taskId, type, url, wholeUrl, then a count followed by each ChatRec. A parcel carries no
 * field names, so any change on one side must be matched on the other.
 */
package com.prirazo.john.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MomentImage(
    @Json(name = "img_detail")
    val imgDetail: String = "",
    @Json(name = "img_id")
    val imgId: Int? = 0,
    @Json(name = "task_id")
    val taskId: Int? = 0,
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "url")
    val url: String = "",
    @Json(name = "whole_url")
    val wholeUrl: String = "",
    @Json(name = "chat_rec")
    val chatRec: List<ChatRec> = listOf()
):Parcelable{
    companion object CREATOR : Parcelable.Creator<MomentImage> {
        override fun createFromParcel(parcel: Parcel): MomentImage {
            // Each nullable int was written as a flag and then the value, so a 0 flag gives null
            // and nothing more is read. For example, a null imgId writes only 0, while imgId 5
            // writes 1 and then 5. The readString()!! calls rely on writeToParcel writing these
            // non-null strings.
            return MomentImage(
                parcel.readString()!!,
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { cnt ->
                    ArrayList<ChatRec>(cnt).apply {
                        // The count read just before sizes the list and sets how many ChatRec
                        // entries are taken from the same parcel position.
                        repeat(cnt) {
                            add(parcelableCreator<ChatRec>().createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MomentImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(imgDetail)
            // Nullable ints are written as a presence flag followed by the value
            if(imgId == null) writeInt(0) else {
                writeInt(1)
                writeInt(imgId)
            }
            if(taskId == null) writeInt(0) else {
                writeInt(1)
                writeInt(taskId)
            }
            writeInt(type)
            writeString(url)
            writeString(wholeUrl)
            // The size goes first so createFromParcel knows how many entries follow. An empty list
            // writes just 0.
            writeInt(chatRec.size)
            for (cr in chatRec){
                cr.writeToParcel(this, flags)
            }
        }
    }
}
