/*
 * Click handler chosen by kind: 0 toggles password visibility on the OpenActivity, and any other
 * value opens MyWalletActivity from a HomeFragment.
 */
package app.login.callbacks

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import app.home.HomeFragment
import com.prirazo.john.ui.login.OpenActivity
import com.prirazo.john.ui.mine.MyWalletActivity

class PasswordToggleHandler(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val activity = target as OpenActivity
                // The eye icon's selected state records whether the password is shown; selected
                // switches back to masking, unselected switches to plain text.
                val currentlyVisible = activity.binding.ivCheckEyes.isSelected
                activity.binding.etPassword.transformationMethod =
                    if (currentlyVisible) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                // Puts the cursor back at the end after the swap, e.g. "abc" gives 3; null text
                // gives 0.
                activity.binding.etPassword.setSelection(activity.binding.etPassword.text?.length ?: 0)
                activity.binding.ivCheckEyes.isSelected = !currentlyVisible
            }

            else -> {
                val fragment = target as HomeFragment
                fragment.startActivity(
                    Intent(fragment.context, MyWalletActivity::class.java).putExtras(
                        bundleOf()
                    )
                )
            }
        }
    }
}
