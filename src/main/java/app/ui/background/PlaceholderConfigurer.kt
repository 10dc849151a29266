/*
 * Configures an image request by turning hardware bitmaps off and fading in over 600 ms,
 * and the private constructor leaves DEFAULT as the only instance.
 */
package app.ui.background

import coil.request.ImageRequest

class PlaceholderConfigurer private constructor() : (ImageRequest.Builder) -> Unit {
    override fun invoke(builder: ImageRequest.Builder) {
        builder.apply {
            allowHardware(false)
            crossfade(600)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = PlaceholderConfigurer()
    }
}
