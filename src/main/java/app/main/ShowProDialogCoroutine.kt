/*
 * Picks the main screen's pro dialog: if queryWeekExpireStatus's first value is true, it stores
 * the current time, shows ExpiryProDialog and runs showDailyProDialog once that is dismissed;
 * otherwise it runs showDailyProDialog at once.
 */
package app.main

import app.base.ui.BaseBindingDialogFragment
import app.helper.AppPrefs
import app.image.SubHelper
import app.mine.dialog.ExpiryProDialog
import com.prirazo.john.ui.MainActivity

suspend fun MainActivity.showProDialog() {
    if (SubHelper.queryWeekExpireStatus().first) {
        val currentTime = System.currentTimeMillis()
        AppPrefs.mainShowUpgradeTime = currentTime
        // The same timestamp also goes into the key-value store under mainShowUpgradeTime.
        AppPrefs.getKvStore().put(currentTime, "mainShowUpgradeTime")
        ExpiryProDialog().apply {
            dismissListener = object : BaseBindingDialogFragment.OnDismissCallback {
                override fun onDismissed() {
                    showDailyProDialog()
                }
            }
        }.show(supportFragmentManager)
    } else {
        showDailyProDialog()
    }
}
