/*
 * What the Mine and image tests do before the app's first screen: a guest signs in
 * (Jobs.signInAsGuest, which also leaves Room's multi-instance service unbound); and the Mine tab
 * opened from the main screen.
 */
package com.prirazo.john.ui.mine

import app.home.MineFragment
import app.image.UserUtil
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.MainActivity
import org.robolectric.Robolectric
import stubs.server.StandInState
import stubs.server.User

object MineEnv {
    fun guest() = Jobs.signInAsGuest()

    /** The stand-in server's record of the signed-in user. */
    fun me(): User = synchronized(StandInState) { StandInState.userByToken(UserUtil.getToken())!! }

    fun mineTab(): Pair<MainActivity, MineFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.flMine.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        return activity to activity.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
    }
}
