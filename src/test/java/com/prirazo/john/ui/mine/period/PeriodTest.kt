/*
 * The period tracker: days marked on the first-period screen and submitted reach the stand-in and
 * open the calendar with them recorded and the next period predicted from cycle and duration; a
 * cycle length picked in its dialog (kept to 15..60) moves the prediction; a new start marked on
 * the calendar spans the period's duration, not the cycle; the duration dialog
 * (3..15) opens on the stored duration. The overview reached from the calendar lists the recorded
 * cycles, newest first, and its statistics, by year and overall, show the average, longest and
 * shortest cycle; their previous-year buttons go back no further than 2023. Another account
 * signed in after logout sees none of the first one's periods. A start marked on the calendar
 * changes its words at once.
 */
package com.prirazo.john.ui.mine.period

import android.view.View
import androidx.fragment.app.DialogFragment
import app.helper.AppPrefs
import app.helper.CycleCalendar
import app.api.UserApiClient
import app.image.UserUtil
import app.login.AuthenticationViewModel
import app.mine.dialog.CycleLengthDialog
import app.mine.dialog.PeriodDurationDialog
import app.period2.CycAllFragment
import app.period2.CycYearFragment
import app.period2.CycleYearPageFragment
import app.period2.DurYearFragment
import com.prirazo.john.databinding.FragmentCycYearPageBinding
import com.prirazo.john.databinding.FragmentCycAllBinding
import kotlinx.coroutines.runBlocking
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.DialogPeriodDurationBinding
import com.prirazo.john.databinding.ItemDatePeriodBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

@RunWith(RobolectricTestRunner::class)
class PeriodTest {

