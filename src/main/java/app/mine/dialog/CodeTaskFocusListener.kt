/*
 * Mirrors focus changes onto the code input's visual focus.
 */
package app.mine.dialog

import android.view.View

class CodeTaskFocusListener(
    private val host: ReferralCodeDialog
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean
    ) {
        host.binding.e.setVisualFocused(hasFocus)
    }
}
