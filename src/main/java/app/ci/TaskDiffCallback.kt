/*
 * Item callback that reports every old and new task as different, so DiffUtil treats each list
 * update as a full replacement.
 */
package app.ci

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.CreateImageTask

class TaskDiffCallback : DiffUtil.ItemCallback<CreateImageTask>() {

    override fun areItemsTheSame(oldItem: CreateImageTask, newItem: CreateImageTask): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: CreateImageTask, newItem: CreateImageTask): Boolean {
        return false
    }
}
