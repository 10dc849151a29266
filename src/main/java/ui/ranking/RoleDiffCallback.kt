/*
 * Tells DiffUtil how to compare RoleListData rows: an id match means the same row, and full
 * equality decides whether that row must be rebound.
 */
package ui.ranking

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.RoleListData

class RoleDiffCallback: DiffUtil.ItemCallback<RoleListData>() {
    override fun areItemsTheSame(oldItem: RoleListData, newItem: RoleListData): Boolean =
        oldItem.id == newItem.id

    /**
     * Any difference that RoleListData's equals detects causes a rebind, even when the id has not
     * changed.
     */
    override fun areContentsTheSame(oldItem: RoleListData, newItem: RoleListData): Boolean =
        oldItem == newItem
}
