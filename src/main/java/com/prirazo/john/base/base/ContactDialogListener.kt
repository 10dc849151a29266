/*
 * Handles a dialog action by opening the contact-us page in WebActivity. When the host activity is
 * not OpenActivity, it first restarts the task with OpenActivity as root and a logout extra, then
 * opens the page on top. The URL is EventChannel's cached value, or the app config's URL when that
 * is empty.
 */
package com.prirazo.john.base.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.prirazo.john.ui.login.OpenActivity
import com.soleman.boylove.R
import app.helper.AppPrefs
import app.http.interceptor.EventChannel
import app.base.ui.BaseActivity

/**
 * Opens the contact page; outside [OpenActivity] the user is sent back to it (logged out) first.
 */
class ContactDialogListener(val activity: BaseActivity) : (Dialog) -> Unit {

    override fun invoke(it: Dialog) {
        val context: Context = activity
        if (context !is OpenActivity) {
            context.startActivity(
                Intent(context, OpenActivity::class.java)
                    .apply {
                        // CLEAR_TASK only takes effect together with NEW_TASK, and together they
                        // drop the whole back stack so OpenActivity becomes the task's only
                        // activity.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtras(bundleOf("logout" to true))
                    }
            )

            var url: String? = EventChannel.cachedValue
            if (url.isNullOrEmpty()) {
                url = AppPrefs.appConfig?.contactUsUrl
            }
            // When neither source yields a URL, nothing opens, but in this branch the restart
            // above has already happened.
            if (url != null) {
                val title = context.getString(R.string.contact_us)
                WebActivity.openUrl(activity, title, url)
            }
        } else {
            var url: String? = EventChannel.cachedValue
            if (url.isNullOrEmpty()) {
                url = AppPrefs.appConfig?.contactUsUrl
            }
            if (url != null) {
                val title = context.getString(R.string.contact_us)
                WebActivity.openUrl(activity, title, url)
            }
        }
    }
}
