/*
 * Spacing for grid lists (GridLayoutManager or StaggeredGridLayoutManager): spacingHorizontal
 * pixels between neighbouring columns and spacingVertical pixels between rows, none on the outer
 * edges. The column gap is split so every column keeps the same width; an item spanning the whole
 * row (a footer) gets no side spacing.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(
    private val spacingHorizontal: Int,
    private val spacingVertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager
        var spanCount = 1
        var column = 0
        var fullSpan = false
        var firstRow = position == 0
        when (layoutManager) {
            is GridLayoutManager -> {
                spanCount = layoutManager.spanCount
                val lookup = layoutManager.spanSizeLookup
                column = lookup.getSpanIndex(position, spanCount)
                fullSpan = lookup.getSpanSize(position) == spanCount
                firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0
            }
            is StaggeredGridLayoutManager -> {
                spanCount = layoutManager.spanCount
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                column = lp.spanIndex
                fullSpan = lp.isFullSpan
                firstRow = position < spanCount
            }
        }
        if (!fullSpan) {
            // 例：3 列、间距 12 时，左右偏移分别为 0/8、4/4、8/0
            outRect.left = column * spacingHorizontal / spanCount
            outRect.right = spacingHorizontal - (column + 1) * spacingHorizontal / spanCount
        }
        if (!firstRow) outRect.top = spacingVertical
    }
}
