/*
 * Hides the soft keyboard on scroll, but only while the activity's isInitialized flag is set;
 * CiTouchListener holds that flag true from a touch down or move until the touch's up or cancel.
 */
package app.ci

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import com.prirazo.john.ui.ci.CiActivity

class CiScrollKeyboardHider(
    private val activity: CiActivity
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (!activity.isInitialized) return
        val view = activity.window.decorView
        // On API 30 and above the IME is hidden through the insets controller; older versions use
        // InputMethodManager, and runCatching swallows any failure there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.windowInsetsController?.hide(WindowInsets.Type.ime())
        } else {
            kotlin.runCatching {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                if (imm is InputMethodManager) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }
}
