/*
 * Shows DuetShotScene items as a single-choice list through ItemDuetSceneBinding rows.
 * selectedPosition, which starts at 0, decides which row is highlighted and gets a marquee. A
 * click on another row calls selectPosition, which rebinds the previous and new rows, then reports
 * the scene and position to itemAction.
 */
package app.duet.scene

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseListAdapter
import app.click.ClickHelper.ClickListenerWrapper
import app.image.loadImage
import com.prirazo.john.bean.DuetShotScene
import com.prirazo.john.databinding.ItemDuetSceneBinding

class DuetSceneAdapter : BaseListAdapter<DuetShotScene, ItemDuetSceneBinding>(null) {
    // 当前选中的位置
    var selectedPosition = 0

    override fun bindItem(
        holder: BindingViewHolder,
        item: DuetShotScene?,
        binding: ItemDuetSceneBinding,
        position: Int
    ) {
        val tvTitle = binding.tvTitle
        val itemsView = binding.root
        val bean = item ?: return
        // 设置选择状态（高亮）
        itemsView.isSelected = selectedPosition == position
        tvTitle.isSelected = selectedPosition == position
        // 加载图片
        binding.ivCover.loadImage(bean.imgUrl)
        // 设置标签
        tvTitle.text = bean.name

        if (selectedPosition == position) {
            // The marquee runs only while the title is selected, hence isSelected follows
            // selectedPosition; other titles are cut with an ellipsis.
            tvTitle.ellipsize = TextUtils.TruncateAt.MARQUEE // 跑马灯
        } else {
            tvTitle.ellipsize = TextUtils.TruncateAt.END
        }
        tvTitle.isSelected = selectedPosition == position
        tvTitle.marqueeRepeatLimit = -1
        tvTitle.setHorizontallyScrolling(true)
        itemsView.setOnClickListener(
            ClickListenerWrapper {
                // Clicks on the already selected row are ignored.
                if (selectedPosition != position) {
                    selectPosition(position)
                    itemAction?.invoke(bean, position)
                }
            },
        )
    }

    // 设置选中位置
    fun selectPosition(position: Int) {
        // Unchanged or out-of-range positions are ignored; e.g. with 5 entries, moving from 1 to 4
        // rebinds rows 1 and 4, while 5 or -1 does nothing.
        if (position != this.selectedPosition && position >= 0 && position < items
            .size
        ) {
            val previousPosition = this.selectedPosition
            this.selectedPosition = position
            // 刷新之前选中的项
            notifyItemChanged(previousPosition)
            // 刷新新选中的项
            notifyItemChanged(this.selectedPosition)
        }
    }
}
