/*
 * Click handler for guest login: checks the terms box, disables the guest button and launches the
 * guest login coroutine unless a request is already running.
 */
package app.login.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.login.guestLogin
import app.login.GuestLoginDone
import com.prirazo.john.ui.login.OpenActivity
import com.soleman.boylove.R

class LoginClickHandler(private val activity: OpenActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!activity.binding.ivCheck.isSelected) {
            ToastUtil.showToast(R.string.terms_error)
            return
        }
        activity.binding.btnGuest.isEnabled = false
        val viewModel = activity.viewModel
        val onDone = EnableButtonAction(activity)
        // With a request in flight, another tap only re-enables the button through onDone instead
        // of starting a second login.
        if (viewModel.isRequesting) {
            onDone()
            ToastUtil.emit(false)
        } else {
            // Set before the launch, so a tap that arrives while the login runs takes the branch
            // above.
            viewModel.isRequesting = true
            ToastUtil.emit(false)
            viewModel.viewModelScope.launchSafety { guestLogin(this, viewModel, onDone) }
                .invokeOnCompletion(GuestLoginDone(onDone, viewModel))
        }
    }
}
