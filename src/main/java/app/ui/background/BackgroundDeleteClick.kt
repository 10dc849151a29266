/*
 * Holds one adapter and one item so that a view click becomes an item callback; the clicked view
 * is not used.
 */
package app.ui.background

import android.view.View
import com.prirazo.john.ui.chat.models.BackgroundItem

/**
 * Dispatches the clicked [BackgroundItem] to [BackgroundSettingAdapter.onDeleteClick].
 */
internal class BackgroundDeleteClick(
    private val adapter: BackgroundSettingAdapter,
    private val item: BackgroundItem,
) : (View) -> Unit {

    override fun invoke(v: View) {
        adapter.onDeleteClick?.invoke(item)
    }
}
