/*
 * Any view click switches the list activity to the tab at index 1.
 */
package app.createrole

import android.view.View
import com.prirazo.john.ui.cr.CrListActivity

internal class ListActivityClickHandler(private val activity: CrListActivity) : (View) -> Unit {
  override fun invoke(p1: View) {
    CrListActivity.selectTab(activity, 1)
  }
}
