/*
 * Text watcher that asks the OpenActivity to recompute its submit state after every edit of the
 * watched field.
 */
package app.login.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.prirazo.john.ui.login.OpenActivity

class RefreshOnTextChangeWatcher(private val activity: OpenActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        OpenActivity.updateSubmitState(activity)
    }

    /**
     * TextWatcher requires these two callbacks; both do nothing here.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
}
