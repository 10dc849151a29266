/*
 * Saves the image of the chosen preview card through saveCardImage. The Int argument is not read.
 */
package app.elvara.callbacks

import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class RobotPreviewSelectHandler(
    private val activity: RobotPreviewActivity
) : Function2<Int, CardItemInfo, Unit> {

    override fun invoke(intValue: Int, data: CardItemInfo) {
        activity.saveCardImage(data)
    }
}
