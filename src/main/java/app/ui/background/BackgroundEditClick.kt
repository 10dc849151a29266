/*
 * Holds one adapter and one item so that a view click becomes an item callback; the clicked view
 * is not used.
 */
package app.ui.background

import android.view.View
import com.prirazo.john.ui.chat.models.BackgroundItem

/**
 * Dispatches the clicked [BackgroundItem] and its position to [BackgroundSettingAdapter.onItemClick].
 */
internal class BackgroundEditClick(
    private val adapter: BackgroundSettingAdapter,
    private val item: BackgroundItem,
) : (View) -> Unit {

    override fun invoke(v: View) {
        adapter.onItemClick?.invoke(item, adapter.items.indexOf(item))
    }
}
