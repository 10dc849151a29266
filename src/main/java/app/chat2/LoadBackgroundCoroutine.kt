/*
 * Loads an image from a path into the conversation background view, downscaled to 800 pixels. It
 * suspends until Coil finishes and returns the result.
 */
package app.chat2

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import com.prirazo.john.ui.chat.ConversationActivity

suspend fun ConversationActivity.loadBackground(path: String): ImageResult {
    // Create image loader
    val loader = ImageLoader.Builder(this)
        .build()

    // Build request
    val request = ImageRequest.Builder(this)
        .data(path)
        .size(800)
        .allowHardware(false)
        .target(binding.background)
        .build()

    // Load the image (this is a suspend function)
    return loader.execute(request)
}
