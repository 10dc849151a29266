/*
 * Close button of the in-app reminder panels: hides both panels of the NotifyView.
 */
package widget

import android.view.View
import com.prirazo.john.base.widget.NotifyView

class DismissClick(private val notifyView: NotifyView, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        notifyView.hideAll()
    }
}
