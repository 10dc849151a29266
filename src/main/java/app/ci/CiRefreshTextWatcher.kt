/*
 * Text watcher whose only effect is to rerun CiActivity.updateSubmitState after each edit, so the
 * submit control follows the field's contents.
 */
package app.ci

import android.text.Editable
import android.text.TextWatcher
import com.prirazo.john.ui.ci.CiActivity

class CiRefreshTextWatcher(
    private val activity: CiActivity
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * This runs after the edit is applied, so the check sees the final text.
     */
    override fun afterTextChanged(s: Editable?) {
        CiActivity.updateSubmitState(activity)
    }
}
