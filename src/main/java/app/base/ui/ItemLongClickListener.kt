/*
 * Long-click listener that always returns false, so it never consumes the long press.
 */
package app.base.ui

import android.view.View

/**
 * RecyclerView item 长按监听，不消费长按事件。
 */
class ItemLongClickListener(
    private val data: Any?,
    private val owner: BaseListAdapter<*, *>,
    position: Int,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return false
    }
}
