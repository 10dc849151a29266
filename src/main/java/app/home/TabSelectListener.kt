/*
 * Click listener that selects the given TabLayout tab whenever the view it is attached to is
 * clicked.
 */
package app.home

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabSelectListener(private val tab: TabLayout.Tab) : View.OnClickListener {
    override fun onClick(view: View) {
        tab.select()
    }
}
