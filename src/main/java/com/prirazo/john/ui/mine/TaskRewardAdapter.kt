/*
 * Fills each reward-task row from a MyTask: the icon, a title with progress, the point label and
 * the description. It also sets a go button, whose enabled state depends on the task type and
 * whose click goes to a TaskRewardClickAction.
 */
package com.prirazo.john.ui.mine

import app.base.ui.BaseListAdapter
import app.click.ClickHelper
import coil.load
import com.prirazo.john.bean.MyTask
import com.prirazo.john.databinding.ItemTaskRewardBinding
import com.soleman.boylove.R
import java.util.Locale

class TaskRewardAdapter(private val activity: TaskRewardActivity) :
    BaseListAdapter<MyTask, ItemTaskRewardBinding>() {

    override fun bindItem(
        holder: BindingViewHolder,
        item: MyTask?,
        binding: ItemTaskRewardBinding,
        position: Int
    ) {
        item ?: return
        with(holder.binding) {
            val gate = item.maxNum
            val quota = item.num
            val mode = item.type
            // Keeps only the text before the first "?" of the icon address, so any query part is
            // dropped before loading.
            rewardIv.load(item.icon.substringBefore("?"))
            // Invite tasks show the unlimited label in place of progress, while other tasks get "
            // (num/maxNum)" appended, such as " (2/5)".
            val quotaText = if (mode == "invite")
                activity.getString(R.string.unlimited) else " ($quota/$gate)"
            titleTv.text = item.title + quotaText
            pointTv.text = item.point.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            descTv.text = item.des
            // Ad chat tasks follow the activity's showAds flag. For other tasks a maxNum of 0
            // means no cap, so 4/5 keeps the button on and 5/5 turns it off.
            goBtn.isEnabled = if (mode == "ad_chat_page")
                activity.showAds
            else (gate == 0 || quota < gate)
            goBtn.setOnClickListener(ClickHelper.ClickWrapper(TaskRewardClickAction(activity, item)))
        }
    }
}
