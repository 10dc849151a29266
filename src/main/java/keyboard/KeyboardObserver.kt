/*
 * Watches the soft keyboard of an activity's window: on every layout pass it reads the IME inset
 * of the decor view and tells callbacks when the keyboard appears, when its height changes while
 * it is up, and when it hides. The listener is removed when the activity is destroyed.
 */
package keyboard

import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class KeyboardObserver(activity: ComponentActivity) {

    var callbacks: KeyboardCallbacks? = null

    // 上次的键盘高度，0 表示收起
    private var lastHeight = 0

    private val decorView = activity.window.decorView

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val insets = ViewCompat.getRootWindowInsets(decorView) ?: return@OnGlobalLayoutListener
        val height = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        } else {
            0
        }
        if (height == lastHeight) return@OnGlobalLayoutListener
        val wasShown = lastHeight > 0
        lastHeight = height
        when {
            height > 0 && !wasShown -> callbacks?.onKeyboardShow?.invoke(height)
            height > 0 -> callbacks?.onHeightChanged?.invoke(height)
            else -> callbacks?.onKeyboardHide?.invoke()
        }
    }

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }
}
