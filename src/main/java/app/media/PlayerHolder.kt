/*
 * Holds the conversation's one ExoPlayer and what it is playing. play() loads an AudioInfo and
 * starts it; currentId is the id of the loaded clip (null when nothing is loaded), and callback
 * receives every play-state change of that clip with its position and its duration in seconds.
 * AudioInfo is the play state that a message row shows for its clip.
 */
package app.media

import android.app.Notification
import android.media.session.MediaSession
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

class PlayerHolder {

    var player: ExoPlayer? = null

    var mediaSession: MediaSession? = null

    var notification: Notification? = null

    @Volatile
    var currentId: String? = null

    var callback: ((String, PlayState, Long, Long) -> Unit)? = null

    /**
     * Loads the clip and plays it from the start. The LOADING state goes out at once; the player
     * listener reports the states that follow.
     */
    fun play(info: AudioInfo) {
        val player = player ?: return
        currentId = info.id
        callback?.invoke(info.id, PlayState.LOADING, 0L, info.duration.toLong())
        player.setMediaItem(MediaItem.fromUri(info.uri))
        player.prepare()
        player.play()
    }

    /** The ordinals are read by the rows and the activity: 0 stopped, 1 loading, 2 playing, 3 paused. */
    enum class PlayState {
        STOPPED, LOADING, PLAYING, PAUSED
    }

    class AudioInfo(val id: String, val uri: Uri, var duration: Int) {
        var state: PlayState = PlayState.STOPPED
        var position: Long = 0L
    }
}
