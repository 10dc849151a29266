/*
 * Text watcher that, after each edit, sets whether the password-visibility toggle is enabled and
 * then refreshes the submit state.
 */
package app.login.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.prirazo.john.ui.login.OpenActivity

class InputEnableWatcher(private val activity: OpenActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(editable: Editable) {
        // Always reads the password field, whichever view is watched; empty or whitespace-only
        // text disables the toggle.
        activity.binding.ivCheckEyes.isEnabled = !activity.binding.etPassword.text.isNullOrBlank()
        OpenActivity.updateSubmitState(activity)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
}
