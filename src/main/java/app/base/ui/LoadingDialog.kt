/*
 * Full-screen loading dialog using the loading_dialog style, a DialogLoadBinding layout and no
 * title bar. It owns a coroutine scope on the main dispatcher for work tied to the dialog, and
 * cancels that scope whenever the dialog is dismissed.
 */
package app.base.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import app.coroutine.ViewScope
import app.text.span.createBuilder
import com.prirazo.john.databinding.DialogLoadBinding
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * 全屏 Loading 弹窗，dismiss 时取消其协程作用域。
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.loading_dialog) {

    val scope = ViewScope(createBuilder() + Dispatchers.Main)

    init {
        // The title feature must be requested before setContentView; Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogLoadBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelled after the window is dismissed. A cancelled scope does not run coroutines
        // launched into it afterwards, so this scope serves one showing of the dialog.
        scope.cancel()
    }

    /**
     * onStart 阶段设置 window：
     * - 全屏覆盖
     * - 背景透明
     * - 导航栏透明
     */
    override fun onStart() {
        super.onStart()
        window?.run {
            setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(R.color.transparent)
            addFlags(
                WindowManager.LayoutParams
                    .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )
            // LAYOUT_STABLE with LAYOUT_HIDE_NAVIGATION lets the content extend under the
            // navigation bar, which the next line makes transparent.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            navigationBarColor = context.getColor(R.color.transparent)
        }
    }
}
