/*
 * Applies a crop result to CreateRoleOneFragment: the uCrop output Uri's path becomes the cover's
 * imagePath (empty when the extra is missing), the cover view loads it and the submit button is
 * re-evaluated.
 */
package app.createrole

import android.content.Intent
import android.net.Uri
import coil.load
import kotlinx.coroutines.CoroutineScope

class CropResultCoroutine(private val fragment: CreateRoleOneFragment, private val data: Intent) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resultUri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
        fragment.imagePath = resultUri?.path ?: ""
        fragment.binding.j.load(fragment.imagePath)
        with(fragment) { updateSubmitButton() }
    }
}
