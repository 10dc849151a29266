/*
 * Deletes the tapped screenshot from the adapter's list, then refreshes the list and calls
 * onChanged.
 */
package app.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 删除图片点击监听器 */
class CardRemoveClickListener(
    private val holder: ScreenshotAdapter.ScreenshotViewHolder,
    private val owner: ScreenshotAdapter,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val bindingAdapterPosition = holder.bindingAdapterPosition
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // When canAddScreenshot() is true, rows sit one past their list index, so row 2 removes
        // index 1.
        val realIndex = if (owner.canAddScreenshot()) bindingAdapterPosition - 1 else bindingAdapterPosition
        owner.screenshots.removeAt(realIndex)
        owner.notifyDataSetChanged()
        owner.onScreenshotsChanged()
    }
}
