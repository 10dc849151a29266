/*
 * Reads the crop parameters from a launch intent on API 33 and later, where the typed
 * getParcelableExtra replaces the deprecated untyped one.
 */
package app.base.ui

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

object ParcelExtras {

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun get(intent: Intent): ImageCropParam? =
        intent.getParcelableExtra("KEY_CROP_PARAM", ImageCropParam::class.java)
}
