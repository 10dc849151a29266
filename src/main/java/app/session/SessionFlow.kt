/*
 * A Coil decoder for GIFs: the factory returns one only when the fetched source starts with the
 * primary or secondary GIF header, and otherwise returns null. Decoding is done by Coil's
 * GifDecoder over this instance's source and options.
 */
package app.session

import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.GifDecoder
import coil.decode.ImageSource
import coil.fetch.SourceResult
import coil.request.Options

class SessionFlow(
	val mFlow: ImageSource,
	val params: Options,
) : Decoder {

	override suspend fun decode(): DecodeResult = GifDecoder(mFlow, params).decode()

	class Factory : Decoder.Factory {
		override fun create(host: SourceResult, params: Options, imageLoader: ImageLoader): Decoder? {
			return with(host.source.source()) {
				if (rangeEquals(0, SessionFlags.PRIMARY_HEADER) || rangeEquals(0, SessionFlags.SECONDARY_HEADER)) {
					SessionFlow(host.source, params)
				} else null
			}
		}

		// All Factory instances are equal and share one hash, so any two are interchangeable.
		override fun equals(other: Any?) = other is Factory
		override fun hashCode() = Factory::class.java.hashCode()
	}

}
