/*
 * Treats every pair of gem records as different items with different contents, so each list update
 * replaces all rows.
 */
package com.prirazo.john.ui.mine

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.GemHis

class GemHisDiffCallback : DiffUtil.ItemCallback<GemHis>() {
    override fun areItemsTheSame(oldItem: GemHis, newItem: GemHis): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: GemHis, newItem: GemHis): Boolean {
        return false
    }
}
