/*
 * Click on the image-creation form's custom selector (kind 0): switches the form to custom mode
 * when it is not already on and re-checks the submit button.
 */
package app.ci

import android.view.View
import com.prirazo.john.ui.ci.CiActivity

class CiDialogHandler(private val activity: CiActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (view.isSelected) return
        activity.setMode(false)
        CiActivity.updateSubmitState(activity)
    }
}
