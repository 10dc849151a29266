/*
 * Reacts to a preview card event by passing the role and a ProfileNameSetter for the card to
 * RobotRepositoryImpl.updateProfileOnMain, but only while isShot is unset.
 */
package app.elvara.callbacks

import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class RobotPreviewItemClickHandler(
    private val activity: RobotPreviewActivity
) : Function2<Int, CardItemInfo, Unit> {

    override fun invoke(role: Int, data: CardItemInfo) {
        if (!activity.isShot) {
            RobotRepositoryImpl.updateProfileOnMain(role, ProfileNameSetter(data))
        }
    }
}
