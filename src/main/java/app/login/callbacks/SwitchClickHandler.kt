/*
 * Click handler chosen by kind: 0 treats target as the OpenActivity and starts an email login, and
 * any other value treats it as a HomeFragment and opens SearchActivity.
 */
package app.login.callbacks

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.home.HomeFragment
import app.image.ToastUtil
import app.login.emailLogin
import app.login.EmailLoginDone
import app.coroutine.launchSafety
import com.prirazo.john.ui.login.OpenActivity
import com.prirazo.john.ui.main.SearchActivity
import com.soleman.boylove.R

class SwitchClickHandler(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // A target of the wrong type for its kind throws ClassCastException here.
                val activity = target as OpenActivity
                if (!activity.binding.ivCheck.isSelected) {
                    ToastUtil.showToast(R.string.terms_error)
                    return
                }
                val email = activity.binding.etEmail.text.toString().trim()
                val password = activity.binding.etPassword.text.toString().trim()
                // Submit is disabled before the request; EnableSubmitAction turns it back on.
                activity.setSubmitEnabled(false)
                val viewModel = activity.viewModel
                val onDone = EnableSubmitAction(activity)
                // With a request already running, onDone restores submit at once and no second
                // login starts.
                if (viewModel.isRequesting) {
                    onDone()
                    ToastUtil.emit(false)
                } else {
                    viewModel.isRequesting = true
                    ToastUtil.emit(false)
                    viewModel.viewModelScope.launchSafety { emailLogin(this, viewModel, email, password, onDone) }.invokeOnCompletion(EmailLoginDone(onDone, viewModel))
                }
            }

            else -> {
                val fragment = target as HomeFragment
                // Opens SearchActivity with an empty extras bundle.
                fragment.startActivity(
                    Intent(fragment.context, SearchActivity::class.java).putExtras(
                        bundleOf()
                    )
                )
            }
        }
    }
}
