/*
 * Loads a role's gift gallery and sends gifts for the role fixed at construction, publishing
 * results through shared flows. Gallery results go to roleGallery, and load failures are dropped.
 * sendGift runs its API call, toast, sendResult emission, bus posts, user sync and profile refresh
 * one after another in one coroutine, so a step that throws stops every later step.
 */
package app.robot.vm

import androidx.lifecycle.viewModelScope
import app.api.GirlApiClient
import app.base.ui.BaseViewModel
import app.bus.FlowBus
import app.bus.post
import app.context.AppContext
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.image.UserUtil
import app.util.CardListState
import app.util.RobotGiftEvent
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.GiftData
import com.prirazo.john.bean.GiftGalleryData
import com.prirazo.john.bean.GiftSendData
import com.soleman.boylove.R
import kotlinx.coroutines.flow.MutableSharedFlow

class RobotGiftViewModel(val roleId: Int) : BaseViewModel() {

    /**
     * Each flow replays its latest value to new collectors and buffers five more, so emit suspends
     * only once a slow collector leaves six values pending.
     */
    val sendResult = MutableSharedFlow<Boolean?>(replay = 1, extraBufferCapacity = 5)
    val roleGallery = MutableSharedFlow<List<GiftGalleryData>>(replay = 1, extraBufferCapacity = 5)
    val state = MutableSharedFlow<List<GiftData>>(replay = 1, extraBufferCapacity = 5)
    val events = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = 5)

    private object GalleryErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            // Failures of the gallery load are ignored
        }
    }

    fun getRoleGallery() {
        launchSafety(viewModelScope) {
            // Only role_id is sent, and the response is emitted unchanged, including null.
            val gallery = GirlApiClient.api.getGiftGallery(mapOf("role_id" to roleId))
            roleGallery.emit(gallery)
        }.onError(GalleryErrorHandler)
    }

    /**
     * Sends one unit of the gift, toasts success, emits `true` on [sendResult], broadcasts the
     * granted card ids and a [RobotGiftEvent], syncs the user, refreshes the robot profile and
     * finally invokes [onSuccess].
     */
    fun sendGift(giftId: Int, onSuccess: () -> Unit = EmptyAction) {
        launchSafety(viewModelScope) {
            // The constructor value is copied once, so the send call and both later posts use the
            // same role id.
            val captureRoleId = roleId
            val gifts = arrayListOf(
                GiftSendData(giftId = giftId, giftNum = 1),
            )
            val params = arrayOf("role_id" to captureRoleId, "gifts" to gifts)
            val cards = GirlApiClient.api.sendGift(mapOf(*params))

            ToastUtil.showText(
                AppContext.getAppContext().getString(R.string.gift_send_success),
            )
            sendResult.emit(true)

            val cardIdList = ArrayList<Int>()
            val bizCodeMirror = ArrayList<Boolean?>()
            for (card in cards) {
                val cardId = card.cardId
                // Cards whose cardId is null are skipped, so cards with ids 3, null and 7 post the
                // list [3, 7].
                bizCodeMirror.add(if (cardId != null) cardIdList.add(cardId) else null)
            }

            // These posts run only after sendResult has emitted true, so bus listeners hear of the
            // gift after the screen does.
            FlowBus.instance.post(CardListState(cardIdList))
            FlowBus.instance.post(RobotGiftEvent(captureRoleId))
            UserUtil.syncUser()
            RobotRepositoryImpl.refreshProfile(captureRoleId)
            // This callback runs last and only when every earlier step returned without throwing.
            onSuccess()
        }
    }
}
