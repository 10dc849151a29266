/*
 * Runs a period-tracking calendar screen: a three-page month pager, a selected-day action area, a
 * reminder toggle and a loading overlay. initViews wires the views to listener objects and
 * launches lifecycle-scoped coroutines that observe data and config. showDate stores the chosen
 * day in selectedDate and selectedState and sets the action buttons. The companion's suspend
 * helpers take such a date and state, edit the matching period through CycleCalendar, and then
 * play the loading animation. The fields calendar, pageViews and currentPage are shared, mutable
 * pager state that the helper methods read.
 */
package com.prirazo.john.ui.mine.period

import action.IndexedClickAction
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingActivity
import com.prirazo.john.databinding.ActivityPeriodBinding
import com.soleman.boylove.R
import app.coroutine.launchSafety
import app.ui.listener.FocusOrPeriodDialogLambda
import app.helper.AppPrefs
import app.helper.CycleCalendar
import app.util.CoroutineLauncher
import listener.IndexedClickListener
import app.period2.FinishClickListener
import app.period2.NoOpClickListener
import app.period2.observeDataCoroutine
import app.period2.OpenOverviewClickListener
import app.period2.PeriodClickListener
import app.period2.PeriodConfigObserver
import app.period2.PeriodInitClickHandler
import app.period2.PeriodMonthFragment
import app.period2.PeriodObserveJob
import app.period2.PeriodPageChangeListener
import app.period2.PeriodPagerAdapter
import app.period2.PeriodSelectClickHandler
import periodui.PreMonthClickListener
import periodui.SelectionListener
import app.period2.SetupBaseUiJob
import app.period2.ShowDayDialogClickListener
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth
import app.mine.vm.PeriodViewModel
import app.click.ClickBinder
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField
import java.util.Locale

class PeriodActivity : BaseBindingActivity<ActivityPeriodBinding>() {

    /**
     * Obtained through viewModels(), so the instance lives as long as this activity's ViewModel
     * store.
     */
    val viewModel: PeriodViewModel by viewModels()

    /**
     * refreshPageViews derives each page's month from this value, and updateBackToTodayButton
     * compares it with a fresh YearMonth.now().
     */
    var calendar: YearMonth = YearMonth.now()
    /**
     * There is one slot per pager page, filled from outside this file; refreshPageViews skips
     * slots that are still null.
     */
    val pageViews = arrayOfNulls<PeriodMonthFragment>(3)
    /**
     * Starts at 1 to match the initial setCurrentItem(1), the middle of the three pages.
     */
    var currentPage = 1

    var selectedDate: LocalDate? = null
    var selectedState: CycleCalendar.DayState? = null
    /**
     * While true, scrollByOffset ignores every request.
     */
    var scrollLocked = false

    override fun initViews() {
        ClickBinder.applyTopInset(binding.topL)

        ClickBinder.bind(binding.back, FinishClickListener(this))

        lifecycleScope.launchSafety { SetupBaseUiJob(this@PeriodActivity).run() }
        // With three pages, a limit of 2 keeps every page created from any position, so the
        // pageViews slots stay attached.
        binding.viewPager2.offscreenPageLimit = 2
        binding.viewPager2.adapter = PeriodPagerAdapter(this)
        // Opening on the middle page without animation leaves one page on each side, and
        // showMonthTitle then labels the month held in calendar.
        binding.viewPager2.setCurrentItem(1, false)
        showMonthTitle()
        // The callback is attached after the initial jump, so that jump is made before
        // PeriodPageChangeListener is registered.
        binding.viewPager2.registerOnPageChangeCallback(
            PeriodPageChangeListener(activity = this)
        )
        ClickBinder.bind(binding.backToday, PeriodInitClickHandler(activity = this))
        binding.preMonth.setOnClickListener(PreMonthClickListener(this))
        binding.nextMonth.setOnClickListener(IndexedClickListener(this, 1))

        ClickBinder.bind(binding.reminderOff, PeriodSelectClickHandler(activity = this))

        ClickBinder.bind(binding.reminderOn, PeriodClickListener(this, 0))

        ClickBinder.bind(binding.his, OpenOverviewClickListener(activity = this))

        ClickBinder.bind(binding.item1, ShowDayDialogClickListener(activity = this))

        ClickBinder.bind(binding.cycL, FocusOrPeriodDialogLambda(this, 1))

        ClickBinder.bind(binding.lottieL, NoOpClickListener.instance)
        lifecycleScope.launchSafety { observeDataCoroutine() }
        lifecycleScope.launchSafety { PeriodObserveJob(this@PeriodActivity) }
        lifecycleScope.launchSafety { PeriodConfigObserver(this@PeriodActivity) }
        // Selects LocalDate.now() at startup so the action area is filled before the user taps a
        // day.
        showDate(LocalDate.now())
        binding.dateYes.setOnClickListener(SelectionListener(activity = this))
        binding.dateNo.setOnClickListener(IndexedClickAction(this, 1))
    }

