/*
 * Chat tab, page 0 (B4): after chats with two characters both are listed, the latest first, each
 * with its last reply; a tap opens the conversation; a swipe on a row deletes that chat from the
 * list and from the stand-in.
 */
package app.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.api.ChatApiProvider
import app.api.UserApiClient
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.chat.ConversationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    /**
     * Drags a row fully left as one gesture sent to its parent RecyclerView: down at x 1000, moves
     * in 50 px steps from 950 to 0, up at 0, all at the row's vertical centre and with one shared
     * down time.
     */
    private fun swipeLeft(view: View) {
        val t = SystemClock.uptimeMillis()
        // The row must already be laid out inside the RecyclerView, because its parent and top are
        // read here.
        val rv = view.parent as View
        val y = view.top + view.height / 2f
        fun ev(action: Int, x: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also { rv.dispatchTouchEvent(it) }
        ev(MotionEvent.ACTION_DOWN, 1000f)
        for (x in 950 downTo 0 step 50) ev(MotionEvent.ACTION_MOVE, x.toFloat())
        ev(MotionEvent.ACTION_UP, 0f)
    }

    @Test
    fun chatsAreListedOpenAndSwipeAway() {
        FeedEnv.guest()
        val replies = runBlocking {
            // Messages go to 101, then 102, with a 20 ms pause between them so the two chats get
            // distinct times. Only the side effect of the calls matters, so the mapped result is
            // discarded.
            listOf(101, 102).map { ChatApiProvider.api.sendMessage(mapOf("bot_id" to it, "q" to "Hello there")); Thread.sleep(20) }
            // The last replies are kept in the server's order, to be compared with the rows'
            // message text once the list shows.
            UserApiClient.api.getChattingList(mapOf("page" to 1, "size" to 20)).map { it.lastReply }
        }
        val main = FeedEnv.mainActivity()
        main.binding.flChat.performClick()
        val chat = main.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().first()
        lateinit var list: ChatListFragment
        // The block returns false until the child fragment exists, then waits until both chats
        // have loaded.
        waitFor {
            list = chat.childFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull() ?: return@waitFor false
            list.adapter.itemCount == 2
        }
        // Latest first: 102 was messaged last, so Kael, whose row opens bot 102 as checked below,
        // comes before Mira.
        assertEquals(listOf("Kael", "Mira"), list.adapter.snapshot().items.map { it.name })
        val rv = list.recyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2000)
        // Holders exist only after the fixed measure and layout above. Both rows are taken before
        // the swipe changes any positions.
        val rows = (0..1).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(replies, rows.map { it.findViewById<android.widget.TextView>(com.soleman.boylove.R.id.tv_message).text.toString() })

        rows[0].performClick()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, open.component!!.className)
        assertEquals(102, open.getIntExtra("bot_id", 0))

        // Swiping the second row deletes the older chat, 101. That leaves Kael alone in the list
        // and only 102 in the server's chatting list.
        swipeLeft(rows[1])
        waitFor { list.adapter.itemCount == 1 }
        assertEquals(listOf("Kael"), list.adapter.snapshot().items.map { it.name })
        assertEquals(listOf(102), runBlocking { UserApiClient.api.getChattingList(mapOf("page" to 1, "size" to 20)).map { it.id } })
    }
}
