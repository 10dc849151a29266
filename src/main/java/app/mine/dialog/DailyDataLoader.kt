/*
 * Fetches the sign-in list and pushes it into DailyDialog. It records whether today is already
 * signed, stores the sign time and the day to highlight, marks MineFragment data as loaded, and
 * refreshes the normal and VIP rows. As a suspend extension it must run in a coroutine, and a
 * failing request throws before any state changes.
 */
package app.mine.dialog

import app.api.UserApiClient
import app.helper.AppPrefs
import app.home.MineFragment
import app.image.UserUtil

suspend fun DailyDialog.loadDailyData() {
    val signList = UserApiClient.api.getSignList()

    val signDays = signList.signDay
    val vipList = signList.vipList
    val isSign = signList.isSign
    checkedIn = isSign
    val signInTime = if (isSign) System.currentTimeMillis() else 0L
    AppPrefs.signInTime = signInTime
    AppPrefs.getKvStore().put(signInTime, "signInTime")

    // If the user has not signed in yet, the next day is highlighted instead. For example, 2 gives
    // 3, 6 gives 7 because it skips the modulo, and 7 wraps to 1 since 8 % 7 = 1.
    var position = signDays
    if (!checkedIn) {
        if (position == 6) {
            position = 7
        } else {
            position++
            position %= 7
        }
    }
    AppPrefs.getKvStore().put(position, "currentCheckInDay")
    MineFragment.dataLoaded = true
    // All rows are rebound only when the highlight actually moves.
    if (dailyAdapter.selectedPosition != position) {
        dailyAdapter.selectedPosition = position
        dailyAdapter.notifyItemRangeChanged(0, dailyAdapter.itemCount)
    }
    dailyAdapter.submitList(signList.normalList)
    // VIP rows are replaced only for role-group users; otherwise previousItems keeps its old
    // contents.
    if (vipList.isNotEmpty()) {
        if (UserUtil.isAnyRoleGroup()) {
            dailyAdapter.previousItems.clear()
            dailyAdapter.previousItems.addAll(vipList)
            dailyAdapter.notifyDataSetChanged()
        }
    }
}
