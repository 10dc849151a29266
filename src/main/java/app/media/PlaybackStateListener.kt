/*
 * Translates Media3 player state changes for the holder's current item into callback calls that
 * carry a PlaybackState, a position and a duration in seconds. Events that arrive while currentId
 * is null are ignored, and both the end of playback and errors clear currentId.
 */
package app.media

import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.media.PlayerHolder.PlayState as PlaybackState
import kotlin.math.ceil

class PlaybackStateListener(private val holder: PlayerHolder) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        with (holder) {
            val id = currentId
            if (id == null) return

            // Rounds milliseconds up to whole seconds, so 2500 ms gives 3; a missing player gives
            // 0.
            val durSec = ceil(((player?.duration ?: 0L).takeIf { it != C.TIME_UNSET } ?: 0L) / 1000f).toLong()
            when (playbackState) {
                Player.STATE_READY -> {
                    val s = if (player?.isPlaying == true) PlaybackState.PLAYING else PlaybackState.PAUSED
                    callback?.invoke(id, s, player?.currentPosition ?: 0L, durSec)
                }
                Player.STATE_BUFFERING -> {
                    callback?.invoke(id, PlaybackState.LOADING, player?.currentPosition ?: 0L, durSec)
                }
                Player.STATE_ENDED -> {
                    // Reports position 0 on end, and clearing currentId turns later events into
                    // no-ops until a new id is set.
                    callback?.invoke(id, PlaybackState.STOPPED, 0L, durSec)
                    currentId = null
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        holder.currentId?.let { holder.callback?.invoke(it, PlaybackState.STOPPED, 0L, 0L) }
        holder.currentId = null
    }
}
