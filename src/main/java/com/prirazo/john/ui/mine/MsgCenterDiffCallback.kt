/*
 * Compares message-center items and reports every pair as different, so DiffUtil never matches old
 * and new items.
 */
package com.prirazo.john.ui.mine

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.MsgCenter

class MsgCenterDiffCallback : DiffUtil.ItemCallback<MsgCenter>() {
    override fun areItemsTheSame(oldItem: MsgCenter, newItem: MsgCenter): Boolean = false
    override fun areContentsTheSame(oldItem: MsgCenter, newItem: MsgCenter): Boolean = false
}
