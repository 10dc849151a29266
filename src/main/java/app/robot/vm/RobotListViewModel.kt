/*
 * Pages a bot's card list from the API and mirrors the loaded pages into the cached robot profile.
 */
package app.robot.vm

import app.api.BackgroundApiCompanion
import app.base.ui.PagedViewModel
import app.util.CoroutineLauncher
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.CardItemInfo

class RobotListViewModel(val botId: Int) : PagedViewModel<CardItemInfo>() {

    override suspend fun requestApi(page: Int, size: Int): List<CardItemInfo> {
        val svc = CoroutineLauncher.safeApiCall {
            BackgroundApiCompanion.api.getBotList(mapOf("bot_id" to botId, "page" to page, "size" to size))
        }
        // A failed call gives a null result, which is treated as an empty page.
        val pageList = svc?.cardList ?: emptyList()

        RobotRepositoryImpl.updateProfile(botId) {
            // Page 1 replaces the cached list only when it is non-empty, so a failed first load
            // keeps the old cards. Later pages are appended to a copy of the cached list.
            if (page <= 1) {
                if (pageList.isNotEmpty()) {
                    this.cardList = pageList
                }
            } else {
                val cardList = ArrayList(this.cardList)
                cardList.addAll(pageList)
                this.cardList = cardList
            }
        }

        return pageList
    }
}
