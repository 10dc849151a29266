/*
 * Enforces the photo card limit, using 1 when there is no photo config, and only then starts image
 * picking.
 */
package app.createrole

import android.Manifest
import android.os.Build
import com.soleman.boylove.R
import app.image.ToastUtil

internal class PickImageAction(private val fragment: CrFragment5) : () -> Unit {
  override fun invoke() {
    val max = fragment.viewModel.photoConfig?.maxCardNum ?: 1
    if (fragment.photoAdapter.photos.size >= max) {
      ToastUtil.showText(fragment.getString(R.string.max_add_items, max))
      return
    }

    // Android Q and later launch the picker directly, while older versions first request storage
    // read permission.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      fragment.pickImageLauncher.launch("image/*")
    } else {
      fragment.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
  }
}
