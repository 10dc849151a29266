/*
 * Calls the owner adapter's retryAction with this row's data and position. The action is read at
 * click time, so a later assignment still applies.
 */
package app.base.ui

import android.view.View

/**
 * RecyclerView item 点击监听，回调 retryAction。
 */
class OptionClickListener<T : Any>(
    private val owner: BaseLoadAdapter<T, *>,
    private val data: T?,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val action = owner.retryAction
        if (action != null) {
            action(data, position)
        }
    }
}
