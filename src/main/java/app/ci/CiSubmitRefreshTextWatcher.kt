/*
 * Text watcher that reruns CiActivity.updateSubmitState once each edit is complete, keeping the
 * submit control in step with this field.
 */
package app.ci

import android.text.Editable
import android.text.TextWatcher
import com.prirazo.john.ui.ci.CiActivity

class CiSubmitRefreshTextWatcher(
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
     * The before and during hooks are empty, so the state is checked once per edit.
     */
    override fun afterTextChanged(s: Editable?) {
        CiActivity.updateSubmitState(activity)
    }
}
