/*
 * Reports soft keyboard height and visibility for an activity's content view, using IME window
 * insets on API 30 and above and a layout-pass height comparison below that.
 */
package app.util

import android.os.Build
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.base.ui.InAppNotifyActivity

fun InAppNotifyActivity<*>.setupKeyboardListener(callback: (Int, Boolean) -> Unit) {

    val contentView = window.decorView.findViewById<View>(android.R.id.content)

    // 判断 API 版本，使用新的 WindowInsets API
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ViewCompat.setOnApplyWindowInsetsListener(contentView,
            OnApplyWindowInsetsListener { _, insets ->
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // Any nonzero IME bottom inset counts as visible, so no threshold applies here.
                val isKeyboardVisible = imeHeight > 0

                callback(imeHeight, isKeyboardVisible)
                // The insets are returned unchanged, so nothing is marked consumed.
                insets
            }
        )
    } else {
        // 兼容低版本
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(contentView, callback)
        )
    }
}
