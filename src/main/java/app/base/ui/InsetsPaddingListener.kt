/*
 * Sets a view's bottom padding to the combined bottom inset of the system bars and display cutout,
 * keeping its other padding. For example, a 48 px navigation bar gives 48 px of bottom padding.
 * The insets are returned unchanged, so child views still receive them.
 */
package app.base.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * 将系统栏与刘海区域的底部 inset 设为 view 的底部 padding。
 */
class InsetsPaddingListener : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout()
        )
        val bottom = systemBars.bottom
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            bottom
        )
        return insets
    }
}
