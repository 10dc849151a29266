/*
 * Uploads the item's local image, replaces its imgUrl with the returned URL, then registers that
 * URL and the item's size as a card for the view model's role and shows a success toast.
 */
package app.chat.vm

import android.net.Uri
import app.api.ChatApiProvider
import app.image.ToastUtil
import app.util.upload
import com.prirazo.john.ui.chat.models.BackgroundItem
import com.soleman.boylove.R

class UploadImagesCoroutine(
    private val viewModel: BackgroundViewModel,
    private val item: BackgroundItem
) {
    suspend operator fun invoke() {
        val uri = Uri.parse(item.imgUrl)
        val url = uri.upload("image")

        // This mutates the shared item in place, so callers holding it see the remote URL
        // afterwards.
        item.imgUrl = url

        val body = mapOf(
            "role_id" to viewModel.roleId,
            "cards" to listOf(
                mapOf(
                    "url" to item.imgUrl,
                    "width" to item.width,
                    "height" to item.height
                )
            )
        )

        ChatApiProvider.api.uploadCards(body)
        ToastUtil.showToast(R.string.upload_image_success)
    }
}
