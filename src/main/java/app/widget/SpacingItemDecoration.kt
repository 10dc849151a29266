/*
 * Spacing for wrapping chip lists (FlexboxLayoutManager): every item keeps space pixels to its
 * right and below it, so neighbouring chips and wrapped rows stand apart.
 */
package app.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, space, space)
    }
}
