package app.login.callbacks

import androidx.activity.result.ActivityResultCallback
import com.prirazo.john.ui.login.UpdateUserActivity

class ImagePickResultCallback(private val activity: UpdateUserActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            activity.imagePicker.launch("image/*")
        }
    }
}
