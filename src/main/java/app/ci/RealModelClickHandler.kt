/*
 * Click on the image-creation form's "real" model row (kind 0): selects the real models and
 * reloads the model lists, unless real is already selected.
 */
package app.ci

import android.view.View
import com.prirazo.john.ui.ci.CiActivity

class RealModelClickHandler(private val activity: CiActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (view.isSelected) return
        activity.setRealFantasy(true, true)
    }
}
