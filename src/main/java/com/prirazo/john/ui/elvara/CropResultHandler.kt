/*
 * Takes a result intent and writes the Uri it carries into DuetShotActivity's view model and image
 * view, then re-enables the submit view.
 */
package com.prirazo.john.ui.elvara

import android.content.Intent
import android.net.Uri
import coil.load

/** Shows the cropped image returned by the crop screen and stores it as the chosen image. */
class CropResultHandler(
    private val intent: Intent,
    private val activity: DuetShotActivity,
) {

    fun handle() {
        (intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri") ?: return).let {
            activity.viewModel.imageUri = it
            activity.binding.d.load(it)
            activity.binding.j.isEnabled = activity.viewModel.imageUri != null
        }
    }
}
