/*
 * Click listener holding a SearchFlowLayout and its tag list; its onClick changes nothing.
 */
package app.home

import android.view.View
import com.prirazo.john.ui.main.SearchFlowLayout

class FlowTagClickListener(
    private val layout: SearchFlowLayout,
    private val tags: List<*>,
    index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Tag clicks are not handled.
    }

}
