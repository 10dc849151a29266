/*
 * Events carried over FlowBus. Object events only say that something changed (a list to refresh,
 * a bubble unlocked, a note saved); the classes carry the ids their listeners compare. Some events
 * are read under more than one name: a duet-shot push is posted as ShotInfo(role id, task id) and
 * awaited as ShotNotifyEvent or TaskEvent, and CardListState's card ids are read as ids, cardIds or
 * events.
 */
package app.util

object RefreshEvent

object RefreshList

object RefreshCacheEvent

object NsfwChangedEvent

object EmptyNoteEvent

object BubbleUnlockedEvent

object RetryRefreshEvent

object ReloadEvent

object RefreshRequestEvent

object RefreshOnEvent

object RefreshOnChangeEvent

object InitialRefreshEvent

object SaveCompleteEvent {
    val instance: SaveCompleteEvent get() = this
}

sealed class Event {
    object Setting : Event()
}

/** A finished task (download or image job) pushed by FCM; id is the task id. */
class TaskInfo(val taskId: Int) {
    val id: Int get() = taskId
}

/** A duet-shot result pushed by FCM for role roleId and task taskId. */
class ShotInfo(val roleId: Int, val taskId: Int) {
    val bookId: Int get() = roleId
    val targetId: Int get() = taskId
    val payload: Int get() = roleId
}

typealias ShotNotifyEvent = ShotInfo

typealias TaskEvent = ShotInfo

class RobotGiftEvent(val id: Int) {
    val giftId: Int get() = id
}

class RobotCollectEvent(val botId: Int)

class MomentChangedEvent(val roleId: Int)

class CardListState(val ids: List<Int>) {
    val cardIds: List<Int> get() = ids
    val events: List<Int> get() = ids
}
