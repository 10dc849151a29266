/*
 * Describes one photo of a cached role: a local path, a remote url, an optional id and a pixel
 * size, read from JSON under the listed keys and passed between Android components as a
 * Parcelable.
 */
package com.prirazo.john.base.room.cr

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleCachePhoto(
  @Json(name = "local_path")
  val localPath: String = "",
  @Json(name = "url")
  var url: String = "",
  @Json(name = "id")
  val id: Int? = null,
  @Json(name = "width")
  val width: Int = 0,
  @Json(name = "height")
  val height: Int = 0
): Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(localPath)
    parcel.writeString(url)
    // The nullable id is written as a presence flag followed by the value, so 7 becomes 1 then 7,
    // and null becomes a single 0.
    if (id == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(id)
    }
    parcel.writeInt(width)
    parcel.writeInt(height)
  }

  override fun describeContents(): Int = 0
  
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RoleCachePhoto> = ParcelCreator()
  }
  class ParcelCreator: Parcelable.Creator<RoleCachePhoto> {
    override fun createFromParcel(parcel: Parcel): RoleCachePhoto {
      // Named arguments are evaluated in the order written, so these reads follow the same
      // sequence as writeToParcel; reordering them would misread the fields.
      return RoleCachePhoto(
          localPath = parcel.readString()!!,
          url = parcel.readString()!!,
          id = if (parcel.readInt() == 0) null else parcel.readInt(),
          width = parcel.readInt(),
          height = parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<RoleCachePhoto?> = arrayOfNulls(size)
  }
}
