/*
 * Click on the first tab of the created-roles list: shows page 0.
 */
package app.createrole

import android.view.View
import com.prirazo.john.ui.cr.CrListActivity

class TabZeroClickListener(private val activity: CrListActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        CrListActivity.selectTab(activity, 0)
    }
}
