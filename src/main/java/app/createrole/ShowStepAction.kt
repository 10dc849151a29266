/*
 * Click handler that reopens step 3 of role creation from the preview screen.
 */
package app.createrole

import android.view.View
import com.prirazo.john.ui.cr.CRPreviewActivity

class ShowStepAction(private val activity: CRPreviewActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.openCreateStep(3)
    }
}