    /**
     * Updates the two toggle views first, then persists remindOn as 1 or 0, then sends the stored
     * config to the view model.
     */
    fun setReminderEnabled(enabled: Boolean) {
        binding.reminderOff.isSelected = !enabled
        binding.reminderOn.isSelected = enabled
        val config = AppPrefs.periodConfig
        config.remindOn = if (enabled) 1 else 0
        AppPrefs.periodConfig = config
        lifecycleScope.launchSafety {
            playLoadingAnimation()
            // This re-reads AppPrefs instead of using the local config, so it sends whatever is
            // stored when the coroutine runs.
            viewModel.updateConfig(AppPrefs.periodConfig)
        }
    }

    fun scrollByOffset(offset: Int) {
        // Requests are dropped while a swipe is still settling or the pager is locked, so rapid
        // taps cannot stack. For example, from item 1 an offset of 1 lands on item 2.
        if (binding.viewPager2.scrollState != ViewPager2.SCROLL_STATE_IDLE || scrollLocked) return
        binding.viewPager2.setCurrentItem(binding.viewPager2.currentItem + offset, true)
    }

    @SuppressLint("SetTextI18n")
    fun showDate(date: LocalDate) {
        // Marking is only offered for dates that are not after today
        listOf(binding.startText, binding.dateYes, binding.dateNo).forEach { it.visibility = if (date.isAfter(LocalDate.now())) View.GONE else View.VISIBLE }
        // The state is computed from the current value of CycleCalendar.periods, so it reflects
        // the latest edits.
        val state: CycleCalendar.DayState = CycleCalendar.stateOf(date, CycleCalendar.periods.value)
        selectedDate = date
        selectedState = state
        val type = state.type
        // Even ordinals show the start label and odd ordinals show the end label. isStartAction is
        // true only for ON_START in the even branches and for ON_END in the odd ones; ordinal 0
        // with ON_START, for example, selects dateYes.
        when (type.ordinal) {
            0 -> updateActionButtons(isStartMode = true, isStartAction = type == CycleCalendar.DayType.ON_START)

            1 -> {
                updateActionButtons(isStartMode = false, isStartAction = type == CycleCalendar.DayType.ON_END)
            }

            2 -> {
                updateActionButtons(
                    isStartMode = true,
                    isStartAction = type == CycleCalendar.DayType.ON_START
                )
            }

            3 -> {
                updateActionButtons(isStartMode = false, isStartAction = type == CycleCalendar.DayType.ON_END)
            }

            4 -> {
                updateActionButtons(
                    isStartMode = true,
                    isStartAction = type == CycleCalendar.DayType.ON_START
                )
            }

            5 -> {
                updateActionButtons(
                    isStartMode = false,
                    isStartAction = type == CycleCalendar.DayType.ON_END
                )
            }
        }
    }

    fun updateActionButtons(
        isStartMode: Boolean,
        isStartAction: Boolean
    ) {
        binding.startText.text =
            getText(if (isStartMode) R.string.period_start else R.string.period_end)
        // dateYes and dateNo always end up with opposite selection states.
        binding.dateYes.isSelected = isStartAction
        binding.dateNo.isSelected = !isStartAction
    }

    fun refreshPageViews() {
        // Pages show the previous, the current and the next month
        var index = 0
        // index is decremented before use, so the offsets run -1, 0 and 1. Slot 0 gets
        // plusMonths(-1), slot 1 gets plusMonths(0) and slot 2 gets plusMonths(1). Because
        // nextIndex is saved first, a null slot still advances the offset.
        for (page: PeriodMonthFragment? in this.pageViews) {
            val nextIndex = index + 1
            if (page != null) {
                val yearMonth: YearMonth = this.calendar
                index--
                page.setMonth(yearMonth.plusMonths(index.toLong()))
            }
            index = nextIndex
        }
    }

    /**
     * Fits the pager to the page now in the middle, which the page's own height callback skips
     * while that page is not the current item.
     */
    fun checkAndCacheParity() {
        pageViews[currentPage]?.view?.let { setPagerHeight(this, it.height) }
    }

    fun updateBackToTodayButton() {
        // Uses equals on YearMonth, so the button hides only when calendar equals a newly created
        // YearMonth.now().
        binding.backToday.visibility = if (this.calendar == YearMonth.now()) View.GONE else View.VISIBLE
    }

