/*
 * Loads the sign-in status and shows the current check-in day on MineFragment. run hands the inner
 * job to CoroutineLauncher.runDelayed; that job stores the sign-in time and day, updates the
 * label, then sets MineFragment.dataLoaded.
 */
package app.home

import app.api.UserApiClient
import app.helper.AppPrefs
import app.util.CoroutineLauncher

class SignInDayJob(private val fragment: MineFragment) {

    suspend fun run() {
        CoroutineLauncher.runDelayed(5) {
            SignInRewardJob(fragment).run()
        }
    }

    private class SignInRewardJob(private val fragment: MineFragment) {

        suspend fun run() {
            val sign = UserApiClient.api.getSignList()
            var day = sign.signDay
            val todaySigned = sign.isSign
            AppPrefs.signInTime = if (todaySigned) System.currentTimeMillis() else 0L
            AppPrefs.getKvStore().put(AppPrefs.signInTime, "signInTime")

            // Not signed in today: show the next day of the 7-day cycle
            if (!todaySigned) {
                // Worked: signDays 3 gives 4, 0 gives 1, 6 gives 7, and 7 wraps to 1.
                day = if (day == 6) 7 else (day + 1) % 7
            }
            AppPrefs.getKvStore().put(day, "currentCheckInDay")
            fragment.binding.tvCheckInDay.text = "D-$day"
            MineFragment.dataLoaded = true
        }
    }
}
