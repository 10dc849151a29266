/*
 * Runs a change-password screen with three password fields, an email field filled from stored user
 * info, eye toggles and a submit button. Text watchers on the password fields update the button's
 * selected look after every edit. The click handler runs its own checks in a fixed order, and only
 * then starts a coroutine with the passwords. A preference listener refills the email when the
 * logged-in user changes, and an insets listener keeps the submit button above the keyboard.
 */
package com.prirazo.john.ui.mine

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.base.ui.InAppNotifyActivity
import com.prirazo.john.databinding.ActivityChangePasswordBinding
import com.soleman.boylove.R
import app.coroutine.launchSafety
import app.image.EdgeToEdgeUtil
import app.image.KeyChangeListener
import app.image.ToastUtil
import app.mine.ChangePasswordCoroutine
import app.mine.ClickHandlerLambda
import app.helper.AppPrefs
import app.util.CoroutineLauncher
import app.click.ClickBinder

class ChangePasswordActivity : InAppNotifyActivity<ActivityChangePasswordBinding>() {

    /**
     * The email is set from prefs before the listener is bound, so the field is filled even if the
     * user never changes.
     */
    override fun initializeViews() {
        ClickBinder.applyTopInset(binding.ivCpTop)
        ClickBinder.bindClick(binding.ivBack) {
            onBackPressedDispatcher.onBackPressed()
        }

        // Show the current user's email in the top field
        val userInfo = AppPrefs.userInfo
        if (userInfo != null) {
            binding.etEmail.setText(userInfo.email)
        }

        // Refresh the email when the logged-in user changes
        AppPrefs.bindLifecycle(lifecycle, object : KeyChangeListener {
            override fun onKeyChanged(key: String) {
                // Only the "loginer" key triggers a refresh. If the user info is null, the email
                // already shown stays as it is.
                if (key == "loginer") {
                    val info = AppPrefs.userInfo ?: return
                    lifecycle.coroutineScope.launchSafety { UserInfoObserverCoroutine(info, this@ChangePasswordActivity) }
                }
            }
        })

        // Keep the submit button above the keyboard and the navigation bar
        EdgeToEdgeUtil.setupInsetsListener(this) { keyboardHeight, isKeyboardVisible ->
            val iosKeyboardBottomMargin = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // On API 30 and above the bottom inset comes from the current window metrics. Older
            // versions read the system navigation_bar_height dimension, or use 0 when that
            // resource id is missing.
            val navBarInset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics
                    .windowInsets.getInsets(android.view.WindowInsets.Type.navigationBars()).bottom
            } else {
                resources.getIdentifier("navigation_bar_height", "dimen", "android").let {
                    if (it != 0) resources.getDimensionPixelSize(it) else 0
                }
            }
            // With the keyboard up, the margin is the keyboard height plus a 20 dp gap minus the
            // nav bar inset. For example, at density 2.75 with an 800 px keyboard and a 132 px nav
            // bar: 800 + 55 - 132 = 723 px. With the keyboard hidden it is 5 dp, which is 14 px at
            // that density. The + 0.5f rounds to the nearest pixel.
            val targetBottomMargin = if (isKeyboardVisible) {
                keyboardHeight + iosKeyboardBottomMargin - navBarInset
            } else {
                (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
            (binding.ivLogin.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                lp.bottomMargin = targetBottomMargin
                // Reassigning layoutParams makes the view lay itself out again with the new
                // margin.
                binding.ivLogin.layoutParams = lp
            }
        }

        // Toggle password visibility for old password
        ClickBinder.bindClick(binding.ivSwitch2) {
            togglePasswordVisibility(binding.etOld, it)
        }

        // Toggle password visibility for new password
        ClickBinder.bindClick(binding.ivSwitch1) {
            togglePasswordVisibility(binding.etNew, it)
        }

        // Toggle password visibility for confirm password
        ClickBinder.bindClick(binding.ivSwitch3) {
            togglePasswordVisibility(binding.etConfirm, it)
        }

        // Each field's watcher recomputes the state of all three fields, so the button reflects
        // the whole form and not just the field being typed in.
        binding.etOld.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) { updateSubmitState() }
        })
        // When editing etNew: update the submit state
        binding.etNew.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) { updateSubmitState() }
        })
        // When editing etConfirm: update the submit state
        binding.etConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) { updateSubmitState() }
        })

        // Submit logic: validate and request the password change
        ClickBinder.bindClick(binding.ivLogin) { _ ->
            val oldPass = binding.etOld.text.toString()
            val newPass = binding.etNew.text.toString()
            val confirmPass = binding.etConfirm.text.toString()

            // The keyboard is hidden first. A failed blank check below reopens it on the field
            // that needs input.
            hideKeyboard(window.decorView)

            // Required fields and inline prompts
            if (oldPass.isBlank()) {
                // The fields are checked top to bottom and the first blank one stops submission.
                // isBlank treats input made only of spaces as empty.
                ToastUtil.showText(getString(R.string.please_enter_old_password))
                showKeyboard(binding.etOld)
                binding.etOld.requestFocus()
                return@bindClick
            }
            if (newPass.isBlank()) {
                ToastUtil.showText(getString(R.string.please_enter_new_password))
                showKeyboard(binding.etNew)
                binding.etNew.requestFocus()
                return@bindClick
            }
            if (confirmPass.isBlank()) {
                ToastUtil.showText(getString(R.string.please_confirm_new_password))
                showKeyboard(binding.etConfirm)
                binding.etConfirm.requestFocus()
                return@bindClick
            }

            // Basic length validation
            if (newPass.length < 6) {
                // Only the new password is length-checked here: five characters are rejected and
                // six pass.
                ToastUtil.showText(getString(R.string.password_length_min))
                return@bindClick
            }

            // Keep the eye state of the new password field as the user selected it
            val rePwdVisible = binding.ivSwitch1.isSelected
            // A mismatch marks the confirm container as selected and shows tvLabel as an inline
            // error. A match clears both, so a corrected retry removes the old error.
            if (confirmPass != newPass) {
                ToastUtil.showText(getString(R.string.new_passwords_not_match))
                binding.confirmContainer.isSelected = true
                binding.tvLabel.visibility = View.VISIBLE
                binding.ivSwitch1.isSelected = rePwdVisible
                return@bindClick
            } else {
                binding.confirmContainer.isSelected = false
                binding.tvLabel.visibility = View.GONE
                binding.ivSwitch1.isSelected = rePwdVisible
            }
            // This runs only after every check passes. The completion handler is attached to the
            // launched job.
            CoroutineLauncher.launch(lifecycleScope) {
                ChangePasswordCoroutine(oldPass, newPass, confirmPass, this@ChangePasswordActivity).run()
            }.invokeOnCompletion(ClickHandlerLambda(this, 0))
        }
    }

    /**
     * The icon's isSelected mirrors visibility, where HideReturnsTransformationMethod means the
     * text is shown. A shown field becomes masked and its icon is deselected; any other state
     * becomes shown.
     */
    private fun togglePasswordVisibility(et: EditText, iv: View) {
        val selectionStart = et.selectionStart
        val selectionEnd = et.selectionEnd
        if (et.transformationMethod is HideReturnsTransformationMethod) {
            et.transformationMethod = PasswordTransformationMethod.getInstance()
            iv.isSelected = false
        } else {
            et.transformationMethod = HideReturnsTransformationMethod.getInstance()
            iv.isSelected = true
        }
        // Changing the transformation method resets the text, so the saved selection is restored
        // to keep the caret in place.
        et.setSelection(selectionStart, selectionEnd)
    }

    // The submit button is selected only when all three fields have at least 6 characters.
    private fun updateSubmitState() {
        val oldPass = binding.etOld.text.toString()
        val newPass = binding.etNew.text.toString()
        val confirmPass = binding.etConfirm.text.toString()
        // All three fields need at least 6 characters; for example, lengths 6, 8 and 5 give false.
        // This only sets the look, because the click handler never reads it.
        val enabled = oldPass.length >= 6 && newPass.length >= 6 && confirmPass.length >= 6
        binding.ivLogin.isSelected = enabled
    }

    private fun hideKeyboard(view: View) {
        // On API 30 and above nothing happens if the view has no insets controller. Older versions
        // use InputMethodManager, and runCatching swallows any exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.windowInsetsController?.hide(WindowInsets.Type.ime())
        } else {
            runCatching {
                val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    private fun showKeyboard(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = view.windowInsetsController
            if (controller != null) {
                // The view is made focusable first because requestFocus is ignored on views that
                // cannot take focus.
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                controller.show(WindowInsets.Type.ime())
                view.requestFocus()
            }
        } else {
            runCatching {
                val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (manager != null) {
                    view.isFocusable = true
                    view.isFocusableInTouchMode = true
                    view.requestFocus()
                    // Focus is requested before showSoftInput because the input method opens for
                    // the focused view.
                    manager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                }
            }
        }
    }

}
