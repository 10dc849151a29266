/*
 * The two headers a GIF file starts with, which SessionFlow.Factory looks for.
 */
package app.session

import okio.ByteString.Companion.encodeUtf8

object SessionFlags {
	val PRIMARY_HEADER = "GIF87a".encodeUtf8()
	val SECONDARY_HEADER = "GIF89a".encodeUtf8()
}
