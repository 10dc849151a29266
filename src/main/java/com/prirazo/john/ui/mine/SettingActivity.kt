/*
 * Fills the settings screen from AppPrefs. It shows the stored user's id, shows one row only when
 * that user has an email, reflects the image animation flag, and shows the privacy-options row
 * only when umpConsent is set. A key listener bound to the activity's lifecycle refreshes the id
 * and the email-dependent row when the "loginer" key changes. Other rows open web pages, account
 * screens or alert dialogs. The consent row resets the User Messaging Platform consent state and
 * requests an update. The animation toggle writes the preference, clears the shared loader and
 * posts a settings event.
 */
package com.prirazo.john.ui.mine

import main.ConsentFailureListener
import main.ConsentSuccessListener
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import app.base.ui.ViewBindingActivity
import app.bus.post
import app.coroutine.launchSafety
import app.dialog.showAlert
import app.helper.AppPrefs
import app.image.KeyChangeListener
import coil.Coil
import app.util.Event
import app.util.copyToClipboard
import app.click.prepareClick
import app.click.singleClick
import com.prirazo.john.base.base.WebActivity
import com.prirazo.john.databinding.ActivitySettingBinding
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingActivity : ViewBindingActivity<ActivitySettingBinding>() {
    override fun initializeViews() {
        binding.m.prepareClick()
        binding.c.singleClick { onBackPressedDispatcher.onBackPressed() }
        // With no stored user, these views keep their layout defaults.
        AppPrefs.userInfo?.let {
            binding.n.text = it.id.toString()
            binding.d.visibility = if (it.email.isNotEmpty()) View.VISIBLE else View.GONE
        }
        AppPrefs.bindLifecycle(lifecycle, object : KeyChangeListener {
            override fun onKeyChanged(key: String) {
                // Only the "loginer" key triggers a refresh. The user info is read again at that
                // point, and if it is now null nothing is updated.
                if (key == "loginer") {
                    AppPrefs.userInfo?.let { userInfo ->
                        lifecycle.coroutineScope.launchSafety {
                            // Switching to the main dispatcher means the view writes run on the
                            // main thread, whichever thread delivered the key change.
                            withContext(Dispatchers.Main) {
                                binding.n.text = userInfo.id.toString()
                                binding.d.visibility = if (userInfo.email.isNotEmpty()) View.VISIBLE else View.GONE
                            }
                        }
                    }
                }
            }
        })
        binding.k.isSelected = AppPrefs.imageAnim
        binding.o.text = "1.1.0"
        binding.b.visibility = if (AppPrefs.umpConsent) View.VISIBLE else View.GONE
        // round only the top corners while the privacy options row is shown
        if (binding.b.visibility == View.VISIBLE) {
            // Converts dp to pixels with the system display density, rounding through the +0.5f.
            // For example, density 2.75 gives 10 * 2.75 + 0.5 = 28.0. The flat value comes to 0.5f
            // at any density.
            val corner = 10 * Resources.getSystem().displayMetrics.density + 0.5f
            val flat = 0 * Resources.getSystem().displayMetrics.density + 0.5f
            // Each block sets one corner, then rebuilds the drawable and refreshes the view before
            // the next corner is changed.
            binding.h.helper.apply {
                topLeftRadius = corner
                updateDrawable()
                refresh()
            }
            binding.h.helper.apply {
                topRightRadius = corner
                radius = -1f
                updateDrawable()
                refresh()
            }
            binding.h.helper.apply {
                bottomLeftRadius = flat
                radius = -1f
                updateDrawable()
                refresh()
            }
            binding.h.helper.apply {
                bottomRightRadius = flat
                radius = -1f
                updateDrawable()
                refresh()
            }
        }
        binding.j.singleClick { WebActivity.openUrl(this, getString(R.string.privacy_policy), "https://www.policy-site.example/privacy-policy.html") }
        binding.l.singleClick { WebActivity.openUrl(this, getString(R.string.terms_of_use), "https://www.policy-site.example/user-policy.html") }
        // One shared ToggleSelectedAction instance serves as the click handler.
        binding.k.singleClick(ToggleSelectedAction.instance)
        binding.e.singleClick {
            // runCatching swallows any exception thrown while copying to the clipboard, so a
            // failed copy does nothing visible.
            runCatching {
                AppPrefs.userInfo?.id.toString().copyToClipboard()
            }
        }
        binding.g.singleClick {
            val intent = Intent(this, BindEmailActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
        binding.d.singleClick {
            val intent = Intent(this, ChangePasswordActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
        binding.i.singleClick { showAlert(this, LogoutAlert(this)) }
        binding.f.singleClick { showAlert(this, DeleteAccountAlert(this)) }

        binding.b.singleClick {
            val ump = UserMessagingPlatform.getConsentInformation(this)
            // Clearing the stored consent state first makes the following requestConsentInfoUpdate
            // start from an empty state.
            ump.reset()
            ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("")
                .build()
            ump.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), ConsentSuccessListener(ump, this), ConsentFailureListener())
        }
    }

    /**
     * Flips the view's selected state and stores the new value as AppPrefs.imageAnim, so the
     * preference always matches the view after a click. Coil's shared image loader is then reset,
     * so the next one is built with the new setting, and only then is Event.Setting posted.
     */
    private class ToggleSelectedAction : (View) -> Unit {
        override fun invoke(v: View) {
            v.isSelected = !v.isSelected
            AppPrefs.imageAnim = v.isSelected
            Coil.reset()
            Event.Setting.post()
        }

        companion object {
            /**
             * The action holds no state of its own, so a single instance can serve every view it
             * is attached to.
             */
            val instance = ToggleSelectedAction()
        }
    }
}
