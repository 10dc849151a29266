/*
 * Keeps a character counter label current and rechecks whether submitting is allowed after every
 * edit.
 */
package app.ci

import android.text.Editable
import android.text.TextWatcher
import com.prirazo.john.ui.ci.CiActivity

class CiCounterTextWatcher(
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

    override fun afterTextChanged(s: Editable?) {
        // A 42-character text shows "42/300(min≥30)", and a null Editable counts as 0.
        activity.binding.sizePure.text = "${s?.length ?: 0}/300(min≥30)"
        CiActivity.updateSubmitState(activity)
    }
}