    @Test
    fun firstPeriodOpensTheCalendarWithPredictionAndCycleMovesIt() {
        Jobs.signInAsGuest()
        val first = Robolectric.buildActivity(FirstPeriodActivity::class.java).setup().get()
        val start = YearMonth.now().atDay(1)
        waitFor { first.pageFragments[1]?.view != null }
        val grid = first.pageFragments[1]!!.binding.recyclerView
        waitFor { grid.findViewHolderForAdapterPosition(start.dayOfWeek.value % 7) != null }
        ItemDatePeriodBinding.bind(grid.findViewHolderForAdapterPosition(start.dayOfWeek.value % 7)!!.itemView).tvDate.performClick()
        assertEquals(6, first.selectedDays.size)
        first.binding.c.performClick()
        waitFor { shadowOf(first).peekNextStartedActivity() != null }

        val calendar = Robolectric.buildActivity(PeriodActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        waitFor { CycleCalendar.periods.value.size == 1 && calendar.binding.cycle.text.isNotEmpty() }
        assertEquals(start to start.plusDays(5), CycleCalendar.periods.value[0].let { it.start to it.end })
        val page = calendar.pageViews[1]!!.binding.recyclerView
        waitFor { page.findViewHolderForAdapterPosition(start.dayOfWeek.value % 7) != null }
        assertEquals("Start", ItemDatePeriodBinding.bind(page.findViewHolderForAdapterPosition(start.dayOfWeek.value % 7)!!.itemView).labelText.text.toString())
        assertEquals(start.plusDays(28) to start.plusDays(32), CycleCalendar.localRanges[0].let { it.start to it.end })

        calendar.binding.cycL.performClick()
        waitFor { calendar.supportFragmentManager.fragments.any { it is CycleLengthDialog && it.view != null } }
        val dialog = calendar.supportFragmentManager.fragments.first { it is CycleLengthDialog } as DialogFragment
        val picker = DialogPeriodDurationBinding.bind(dialog.requireView()).dayPicker
        assertEquals(15 to 60, picker.numStart to picker.numEnd)
        picker.setSelectedItemPosition(35 - 15)
        DialogPeriodDurationBinding.bind(dialog.requireView()).btnConfirm.performClick()
        assertEquals(35, AppPrefs.periodConfig.periodDays)
        assertEquals(start.plusDays(35), CycleCalendar.localRanges[0].start)
        // A new start marked on last month's page spans the configured duration, not the cycle.
        val earlier = start.minusMonths(1)
        val prev = calendar.pageViews[0]!!.binding.recyclerView
        waitFor { prev.findViewHolderForAdapterPosition(earlier.dayOfWeek.value % 7) != null }
        prev.findViewHolderForAdapterPosition(earlier.dayOfWeek.value % 7)!!.itemView.performClick()
        calendar.binding.dateYes.performClick()
        waitFor { CycleCalendar.periods.value.size == 2 }
        assertEquals(earlier.plusDays(4), CycleCalendar.periods.value.single { it.start == earlier }.end)
        calendar.binding.item1.performClick()
        waitFor { calendar.supportFragmentManager.fragments.any { it is PeriodDurationDialog && it.view != null } }
        val duration = DialogPeriodDurationBinding.bind(calendar.supportFragmentManager.fragments.first { it is PeriodDurationDialog }.requireView()).dayPicker
        assertEquals(listOf(3, 15, 5), listOf(duration.numStart, duration.numEnd, duration.selectedNum))
        waitFor { Jobs.run { kotlinx.coroutines.runBlocking { app.api.UserApiClient.api.getPeriodSettingInfo(emptyMap()) } }.periodDays == 35 }
        // Another account signed in after logout in this process sees none of these periods.
        UserUtil.logout()
        runBlocking { AuthenticationViewModel().onResponse(UserApiClient.api.login(AuthenticationViewModel.loginParams("other@example.com", "secret1", "email"))["token"].toString()) }
        assertEquals(null, CycleCalendar.currentCycle())
    }

    @Test
    fun theWordsFollowAMarkedStartAtOnce() {
        Jobs.signInAsGuest()
        val today = LocalDate.now()
        // The last logged start is two cycles back, less two days: the forecast's next start is in two days.
        val old = today.minusDays(2 * AppPrefs.periodConfig.periodDays - 2L)
        runBlocking { UserApiClient.api.addPeriodHistory(mapOf("start" to old.toString(), "end" to old.plusDays(4).toString())) }
        val calendar = Robolectric.buildActivity(PeriodActivity::class.java).setup().get()
        waitFor { calendar.binding.remindText.text.toString() == "Your period starts in 2 days" }
        val start = today.minusDays(2)
        val grid = calendar.pageViews[if (start.month == today.month) 1 else 0]!!.binding.recyclerView
        val cell = start.withDayOfMonth(1).dayOfWeek.value % 7 + start.dayOfMonth - 1
        waitFor { grid.findViewHolderForAdapterPosition(cell) != null }
        grid.findViewHolderForAdapterPosition(cell)!!.itemView.performClick()
        calendar.binding.dateYes.performClick()
        waitFor { CycleCalendar.periods.value.size == 2 }
        waitFor { calendar.binding.remindText.text.toString() == "Today is the third day of your period" }
    }

    @Test
    fun statisticsShowAverageLongestAndShortestCycle() {
        Jobs.signInAsGuest()
        // Last year's records: the year pager keeps the page before the current year's.
        val lastYear = LocalDate.now().year - 1
        runBlocking {
            listOf("$lastYear-06-01", "$lastYear-07-01", "$lastYear-07-27", "$lastYear-08-30").forEach {
                UserApiClient.api.addPeriodHistory(mapOf("start" to it, "end" to LocalDate.parse(it).plusDays(4).toString()))
            }
        }
        val calendar = Robolectric.buildActivity(PeriodActivity::class.java).setup().get()
        calendar.binding.his.performClick()
        val overview = Robolectric.buildActivity(PeriodOverviewActivity::class.java, shadowOf(calendar).nextStartedActivity).setup().get()
        val listed = overview.binding.cycRecycler.adapter as CycOverviewAdapter
        waitFor { listed.itemCount == 4 }
        assertEquals(listOf(28, 34, 26, 30), listed.items.map { it.periodDays })
        overview.binding.cycMore.performClick()
        val cycles = Robolectric.buildActivity(CycOverviewActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        var page: androidx.fragment.app.Fragment? = null
        waitFor { page = cycles.supportFragmentManager.fragments.filterIsInstance<CycYearFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.firstOrNull { it.arguments?.getInt("arg_year") == lastYear && it.view != null }; page != null }
        val year = FragmentCycYearPageBinding.bind(page!!.requireView())
        waitFor { year.tvMaxDays.text.toString() == "34 days" }
        assertEquals(listOf("29 days", "26 days"), listOf(year.tvAverageDays, year.tvMinDays).map { it.text.toString() })
        cycles.binding.all.performClick()
        waitFor { cycles.supportFragmentManager.fragments.any { it is CycAllFragment && it.view != null } }
        val all = FragmentCycAllBinding.bind(cycles.supportFragmentManager.fragments.first { it is CycAllFragment }.requireView())
        waitFor { all.longest.text.toString() == "34 days" }
        assertEquals(listOf("30 days", "34 days", "26 days"), listOf(all.average, all.longest, all.shortest).map { it.text.toString() })
        // The period lengths by year: each record lasts 5 days, while its cycle runs 26 to 34.
        overview.binding.durMore.performClick()
        val durations = Robolectric.buildActivity(DurOverviewActivity::class.java, shadowOf(overview).nextStartedActivity).setup().get()
        var durPage: CycleYearPageFragment? = null
        waitFor { durPage = durations.supportFragmentManager.fragments.filterIsInstance<DurYearFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<CycleYearPageFragment>()?.firstOrNull { it.arguments?.getInt("arg_year") == lastYear && it.view != null }; durPage != null }
        waitFor { durPage!!.binding.maxDays.text.toString() == "5 days" }
        assertEquals(listOf("5 days", "5 days"), listOf(durPage!!.binding.avgDays, durPage!!.binding.minDays).map { it.text.toString() })
    }

    @Test
    fun thePreviousYearButtonStopsAtTheFirstYear() {
        Jobs.signInAsGuest()
        val cycles = Robolectric.buildActivity(CycOverviewActivity::class.java).setup().get()
        waitFor { cycles.supportFragmentManager.fragments.any { it is CycYearFragment && it.view != null } }
        val cyc = cycles.supportFragmentManager.fragments.filterIsInstance<CycYearFragment>().first().binding
        val durations = Robolectric.buildActivity(DurOverviewActivity::class.java).setup().get()
        waitFor { durations.supportFragmentManager.fragments.any { it is DurYearFragment && it.view != null } }
        val dur = durations.supportFragmentManager.fragments.filterIsInstance<DurYearFragment>().first().binding
        // Back year by year to 2023, the earliest year these pages offer; one more tap stays there.
        listOf(cyc.preMonth to cyc.year, dur.prevButton to dur.yearText).forEach { (prev, shown) ->
            for (year in LocalDate.now().year - 1 downTo 2023) { Jobs.tap(prev); waitFor { shown.text.toString() == "$year" } }
            Jobs.tap(prev)
            assertEquals("2023", shown.text.toString())
        }
    }
}
