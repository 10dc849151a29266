/*
 * Whether a placement may still show ads: isEnabled when it has an ad unit id, and
 * isQuotaExceeded once the user's watched count (kept in AppPrefs from the server's user info)
 * has reached the maximum for that placement.
 */
package ads

import app.helper.AppPrefs

object AdQuota {

    fun isEnabled(type: AdPlacement): Boolean = type.id.isNotBlank()

    fun isQuotaExceeded(type: AdPlacement): Boolean {
        val user = AppPrefs.userInfo ?: return true
        return when (type) {
            AdPlacement.NORMAL -> AppPrefs.showNormalCount >= user.adNormalMaxNum
            AdPlacement.BUY_PAGE -> AppPrefs.showBugCount >= user.adBuyPageMaxNum
            else -> false
        }
    }
}
