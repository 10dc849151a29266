/*
 * Describes a submission request that Moshi serialises under role_id, user_url, pos_id, scene_id,
 * set_default and ratio, and that Android can pass between components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, since a Parcel is read back
 * strictly by position.
 */
package com.prirazo.john.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShotSubmitReq(
  @Json(name = "role_id")
  val botId: Int = 0,
  @Json(name = "user_url")
  val uri: Uri? = null,
  @Json(name = "pos_id")
  val poseId: Int = 0,
  @Json(name = "scene_id")
  val sceneId: Int = 0,
  @Json(name = "set_default")
  val setDefault: Boolean = true,
  @Json(name = "ratio")
  val ratio: String = "9:16"
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(botId)
    parcel.writeParcelable(uri, flags)
    parcel.writeInt(poseId)
    parcel.writeInt(sceneId)
    // The Boolean is sent as 1 or 0, and any nonzero int reads back as true.
    parcel.writeInt(if (setDefault) 1 else 0)
    parcel.writeString(ratio)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ShotSubmitReq> {
    override fun createFromParcel(parcel: Parcel): ShotSubmitReq {
      return ShotSubmitReq(
          parcel.readInt(),
          parcel.readParcelable(ShotSubmitReq::class.java.classLoader),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt() != 0,
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<ShotSubmitReq?> {
      return arrayOfNulls(size)
    }
  }
}
