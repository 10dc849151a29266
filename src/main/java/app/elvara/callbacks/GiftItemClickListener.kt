/*
 * Handles a tap on one gift row. The first tap selects the row, and a second tap on the already
 * selected row sends that gift through the activity's view model.
 */
package app.elvara.callbacks

import android.view.View
import app.robot.vm.EmptyAction
import com.prirazo.john.bean.GiftData
import com.prirazo.john.databinding.AdapterGiftList3Binding
import com.prirazo.john.ui.elvara.RobotGiftActivity

class GiftItemClickListener(
    private val activity: RobotGiftActivity,
    private val position: Int,
    private val gift: GiftData,
    private val binding: AdapterGiftList3Binding,
    private val adapter: RobotGiftActivity.GiftAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A row counts as selected only when the activity's shared selectedPosition equals this
        // row's position.
        if (activity.selectedPosition == position) {
            val viewModel = activity.viewModel
            // A gift with a null id is sent as id 0.
            val giftId = gift.id ?: 0
            viewModel.sendGift(giftId, EmptyAction)
        } else {
            activity.selectedPosition = position
            binding.selectedBg.visibility = View.VISIBLE
            // selectedPosition was just set to position, so this condition is always true and
            // normalBg is always hidden here.
            binding.normalBg.visibility =
                if (position == activity.selectedPosition) View.GONE else View.VISIBLE
            adapter.notifyDataSetChanged()
        }
    }
}
