/*
 * Task centre: it lists the stand-in's tasks; rating the app pays the rating reward once; the daily
 * check-in pays its gems once, and a second claim the same day is refused; a wrong referral code is
 * refused and a friend's code pays its reward.
 */
package com.prirazo.john.ui.mine

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.helper.AppPrefs
import app.image.ToastUtil
import app.mine.dialog.DailyDialog
import app.mine.dialog.RateStarDialog
import app.mine.dialog.ReferralCodeDialog
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.soleman.boylove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInState
import java.time.Duration

/**
 * The tall qualifier keeps every task row laid out. task() needs a holder for each position and
 * fails with !! on any position off-screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TaskRewardTest {

    /**
     * Set by open(), which every test calls first.
     */
    private lateinit var activity: TaskRewardActivity

    private fun open() {
        Jobs.signInAsGuest()
        activity = Robolectric.buildActivity(TaskRewardActivity::class.java).setup().get()
        // The screen is ready once at least four tasks are listed.
        waitFor { (activity.binding.d.adapter?.itemCount ?: 0) >= 4 }
    }

    /**
     * Binds nothing and scrolls nothing: it reads the holder at each position and picks the first
     * title starting with the given text. It throws if none matches.
     */
    private fun task(title: String) = (0 until activity.binding.d.adapter!!.itemCount)
        .map { activity.binding.d.findViewHolderForAdapterPosition(it)!!.itemView }
        .first { it.findViewById<TextView>(R.id.titleTv).text.startsWith(title) }

    /**
     * Idling before the click settles earlier posted work. Idling after it runs the work the click
     * posts, such as showing the dialog.
     */
    private fun tap(title: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        task(title).findViewById<android.view.View>(R.id.goBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The last matching fragment is taken, so a dialog shown again is preferred over an earlier
     * one still held by the manager.
     */
    private inline fun <reified T : DialogFragment> dialog() =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun gems() = AppPrefs.userInfo!!.point

    /**
     * The text of the most recent ToastUtil event. It stays in the replay cache until a newer one
     * replaces it.
     */
    private fun toast() = ToastUtil.eventFlow.replayCache.lastOrNull()?.text

    @Test
    fun ratingPaysItsRewardOnce() {
        open()
        val before = gems()
        tap("Rate us")
        dialog<RateStarDialog>().binding.btnSubmit.performClick()
        // Rating pays 30 gems, and the toast names the same amount.
        waitFor { gems() == before + 30 }
        assertEquals(activity.getString(R.string.review_reward_received, "30"), toast())
        tap("Rate us")
        dialog<RateStarDialog>().binding.btnSubmit.performClick()
        // The refusal is a plain system toast, so it is read through ShadowToast, not ToastUtil.
        // The balance stays at +30.
        waitFor { ShadowToast.getTextOfLatestToast() == "Already rated" }
        assertEquals(before + 30, gems())
    }

    @Test
    fun dailyCheckInPaysOnceAndASecondClaimIsRefused() {
        open()
        val before = gems()
        tap("Daily sign-in")
        val daily = dialog<DailyDialog>()
        waitFor { daily.dailyAdapter.itemCount == 7 }
        // The first of the seven day cells is claimed, paying 5 gems.
        daily.binding.f.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { gems() == before + 5 }
        assertEquals(activity.getString(R.string.check_in_success_gems, "5"), toast())
        // After the claim, the task row's go button is expected to become disabled.
        waitFor { !task("Daily sign-in").findViewById<android.view.View>(R.id.goBtn).isEnabled }

        // Because that button is now disabled, a new DailyDialog is shown directly to try a second
        // claim the same day.
        val again = DailyDialog().also { it.show(activity.supportFragmentManager, "again") }
        waitFor { again.checkedIn && again.dailyAdapter.itemCount == 7 }
        val day = again.binding.f.findViewHolderForAdapterPosition(0)!!.itemView
        // The first day already carries its checked mark, and clicking it leaves the balance
        // unchanged.
        assertEquals(android.view.View.VISIBLE, day.findViewById<android.view.View>(R.id.checkedMark).visibility)
        day.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(before + 5, gems())
    }

    @Test
    fun aWrongReferralCodeIsRefusedAndAFriendsCodePays() {
        val friend = synchronized(StandInState) { StandInState.newUser("friend", "", "") }
        open()
        val before = gems()
        tap("Enter a code")
        val dialog = dialog<ReferralCodeDialog>()
        val crashes = mutableListOf<Throwable>()
        // Uncaught exceptions on this thread are collected, so a crash on the wrong code fails the
        // empty-list assertion instead of ending the test.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // A four-character code is refused locally at once, with the length toast and no wait.
        dialog.binding.d.setText("C123")
        dialog.binding.c.performClick()
        assertEquals(activity.getString(R.string.referral_code_length_invalid), toast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.d.setText("ZZZZZZZZ")
        dialog.binding.c.performClick()
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Invalid code" }
        assertEquals(emptyList<Throwable>(), crashes)
        // A refused code leaves the dialog open and the balance as it was.
        assertFalse(dialog.isRemoving)
        assertEquals(before, gems())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.d.setText(friend.shareCode)
        dialog.binding.c.performClick()
        // The friend's code pays 30 gems.
        waitFor { gems() == before + 30 }
    }
}
