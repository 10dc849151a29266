/*
 * Sets the scroll view's bottom padding to the bottom bar's height plus 15 dp and keeps the other
 * three paddings, so the content can scroll clear of that bar.
 */
package app.ci

import android.content.res.Resources
import com.prirazo.john.ui.ci.CiActivity

class CiScrollPaddingRunnable(
    private val activity: CiActivity
) : Runnable {
    override fun run() {
        val scroll = activity.binding.scroll
        val bottomHeight = activity.binding.bottom.height
        val paddingHeightDp = 15
        val scale = Resources.getSystem().displayMetrics.density
        // Rounds to the nearest pixel with the system density, so 2.625 gives 15 × 2.625 + 0.5 =
        // 39.875, which becomes 39 px.
        val paddingHeight = (paddingHeightDp * scale + 0.5f).toInt() // Convert to pixels
        val newPadding = bottomHeight + paddingHeight

        scroll.setPadding(
            scroll.paddingLeft,
            scroll.paddingTop,
            scroll.paddingRight,
            newPadding,
        )
    }
}
