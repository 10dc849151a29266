/*
 * Base activity that owns one loading dialog and drives it from ToastUtil.messageFlow events
 * while resumed, shows ToastUtil.toastFlow messages as toasts while resumed, and offers direct
 * show, hide and toast helpers. The dialog is dismissed on pause, stop and destroy, so any
 * showing dialog is closed when the activity leaves the foreground.
 */
package app.base.ui

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.coroutine.launchSafety
import app.image.ToastUtil
import kotlinx.coroutines.flow.collectLatest

/**
 * Activity 基类。
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * loading 弹窗控制
     */
    val loadingDialog = LoadingDialogController(this)

    /**
     * Loading 弹窗控制器
     */
    class LoadingDialogController(val activity: BaseActivity) {
        var dialog: LoadingDialog? = null

        // Nothing happens while finishing or when a dialog is already up, so repeated show events
        // do not stack; the dialog is created once and reused until dismissDialog drops it.
        fun showDialog(cancelable: Boolean) {
            if (activity.isFinishing || (dialog?.isShowing == true)) {
                return
            }
            try {
                if (dialog == null) {
                    dialog = LoadingDialog(activity)
                }
                dialog?.apply {
                    setCancelable(cancelable)
                    setCanceledOnTouchOutside(cancelable)
                    show()
                }
            } catch (_: Exception) { }
        }

        fun dismissDialog() {
            if (activity.isDestroyed) return
            try {
                dialog?.takeIf { it.isShowing }?.dismiss()
                // Dropping the reference makes the next showDialog build a new LoadingDialog.
                dialog = null
            } catch (_: Exception) { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Toast 消息收集
        lifecycleScope.launchSafety {
            // Messages sent through ToastUtil.showText/showToast are shown while resumed; the
            // flow replays its latest item, so the selected flag marks a message as shown once.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ToastUtil.toastFlow.collectLatest { item ->
                    if (item.selected) return@collectLatest
                    item.selected = true
                    showToast(item.text)
                }
            }
        }

        // Loading 状态收集
        lifecycleScope.launchSafety {
            // Collection restarts on every resume and stops on pause; the options' selected flag
            // marks them handled, so options delivered again do not act twice, and animated is
            // passed on as the cancelable setting.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ToastUtil.messageFlow.collectLatest { options ->
                    // 每个事件只处理一次
                    if (options.selected) return@collectLatest
                    options.selected = true
                    when (options.enabled) {
                        true -> loadingDialog.showDialog(options.animated)
                        false -> loadingDialog.dismissDialog()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismissDialog()
        // dismissDialog returns early once destroyed, so the reference is cleared here directly
        // to release the dialog.
        loadingDialog.dialog = null
    }

    override fun onPause() {
        super.onPause()
        loadingDialog.dismissDialog()
    }

    final override fun onStop() {
        super.onStop()
        loadingDialog.dismissDialog()
    }

    // ---------------------------UI-------------------------------

    fun showLoading() {
        loadingDialog.showDialog(true)
    }

    @UiThread
    fun hideLoading() {
        loadingDialog.dismissDialog()
    }

    @UiThread
    fun showToast(text: String?) {
        if (text.isNullOrEmpty()) return
        try {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        } catch (_: Exception) { }
    }
}
