/*
 * Binds DuetShotScene items as a single-choice list. bindItem styles each row from
 * selectedPosition, giving the selected title a marquee and the others an end ellipsis. A click on
 * another row calls selectPosition, which rebinds the old and new rows, then reports the scene to
 * itemAction.
 */
package app.duet.scene

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseListAdapter
import app.click.ClickHelper.ClickListenerWrapper
import app.image.loadImage
import com.prirazo.john.bean.DuetShotScene
import com.prirazo.john.databinding.ItemModelIBinding

class ShapeSceneAdapter : BaseListAdapter<DuetShotScene, ItemModelIBinding>(null) {
    // 当前选中的位置
    var selectedPosition = 0

    override fun bindItem(
        holder: BindingViewHolder,
        item: DuetShotScene?,
        binding: ItemModelIBinding,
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
            // A marquee scrolls only while the TextView is selected, so isSelected tracks
            // selectedPosition; a repeat limit of -1 loops it without end.
            tvTitle.ellipsize = TextUtils.TruncateAt.MARQUEE //跑马灯
        } else {
            tvTitle.ellipsize = TextUtils.TruncateAt.END
        }
        tvTitle.isSelected = selectedPosition == position
        tvTitle.marqueeRepeatLimit = -1
        tvTitle.setHorizontallyScrolling(true)
        itemsView.setOnClickListener(ClickListenerWrapper {
            // Clicking the already selected row does nothing, so itemAction fires only on a
            // change.
            if (selectedPosition != position) {
                selectPosition(position)
                itemAction?.invoke(bean, position)
            }
        })
    }

    // 设置选中位置
    fun selectPosition(position: Int) {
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

    /**
     * Selects the scene whose id matches, or index 0 if none matches; e.g. a match at 3 with 0
     * selected rebinds rows 0 and 3 and returns 3.
     */
    fun indexOfScene(item: DuetShotScene): Int {
        var indexOfFirst =
            items.indexOfFirst { (it as DuetShotScene).id == item.id }
        if (indexOfFirst < 0) indexOfFirst = 0
        selectPosition(indexOfFirst)
        return indexOfFirst
    }
}
