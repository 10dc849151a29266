/*
 * Holds one chat download record, parsed from JSON by Moshi and passed between Android components
 * as a Parcelable. writeToParcel and the creator must write and read the nine fields in exactly
 * the same order and with the same types, or the values land in the wrong fields.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class ChatDownLoad(
   @param:Json(name = "c_time") val cTime: String = "",
   @param:Json(name = "id") val id: Int = 0,
   @param:Json(name = "result_url") var resultUrl: String = "",
   @param:Json(name = "role_id") val roleId: String = "",
   @param:Json(name = "status") var status: Int = 0,
   @param:Json(name = "u_time") val uTime: String = "",
   @param:Json(name = "user_id") val userId: String = "",
   @Json(name = "avatar") val avatar: String = "",
   @Json(name = "role_name") val roleName: String = ""
) : Parcelable {
   /**
    * 0 means the parcel carries no file descriptors.
    */
   override fun describeContents(): Int {
      return 0
   }

   /**
    * The write order must match the reads in createFromParcel; the flags argument is not used.
    */
   override fun writeToParcel(out: Parcel, v: Int) {
      out.writeString(this.cTime)
      out.writeInt(this.id)
      out.writeString(this.resultUrl)
      out.writeString(this.roleId)
      out.writeInt(this.status)
      out.writeString(this.uTime)
      out.writeString(this.userId)
      out.writeString(this.avatar)
      out.writeString(this.roleName)
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ChatDownLoad> =
         ChatDownLoadCreator()

      class ChatDownLoadCreator : Parcelable.Creator<ChatDownLoad> {
         // Each string is read with !!, which holds because writeToParcel writes only the non-null
         // String fields.
         override fun createFromParcel(parcel: Parcel): ChatDownLoad {
            return ChatDownLoad(
               parcel.readString()!!,
               parcel.readInt(),
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readInt(),
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readString()!!,
               parcel.readString()!!
            )
         }

         // The framework calls this to allocate typed arrays; every entry starts as null.
         override fun newArray(size: Int): Array<ChatDownLoad?> {
            return arrayOfNulls(size)
         }
      }
   }
}
