/*
 * Passes a picked Uri to the web activity's file path callback as a one-element array; a null
 * result sends null.
 */
package app.base.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.base.base.WebActivity

class WebFileChooserCallback(private val activity: WebActivity) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        activity.filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
    }
}
