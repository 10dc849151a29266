/*
 * Marks every card in a cached profile unlocked, then posts all their ids as a CardListState on
 * FlowBus.
 */
package app.robot.vm

import app.bus.FlowBus
import app.bus.post
import app.util.CardListState
import com.prirazo.john.base.room.robot.CacheProfile

val RobotProfileCardUpdater: (CacheProfile) -> Unit = {
    it.cardList.forEach { cardInfo ->
        cardInfo.isUnlock = true
    }
    val unLockList = it.cardList.map { it.id }
    FlowBus.post(CardListState(unLockList))
}
