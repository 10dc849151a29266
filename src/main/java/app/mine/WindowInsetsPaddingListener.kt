/*
 * Insets listener for the update-info screen that pads the root by the navigation bar height and
 * pads the inner linear layout so the content clears the keyboard.
 */
package app.mine

import android.content.res.Resources
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.base.ui.ViewBindingActivity
import com.prirazo.john.databinding.ActivityUpdateUserBinding
import com.prirazo.john.ui.mine.UpdateInfoActivity

class WindowInsetsPaddingListener(private val activity: UpdateInfoActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bs: ViewBindingActivity<ActivityUpdateUserBinding> = activity
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val bottomNav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        bs.binding.root.updatePadding(bottom = bottomNav)
        // Lift the content above the keyboard, by at least 65dp
        val diff = imeInsets.bottom - bottomNav
        // This converts 65dp to pixels with rounding: at density 2.75, 65 × 2.75 + 0.5 = 179.25,
        // which gives 179 px. While the keyboard is hidden, diff is negative, so this minimum
        // applies.
        val min = (65 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        bs.binding.linearRoot.updatePadding(bottom = if (diff < min) min else diff)
        return insets
    }
}
