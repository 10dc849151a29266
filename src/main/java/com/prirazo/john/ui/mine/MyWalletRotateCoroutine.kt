/*
 * Waits for syncUserAsync to finish, then spins the wallet's refresh icon one full turn over 800
 * ms, slowing toward the end.
 */
package com.prirazo.john.ui.mine

import android.view.animation.DecelerateInterpolator
import app.image.UserUtil

class MyWalletRotateCoroutine(private val activity: MyWalletActivity) {
    suspend fun run() {
        UserUtil.syncUserAsync()
        with(activity.binding) {
            refresh.animate()
                .rotationBy(360f)
                .setDuration(800)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }
}
