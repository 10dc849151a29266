/*
 * Mirrors focus changes onto the code input's visual focus. The cast requires the host to hold a
 * DialogCodeTaskBinding.
 */
package app.mine.dialog

import android.view.View
import com.prirazo.john.databinding.DialogCodeTaskBinding

class CodeTaskFocusListener(
    private val host: ReferralCodeDialog
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean
    ) {
        (host.binding as DialogCodeTaskBinding).e.setVisualFocused(hasFocus)
    }
}
