/*
 * Smooth scroller that, on vertical scrolls, aligns the target item's bottom with the list's
 * bottom.
 */
package app.moment

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class SnapToStartScroller(
    context: Context
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_END
}
