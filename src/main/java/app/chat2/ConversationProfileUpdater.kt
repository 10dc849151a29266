/*
 * Applies a cached profile to the open conversation screen. It may store the profile's default
 * scenario for the current scene, then refreshes the text and icon views and copies the point cost
 * into the view model. Each view's tag holds the avatar or background source it last loaded, so
 * the avatar and background reload only when that source changes.
 */
package app.chat2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.ui.chat.ConversationActivity
import com.soleman.boylove.R
import app.image.loadImage
import coil.request.ImageRequest

class ConversationProfileUpdater(
    private val activity: ConversationActivity
) {
    /**
     * Updates the conversation screen with the provided profile data.
     *
     * @param profile The profile data to be applied.
     */
    suspend fun update(profile: CacheProfile) {
        // A default scenario is stored only when the scene's status is 0 and the profile names a
        // nonzero scenario.
        if (getSceneStatus(activity.viewModel.sceneId) == 0 && profile.defaultScenarioId != 0) {
            saveScene(
                activity.viewModel.sceneId,
                profile.defaultScenarioId
            )

        }
        if(activity.binding.avatar.tag != profile.avatar ){
            activity.binding.avatar.tag = profile.avatar
            activity.binding.avatar.loadImage(
                profile.avatar,
                configure = ImageLoadOptions.LOAD_OPTIONS
            )
        }
        activity.binding.nickname.text = profile.name
        // For example, a point value of 5 shows "5 ", then the gems string, a slash and the
        // message string.
        activity.binding.price.text = "${profile.point} ${activity.getString(R.string.gems)}/${activity.getString(R.string.message)}"
        activity.viewModel.point = profile.point
        activity.binding.intimacy.text = profile.intimacyValue.toString()
        activity.binding.inputLayout.binding.requestImage.isSelected = !profile.canGetImage
        activity.binding.cpIcon.visibility = if(profile.isCp) View.VISIBLE else View.GONE
        if (activity.binding.background.tag != profile.background) {
            activity.binding.background.tag = profile.background
            // The tag is set before loading starts, so a repeated update with the same source is
            // skipped even if that load has not finished. The load runs on the activity's
            // lifecycle scope.
            activity.lifecycleScope.launchSafety { activity.loadBackground(profile.background) }
        }
    }


    private object ImageLoadOptions {
        val LOAD_OPTIONS: (ImageRequest.Builder) -> Unit = {
            it.allowHardware(false)
            it.crossfade(500)
        }
    }
}
