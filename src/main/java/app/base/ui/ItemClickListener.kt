/*
 * On click, passes the item's data and bound position to the owner adapter's itemAction; null data
 * or a null action does nothing.
 */
package app.base.ui

import android.view.View

/**
 * RecyclerView item 普通点击监听，数据为空时不回调。
 */
class ItemClickListener(
    private val data: Any?,
    private val owner: BaseListAdapter<*, *>,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        data?.let { owner.itemAction?.invoke(it, position) }
    }
}
