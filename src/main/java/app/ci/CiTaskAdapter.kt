/*
 * Binds each image-generation task into a list row with a type label, the task id, a count, an
 * image, and a status badge whose text, colours and icon depend on the status. The fragment
 * supplies strings and resources and is passed to the click handlers, so the copy, report and edit
 * buttons and the whole row each start their own action for the bound task.
 */
package app.ci

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import app.base.ui.BaseLoadAdapter
import app.click.ClickBinder
import app.image.loadImage
import com.prirazo.john.bean.CreateImageTask
import com.prirazo.john.databinding.ItemCiTaskBinding
import com.soleman.boylove.R

class CiTaskAdapter(
    private val fragment: CiTaskFragment,
    callback: TaskDiffCallback
) : BaseLoadAdapter<CreateImageTask, ItemCiTaskBinding>(callback) {

    override fun bindItem(holder: BindingViewHolder<ItemCiTaskBinding>, item: CreateImageTask?, binding: ItemCiTaskBinding, position: Int) {
        with(binding) {
            // A null item leaves the row untouched, so a recycled holder keeps whatever it showed
            // before until a real task is bound.
            val taskData = item ?: return

            // Types 0 and 2 share the text-based label, and any other value, such as 1, gets the
            // plain image label.
            val typeTextResId = when (taskData.type) {
                0, 2 -> R.string.type_image_ci_text
                else -> R.string.type_image_ci
            }
            type.text = fragment.getString(typeTextResId)
            ciId.text = fragment.getString(R.string.task_id_xx, taskData.id)
            number.text = fragment.getString(R.string.number_xx, taskData.count)
            avatar.loadImage(taskData.img) { it.placeholder(R.drawable.default_hold_avatar_big) }

            // Only statuses 0 and 1 have their own styling, so every other value, including
            // unknown ones, is shown as failed.
            when (taskData.status) {
                0 -> { // 正在生成
                    state.text = root.context.getString(R.string.generating)
                    state.helper.apply {
                        setTextColorNormal(Color.parseColor("#28B7FF"))
                        setSolidColor(Color.parseColor("#0E182E"))
                        setIconNormal(ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_ci_ongoing, null))
                    }
                }

                1 -> { // 生成成功
                    state.text = root.context.getString(R.string.success)
                    state.helper.apply {
                        setTextColorNormal(Color.parseColor("#EB4DE1"))
                        setSolidColor(Color.parseColor("#290E2E"))
                        setIconNormal(ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_ci_done, null))
                    }
                }

                else -> { // 生成失败
                    state.text = root.context.getString(R.string.failed)
                    state.helper.apply {
                        setTextColorNormal(Color.parseColor("#FF364C"))
                        setSolidColor(Color.parseColor("#2E0E0E"))
                        setIconNormal(ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_ci_failed, null))
                    }
                }
            }

            // The handlers are rebound on every bind, so each one holds the task now in this row
            // and not one from an earlier recycled position.
            ClickBinder.bind(binding.copyButton, CiTaskDetailClick(taskData))
            ClickBinder.bind(binding.reportIcon, CiTaskRetryClick(taskData, fragment))
            ClickBinder.bind(binding.editButton, CiTaskShareClick(taskData, fragment))
            ClickBinder.bind(root, ChargeClickHandler(taskData, fragment))
        }
    }
}
