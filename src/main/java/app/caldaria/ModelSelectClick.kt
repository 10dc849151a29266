/*
 * Selects a model row on tap, ignoring taps on the row already selected, and only then passes the
 * model and position to itemAction.
 */
package app.caldaria

import android.view.View
import com.prirazo.john.bean.CardModel

class ModelSelectClick(
    private val adapter: ModelAdapter,
    private val position: Int,
    private val model: CardModel,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (adapter.selectedIndex != position) {
            adapter.setSelectedPosition(position)
            adapter.itemAction?.invoke(model, position)
        }
    }
}
