/*
 * Result of the storage permission request on the image download screen: a grant starts the
 * download of the selected images, a refusal is told with a toast.
 */
package app.ci

import androidx.activity.result.ActivityResultCallback
import app.image.ToastUtil
import com.prirazo.john.ui.ci.CiDownloadActivity
import com.soleman.boylove.R

class StoragePermissionCallback(private val activity: CiDownloadActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) activity.downloadImages()
        else ToastUtil.showText(activity.getString(R.string.download_failed))
    }
}
