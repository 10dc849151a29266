/*
 * Click handler that makes one background item the single checked item in its adapter.
 */
package app.ui.background

import android.view.View
import com.prirazo.john.ui.chat.models.BackgroundItem

/**
 * If the clicked item is not checked yet, sets item.isCheck = true on it and
 * false on all others, then notifies the adapter and dispatches
 * onSelect(clicked, position).
 */
internal class BackgroundItemSelectClick(
    private val item: BackgroundItem,
    private val adapter: BackgroundSettingAdapter,
    private val position: Int,
) : (View) -> Unit {

    override fun invoke(v: View) {
        // A tap on the already checked item does nothing, so onSelect fires only when the
        // selection changes.
        if (!item.isCheck) {
            adapter.items.forEach { it.isCheck = false }
            item.isCheck = true
            adapter.notifyDataSetChanged()
            adapter.onSelect?.invoke(item, position)
        }
    }
}
