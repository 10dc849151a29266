/*
 * Runs a screen that links an email address and password to the stored user, and initViews wires
 * everything once. Two text watchers keep c.isSelected true only while d is non-empty and e has at
 * least six characters. The click handler on c reuses that flag as one of its checks before it
 * launches BindEmailCoroutine. When AppPrefs.userInfo already has an email, the fields are filled
 * and locked and c just closes the screen; otherwise d gets focus and the soft keyboard. A prefs
 * listener on the key "loginer" reapplies the same fill-or-focus logic whenever the stored user
 * changes.
 */
package com.prirazo.john.ui.mine

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.base.ui.ViewBindingActivity
import app.click.ClickBinder
import app.click.ClickBinder.applyClickEffect
import app.click.ClickBinder.click
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.EdgeToEdgeUtil
import app.image.KeyChangeListener
import app.image.ToastUtil
import app.mine.BindEmailCoroutine
import app.util.CoroutineLauncher
import com.prirazo.john.databinding.ActivityBindEmailBinding
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindEmailActivity : ViewBindingActivity<ActivityBindEmailBinding>() {

    /**
     * Starts false, so the first tap on f switches e to plain text. It is the one value that
     * drives both e's transformation method and f.isSelected.
     */
    private var passwordVisible = false // 密码默认隐藏

    override fun initViews() {
        binding.g.applyClickEffect()
        // Tapping g goes through the back dispatcher, so any registered back callbacks run before
        // the activity closes.
        binding.g.click {
            onBackPressedDispatcher.onBackPressed()
        }
        // Recomputes c's bottom margin each time insets are delivered. With a navigation bar, the
        // margin is systemBarHeight plus 20dp minus the navigation bar's own height; without one,
        // it is a flat 5dp.
        EdgeToEdgeUtil.setupInsetsListener(this) { systemBarHeight, hasNav ->
            binding.c.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = if (hasNav) {
                    // 减去导航栏高度
                    val navigationBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                        windowManager.currentWindowMetrics.windowInsets
                            .getInsets(WindowInsets.Type.navigationBars()).bottom
                    } else {
                        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
                    }
                    // Adding 0.5 before toInt rounds the dp value to the nearest pixel. At density
                    // 3.0, 20dp gives 60.5, which becomes 60 px; with systemBarHeight 126 and a
                    // 126 px navigation bar, the margin is 126 + 60 - 126 = 60.
                    systemBarHeight + (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() -
                            navigationBarHeight
                } else {
                    (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                }
            }
        }
        binding.f.click {
            passwordVisible = !passwordVisible // 切换状态
            // HideReturnsTransformationMethod shows the characters as typed, and
            // PasswordTransformationMethod masks them. Swapping the method can move the cursor, so
            // the end-of-text selection is applied again afterwards, with runCatching absorbing
            // any exception.
            if (passwordVisible) {
                // 显示密码
                binding.e.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                // 隐藏密码
                binding.e.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.f.isSelected = passwordVisible // 切换图标状态
            // 保证光标在最后面
            runCatching { binding.e.setSelection(binding.e.text?.length ?: 0) }
        }
        // 邮箱输入框监听
        binding.d.addTextChangedListener(object : TextWatcher {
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

            // Both watchers compute the same rule from both fields, so c.isSelected is correct
            // whichever field was edited last. Text in d made only of spaces counts as non-empty
            // here; the trim in the click handler catches it later.
            override fun afterTextChanged(s: Editable?) {
                // 邮箱非空且密码至少6位时启用按钮
                binding.c.isSelected = s.toString().isNotEmpty() &&
                        binding.e.text.toString().length >= 6
            }
        })

        // 密码输入框监听
        binding.e.addTextChangedListener(object : TextWatcher {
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
                // 邮箱非空且密码至少6位时启用按钮
                binding.c.isSelected =
                    s.toString().length >= 6 && binding.d.text.toString().isNotEmpty()
            }
        })


        // 判断是否登录，如果已登录则填充邮箱
        AppPrefs.userInfo?.let { loginer ->
            if (loginer.email.isNotEmpty()) {
                // This runs only for a stored user with a non-empty email; when userInfo is null,
                // neither branch runs and d is left unfocused. Here e gets a fixed string of
                // asterisks, both inputs are disabled and f is hidden, so neither value can be
                // edited.
                binding.d.setText(loginer.email)
                binding.e.setText("*********")
                binding.d.isEnabled = false
                binding.f.visibility = View.GONE
                binding.e.isEnabled = false
                // c gets a grey stroke, a grey solid background (replacing its normal colours), the
                // helper's update calls, and white text. In this state the click
                // handler only closes the screen.
                binding.c.helper.strokeColor = Color.parseColor("#BFBFBF")
                binding.c.helper.apply {
                    setSolidColor(Color.parseColor("#BFBFBF"))
                    updateDrawable()
                    refresh()
                }
                binding.c.setTextColor(Color.WHITE)
            } else {
                // With no email stored, focus goes to d and the soft keyboard is requested. API 30
                // and later use the view's WindowInsetsController and skip the request if it is
                // null; older versions use InputMethodManager with SHOW_FORCED, inside
                // runCatching.
                binding.d.requestFocus()
                val view: View = binding.d
                if (Build.VERSION.SDK_INT >= 30) {
                    view.windowInsetsController?.let { controller ->
                        view.isFocusable = true
                        view.isFocusableInTouchMode = true
                        controller.show(WindowInsets.Type.ime())
                        view.requestFocus()
                    }
                } else {
                    runCatching {
                        val manager =
                            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        if (manager != null) {
                            view.isFocusable = true
                            view.isFocusableInTouchMode = true
                            view.requestFocus()
                            manager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                        }
                    }
                }
            }
        }
        // Registered through AppPrefs.bindLifecycle with this activity's lifecycle. Only the key
        // "loginer" is handled, and a null userInfo after the change leaves the screen as it is.
        AppPrefs.bindLifecycle(lifecycle, KeyChangeListener { key ->
            if (key == "loginer") {
                // 登录信息变化，重新填充邮箱
                val loginer = AppPrefs.userInfo
                loginer?.let {
                    // Launching on the lifecycle coroutine scope and then switching with
                    // withContext(Dispatchers.Main) keeps every view change on the main thread,
                    // whatever thread reports the key change.
                    lifecycle.coroutineScope.launchSafety {
                        withContext(Dispatchers.Main) {
                            val email = loginer.email
                            // This repeats the initial fill-or-focus logic, so a user who gains an
                            // email while this screen is open sees the fields locked. The two
                            // blocks must be changed together.
                            if (email.isNotEmpty()) {
                                binding.d.setText(loginer.email)
                                binding.e.setText("*********")
                                binding.d.isEnabled = false
                                binding.f.visibility = View.GONE
                                binding.e.isEnabled = false
                                binding.c.helper.strokeColor = Color.parseColor("#BFBFBF")
                                binding.c.helper.apply {
                                    setSolidColor(Color.parseColor("#BFBFBF"))
                                    updateDrawable()
                                    refresh()
                                }
                                binding.c.setTextColor(Color.WHITE)
                            } else {
                                binding.d.requestFocus()
                                val view: View = binding.d
                                if (Build.VERSION.SDK_INT >= 30) {
                                    view.windowInsetsController?.let { controller ->
                                        view.isFocusable = true
                                        view.isFocusableInTouchMode = true
                                        controller.show(WindowInsets.Type.ime())
                                        view.requestFocus()
                                    }
                                } else {
                                    runCatching {
                                        val manager =
                                            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                                        if (manager != null) {
                                            view.isFocusable = true
                                            view.isFocusableInTouchMode = true
                                            view.requestFocus()
                                            manager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        // 手动绑定点击
        binding.c.setOnClickListener(ClickBinder.LambdaClickListener click@{
            // This reads the stored email, not the text in d. If an email exists, the screen
            // simply closes and nothing else runs, not even hiding the keyboard.
            val email = AppPrefs.userInfo?.email ?: ""
            if (email.isNotEmpty()) {
                finish()
                return@click
            }
            // 收起软键盘
            val decorView = window.decorView
            // The keyboard is hidden before validation, so it is dismissed even when a toast
            // follows. API 30 and later use the decor view's WindowInsetsController; older
            // versions use InputMethodManager with the decor view's window token.
            if (Build.VERSION.SDK_INT >= 30) {
                decorView.windowInsetsController?.hide(WindowInsets.Type.ime())
            } else {
                runCatching {
                    val manager =
                        decorView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    manager?.hideSoftInputFromWindow(decorView.windowToken, 0)
                }
            }
            // The checks run in order and stop at the first failure: the length of e first, then
            // c.isSelected, then the email pattern. By the second check e already has six or more
            // characters, so a false flag from the watchers means d is empty.
            if (binding.e.text.toString().length < 6) {
                ToastUtil.showText(getString(R.string.password_length_min))
                return@click
            }
            if (!binding.c.isSelected) {
                showToast(getString(R.string.toast_email_password))
                return@click
            }
            // Trimming catches input the watchers accept. If d holds only spaces, c was selected,
            // but the text trims to empty here and the invalid-email toast is shown.
            val email2 = binding.d.text.toString().trim()
            if (email2.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email2).matches()) {
                showToast(getString(R.string.error_invalid_email))
                return@click
            }
            // The work is launched on lifecycleScope, which ties it to this activity's lifecycle.
            CoroutineLauncher.launch(lifecycleScope) { BindEmailCoroutine() }
        })
    }

}
