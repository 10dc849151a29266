/*
 * On click, switches the list screen to tab index 2, the third tab.
 */
package app.createrole

import android.view.View
import com.prirazo.john.ui.cr.CrListActivity

class CrListClickAction(private val activity: CrListActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        CrListActivity.selectTab(activity, 2);
    }
}
