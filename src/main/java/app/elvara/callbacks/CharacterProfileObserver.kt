/*
 * Renders a cached character profile into the gift activity's header: avatar, intimacy, name and
 * CP styling. A null profile is ignored.
 */
package app.elvara.callbacks

import android.view.View
import app.image.loadImage
import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.ui.elvara.RobotGiftActivity
import com.soleman.boylove.R

fun CharacterProfileObserver(
    profile: CacheProfile?,
    activity: RobotGiftActivity
) {
    if (profile == null) return
    val isCp = profile.isCp
    activity.run {
        binding.ivAvatar.loadImage(profile.avatar)
        binding.tvIntimacy.text = profile.intimacyValue.toString()
        // The animation is chosen from the current profile's CP state.
        if (isCp) {
            binding.lottieView.setAnimation("cp.json")
        } else {
            binding.lottieView.setAnimation("send_gift.json")
        }
        binding.tvName.text = profile.name
        flyVisible = isCp
        binding.cpLabel.visibility = if (isCp) View.VISIBLE else View.GONE
        binding.ivCpBg.setImageResource(if (isCp) R.drawable.cp_roud_bg else R.drawable.cp_roud_bg2)
        // cpTip is set only for the first profile rendered after firstLoad, and is left unchanged
        // afterwards.
        if (firstLoad) {
            firstLoad = false
            binding.cpTip.visibility = if (isCp) View.VISIBLE else View.GONE
        }
        binding.cpStatus.isSelected = isCp
    }
}
