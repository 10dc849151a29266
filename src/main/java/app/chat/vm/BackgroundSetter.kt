/*
 * Saves the chosen background for the view model's role to the server, then copies its image URL
 * into the locally stored profile and shows a success toast.
 */
package app.chat.vm

import app.api.ChatApiProvider
import app.image.ToastUtil
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.ui.chat.models.BackgroundItem
import com.soleman.boylove.R

internal class BackgroundSetter(
    private val viewModel: BackgroundViewModel,
    private val item: BackgroundItem,
) {
    suspend fun setBackground() {
        val roleId = viewModel.roleId
        // The card map carries the image URL and its size; if this call throws, the local profile
        // is not changed and no toast appears.
        ChatApiProvider.api.saveBackground(
            mapOf(
                "role_id" to roleId,
                "diy_id" to item.diyId,
                "card" to mapOf(
                    "url" to item.imgUrl,
                    "width" to item.width,
                    "height" to item.height,
                ),
            ),
        )
        RobotRepositoryImpl.updateProfileOnMain(roleId) {
            background = item.imgUrl
        }
        ToastUtil.showToast(R.string.set_background_success)
    }
}
