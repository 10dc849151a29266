/*
 * Receives every change of a keyword card on the image-creation form: stores the card's selection
 * under its option code in the view model and re-checks the submit button.
 */
package app.ci

import com.prirazo.john.bean.OptionName
import com.prirazo.john.ui.ci.CiActivity

class OptionsUpdateHandler(private val activity: CiActivity) : (String, MutableList<OptionName>) -> Unit {
    override fun invoke(code: String, selected: MutableList<OptionName>) {
        activity.createViewModel.selectedOptions[code] = selected.toList()
        CiActivity.updateSubmitState(activity)
    }
}
