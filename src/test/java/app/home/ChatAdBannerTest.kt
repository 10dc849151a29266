/*
 * Chat tab, page 0 (B4): the rewarded-ad banner shows (the guest's chat-page interval is 0);
 * tapping it hides it and, as no ad can be had (Google Mobile Ads is a stand-in that loads none),
 * tells the user the reward failed and grants no gems.
 */
package app.home

import android.view.View
import app.api.UserApiClient
import com.prirazo.john.Jobs.waitFor
import com.soleman.boylove.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatAdBannerTest {

    private fun gems() = runBlocking { UserApiClient.api.getUserInfo().point }

    @Test
    fun adBannerGrantsNothingWithoutAnAd() {
        FeedEnv.guest()
        val before = gems()
        val main = FeedEnv.mainActivity()
        main.binding.flChat.performClick()
        val chat = main.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().first()
        lateinit var list: ChatListFragment
        waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull()?.also { list = it } != null }
        assertEquals(View.VISIBLE, list.binding.b.visibility)
        list.binding.b.performClick()
        assertEquals(View.GONE, list.binding.b.visibility)
        waitFor(20_000) { ShadowToast.getTextOfLatestToast() == main.getString(R.string.reward_claim_failed) }
        assertEquals(before, gems())
    }
}
