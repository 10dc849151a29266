/*
 * Chat tab, page 1 (B5): a collected character shows on the collected page, a tap opens its chat,
 * and a swipe removes it from the page and from the stand-in's collect list.
 */
package app.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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

/**
 * Checks one collected character through its whole path on the collected page: it appears, a tap
 * opens its chat, and a swipe removes it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatCollectTest {

    @Test
    fun collectedCharacterShowsOpensAndLeavesOnSwipe() {
        FeedEnv.guest()
        // Character 104 is collected through the API before the main screen opens, so the
        // collected page's first load holds exactly one item.
        runBlocking { UserApiClient.api.collect(mapOf("bot_id" to 104)) }
        val main = FeedEnv.mainActivity()
        main.binding.flChat.performClick()
        val chat = main.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().first()
        // The tap on the collect indicator switches the pager to page 1 at once, which the next
        // assertion relies on.
        chat.binding.tabCollectIndicator.performClick()
        assertEquals(1, chat.binding.viewPager.currentItem)
        lateinit var page: ChatCollectFragment
        // The pager creates the page fragment later, so the block returns false until the fragment
        // exists, then waits for its adapter to hold the single collected item.
        waitFor {
            page = chat.childFragmentManager.fragments.filterIsInstance<ChatCollectFragment>().firstOrNull() ?: return@waitFor false
            page.adapter.itemCount == 1
        }
        assertEquals("Rex", page.adapter.snapshot().items[0].name)
        val rv = page.recyclerView
        // The fixed 1080 by 2000 px measure and layout give the RecyclerView real child views;
        // without them findViewHolderForAdapterPosition returns no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 2000)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        // The started intent is read from the application's shadow rather than the activity's.
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, open.component!!.className)
        assertEquals(104, open.getIntExtra("bot_id", 0))

        // Every event shares the down time t, so the RecyclerView reads them as one gesture.
        val t = SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        fun ev(action: Int, x: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also { rv.dispatchTouchEvent(it) }
        // Down at x 1000, then 20 moves in 50 px steps from 950 to 0, then up at 0: a full-width
        // leftward drag across the row's vertical centre.
        ev(MotionEvent.ACTION_DOWN, 1000f)
        for (x in 950 downTo 0 step 50) ev(MotionEvent.ACTION_MOVE, x.toFloat())
        ev(MotionEvent.ACTION_UP, 0f)
        // The removal reaches the adapter asynchronously; after that, the server's collect list,
        // first page of 20, must be empty too.
        waitFor { page.adapter.itemCount == 0 }
        assertEquals(emptyList<Int>(), runBlocking { UserApiClient.api.getMyCollectList(mapOf("page" to 1, "size" to 20)).map { it.id } })
    }
}
