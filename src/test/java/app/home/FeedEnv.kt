/*
 * What the feed tests share: a guest signs in (Jobs.signInAsGuest) and the main screen opens, as
 * after the login screen.
 */
package app.home

import com.prirazo.john.Jobs
import com.prirazo.john.ui.MainActivity
import org.robolectric.Robolectric

object FeedEnv {
    fun guest() = Jobs.signInAsGuest()

    fun main(): MainActivity {
        guest()
        return mainActivity()
    }

    fun mainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
}