    /**
     * Formats the calendar's month through a DateTimeFormatterBuilder configured with
     * ChronoField.MONTH_OF_YEAR and TextStyle.FULL for the default locale, then upper-cases the
     * first character.
     */
    fun showMonthTitle() {
        val month = Month.of(calendar.monthValue)
        val locale = Locale.getDefault()
        val builder = DateTimeFormatterBuilder()
        builder.appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
        var formatMonth: String = builder.toFormatter(locale).format(month)
        // This guard prevents an index-0 exception when the formatter returns an empty string.
        if (formatMonth.isNotEmpty()) {
            formatMonth = formatMonth[0].titlecase(Locale.getDefault()) + formatMonth.substring(1)
        }
        binding.month.text = formatMonth
    }

    /**
     * Progress is reset to 0 before lottie.playAnimation(), so each call replays the animation from the
     * beginning.
     */
    fun playLoadingAnimation() {
        binding.lottieL.visibility = View.VISIBLE
        val lottie = binding.lottie
        lottie.progress = 0.0f
        lottie.playAnimation()
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.lottieL.visibility = View.GONE
                // The listener removes itself when the animation ends, so repeated calls do not
                // pile up listeners on lottie.
                lottie.removeAnimatorListener(this)
            }
        }
        lottie.addAnimatorListener(listener)
    }

    companion object {

        // Adds the period passed in the intent extras once, then refreshes the calendar
        @JvmStatic
        suspend fun loadRangeFromIntent(activity: PeriodActivity) {
            // A missing extra becomes an empty string, which fails the check below and skips the
            // insert.
            val str = activity.intent.getStringExtra("start") ?: ""
            val str2 = activity.intent.getStringExtra("end") ?: ""
            if (str.isNotEmpty() && str2.isNotEmpty()) {
                // Removing only "start" is enough to stop a second insert, because both extras
                // must be non-empty. The "end" extra serves only as a presence check.
                activity.intent.removeExtra("start")
                val start = LocalDate.parse(str, DateTimeFormatter.ISO_LOCAL_DATE)
                // Passes durationDays - 1 to plusDays; for example, a duration of 5 passes 4.
                val end = start.plusDays((AppPrefs.periodConfig.durationDays - 1).toLong())
                CycleCalendar.addPeriod(start, end)
                CycleCalendar.refresh()
            }
        }

        @JvmStatic
        suspend fun loadPreviousPeriod(
            activity: PeriodActivity,
            date: LocalDate,
            state: CycleCalendar.DayState
        ) {
            val periods = CycleCalendar.periods.value
            // Returns silently when the state has no index or the index lies outside the current
            // period list.
            val index = state.index ?: return
            val period = periods.getOrNull(index) ?: return
            val actualEndDate = period.end
            // The period keeps its end and takes date as its new start, unless date.isAfter(end)
            // holds.
            if (!date.isAfter(actualEndDate)) {
                CycleCalendar.updatePeriod(period.tempId, date, actualEndDate)
                activity.playLoadingAnimation()
            }
        }

        @JvmStatic
        suspend fun loadStartPeriod(
            activity: PeriodActivity,
            date: LocalDate,
            state: CycleCalendar.DayState
        ) {
            val periods = CycleCalendar.periods.value
            val index = state.index ?: return
            val period = periods.getOrNull(index) ?: return
            val actualStartDate = period.start
            // The period keeps its start and takes date as its new end, unless
            // date.isBefore(start) holds.
            if (!date.isBefore(actualStartDate)) {
                CycleCalendar.updatePeriod(period.tempId, actualStartDate, date)
                activity.playLoadingAnimation()
            }
        }

        @JvmStatic
        suspend fun loadEndPeriod(activity: PeriodActivity, date: LocalDate, state: CycleCalendar.DayState) {
            val periods = CycleCalendar.periods.value
            val index = state.index ?: return
            val period = periods.getOrNull(index) ?: return
            val actualStartDate = period.start
            // This has the same rule as loadStartPeriod: the start is kept and date becomes the
            // end unless date.isBefore(start) holds.
            if (!date.isBefore(actualStartDate)) {
                CycleCalendar.updatePeriod(period.tempId, actualStartDate, date)
                activity.playLoadingAnimation()
            }
        }

        @JvmStatic
        fun selectDate(activity: PeriodActivity, date: LocalDate) {
            // Refreshes first so that stateOf reads the newest periods; showDate then computes and
            // stores the state again.
            CycleCalendar.refresh()
            activity.selectedState = CycleCalendar.stateOf(date, CycleCalendar.periods.value)
            activity.showDate(date)
        }

        @JvmStatic
        fun setPagerHeight(activity: PeriodActivity, height: Int) {
            // Heights of zero or less are ignored, so a pager that has not been measured keeps its
            // current height.
            if (height <= 0) return
            val layoutParams = activity.binding.viewPager2.layoutParams
            layoutParams.height = height
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout.
            activity.binding.viewPager2.layoutParams = layoutParams
        }
    }
}
