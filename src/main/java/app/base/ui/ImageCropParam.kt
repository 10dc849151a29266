/*
 * Moves the source and output image URIs, the X and Y ratio values and the round-crop choice
 * between components as a Parcelable. writeToParcel and createFromParcel must keep the same field
 * order: two URIs, two ints, then the boolean stored as an int.
 */
package app.base.ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageCropParam(
    val srcUri: Uri,
    val outputUri: Uri,
    val ratioX: Int,
    val ratioY: Int,
    val isRoundCrop: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeParcelable(srcUri, flags)
        dest.writeParcelable(outputUri, flags)
        dest.writeInt(ratioX)
        dest.writeInt(ratioY)
        // The boolean is written as 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (isRoundCrop) 1 else 0)
    }

    class ImageCropParamCreator : Parcelable.Creator<ImageCropParam> {
        override fun createFromParcel(source: Parcel): ImageCropParam {
            // Both URIs are required, so a null read throws NullPointerException at !!.
            return ImageCropParam(
                source.readParcelable<Uri>(ImageCropParam::class.java.classLoader)!!,
                source.readParcelable<Uri>(ImageCropParam::class.java.classLoader)!!,
                source.readInt(),
                source.readInt(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImageCropParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageCropParam> = ImageCropParamCreator()
    }
}
