/*
 * Click on an unselected robot-detail tab: selects it.
 */
package app.elvara.callbacks

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabClickListener(private val tab: TabLayout.Tab) : View.OnClickListener {
    override fun onClick(v: View) {
        tab.select()
    }
}
