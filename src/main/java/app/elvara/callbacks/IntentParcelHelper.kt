/*
 * Reads the duet shot request ("shot_req") from an intent with the typed getParcelableExtra of
 * API 33 and later.
 */
package app.elvara.callbacks

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.annotation.RequiresApi

object IntentParcelHelper {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    inline fun <reified T : Parcelable> getParcelable(intent: Intent): T? =
        intent.getParcelableExtra("shot_req", T::class.java)
}
