/*
 * Click handler that moves one photo to the front of the photo adapter's list, then tells the
 * adapter about the move.
 */
package app.createrole

import android.view.View
import java.util.Collections

class MoveItemAction(private val adapter: CrFragment5.PhotoAdapter, private val position: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        val data = adapter.photos

        // Bubble the item at position to the front of the list
        if (position < 0) {
            for (index in position until 0) {
                Collections.swap(data, index, index + 1)
            }
        } else if (position >= 1) {
            // Each swap moves the item one slot to the left, so it ends at index 0 and each
            // earlier item shifts one slot right; for example, position 2 in [a, b, c] gives [a,
            // c, b], then [c, a, b].
            for (index in position downTo 1) {
                Collections.swap(data, index, index - 1)
            }
        }

        adapter.notifyItemMoved(position, 0)
        // Every index up to position changes, so all rows are rebound rather than only the moved
        // one.
        adapter.notifyItemRangeChanged(0, data.size)
    }
}
