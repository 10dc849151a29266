/*
 * Configures an image request by clearing the builder's enabled flag and calling duration(600),
 * and the private constructor leaves DEFAULT as the only instance.
 */
package app.ui.background

import app.request.ImageRequest

class PlaceholderConfigurer private constructor() : (ImageRequest.ImageRequestBuilder) -> Unit {
    override fun invoke(builder: ImageRequest.ImageRequestBuilder) {
        builder.apply {
            enabled = false
            duration(600)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = PlaceholderConfigurer()
    }
}
