/*
 * Lets the user mark period days on a three-page month pager and then submit them. The pager
 * always holds the months before, at and after currentMonth. When a swipe settles on an edge page,
 * currentMonth moves by one, every page is reset to its new month, and the pager snaps back to the
 * middle page, so paging never runs out. selectedDays is handed to every page's selection and
 * adapter. The confirm button clears the "firstInPeriod" flag, then either opens PeriodActivity or
 * launches addAndJump with the first and last selected days.
 */
package com.prirazo.john.ui.mine.period

import android.annotation.SuppressLint
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.InAppNotifyActivity
import app.click.change
import app.click.onClick
import app.helper.AppPrefs
import app.helper.CycleCalendar
import app.period2.addAndJump
import app.period2.NextPeriodClickListener
import app.period2.PagerHeightRunnable
import app.period2.PeriodDateFragment
import app.period2.PrevPeriodClickListener
import app.period2.RecordFailedHandler
import app.coroutine.launchSafety
import com.prirazo.john.databinding.ActivityFirstPeriodBinding
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField

class FirstPeriodActivity: InAppNotifyActivity<ActivityFirstPeriodBinding>() {
    /**
     * Set while pages are being re-centred, so the setCurrentItem call made inside the scroll
     * callback cannot run the month shift a second time.
     */
    var isUpdatingPages = false
    var currentMonth: YearMonth = YearMonth.now()
    /**
     * Indexed by pager position and filled in createFragment; an entry stays null until its page
     * has been created.
     */
    val pageFragments = arrayOfNulls<PeriodDateFragment>(3)
    var selectedDays: Set<LocalDate> = emptySet()
    /**
     * Last pager position reported by onPageSelected; 1 is the middle page.
     */
    var currentPage = 1

    // Resizes the pager to the measured height of the middle page
    fun adjustPagerHeight() {
        // DEFAULT_INDEX + 1 is 1, the middle page; nothing happens if that page does not exist
        // yet.
        val fragment = pageFragments[DEFAULT_INDEX + 1] ?: return
        // Posting waits for the page's layout pass, so the height is a measured one; heights of 0
        // or less are ignored.
        fragment.binding.root.post(PagerHeightRunnable(fragment) { height ->
            if (height <= DEFAULT_INDEX) return@PagerHeightRunnable
            val params = binding.i.layoutParams
            // Layout params are only reassigned when the height changes, which avoids an extra
            // layout request.
            if (params.height != height) {
                params.height = height
                binding.i.layoutParams = params
                binding.i.requestLayout()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun updateTitle() {
        val month = Month.of(currentMonth.monthValue)
        val builder = DateTimeFormatterBuilder()
        builder.appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
        // Month name in the default locale with its first letter title-cased, followed by a space
        // and currentMonth.year.
        binding.e.text = builder.toFormatter(Locale.getDefault()).format(month).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        } + " " + currentMonth.year
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViews() {
        binding.h.change()
        binding.b.onClick { onBackPressedDispatcher.onBackPressed() }
        binding.d.onClick {
            val intent = Intent(this, PeriodActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
       CycleCalendar.selectedDay = LocalDate.now().dayOfMonth

        // A limit of 2 keeps all three pages alive, so every pageFragments entry can be reset
        // after a swipe.
        binding.i.offscreenPageLimit = 2
        binding.i.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3
            override fun createFragment(position: Int): Fragment {
                return PeriodDateFragment(
                ).apply {
                    pageFragments[position] = this
                    // The position - 1 offset gives position 0 → plusMonths(-1), 1 → plusMonths(0),
                    // 2 → plusMonths(1).
                    setCurrentMonth(currentMonth.plusMonths((position - 1).toLong()))
                    selection = selectedDays
                    getAdapter().selectedDates = selectedDays
                    getAdapter().notifyDataSetChanged()
                }
            }
        }
        binding.i.setCurrentItem(1, false)
        updateTitle()
        adjustPagerHeight()
        // After a swipe settles, shift the month and recenter on the middle page
        binding.i.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state != ViewPager2.SCROLL_STATE_IDLE || isUpdatingPages) return
                // The swipe ended back on the middle page, so the month stays the same and only
                // the height is refreshed.
                if (currentPage == 1) {
                    adjustPagerHeight()
                    return
                }
                isUpdatingPages = true
                // For example, settling on page 2 gives plusMonths(1), one month forward; page 0
                // gives plusMonths(-1).
                currentMonth = currentMonth.plusMonths((currentPage - 1).toLong())
                // Clamps cycleDate so it never exceeds the new month's lengthOfMonth(); for
                // example, 31 becomes 30.
                if (CycleCalendar.selectedDay > currentMonth.lengthOfMonth()) CycleCalendar.selectedDay = currentMonth.lengthOfMonth()
                pageFragments.forEachIndexed { index, fragment ->
                    fragment?.setCurrentMonth(currentMonth.plusMonths((index - 1).toLong()))
                    fragment?.apply {
                        selection = selectedDays
                        getAdapter().selectedDates = selectedDays
                        getAdapter().notifyDataSetChanged()
                    }
                }
                // Snaps back to the middle without animation; onPageSelected then sets currentPage
                // back to 1.
                binding.i.setCurrentItem(1, false)
                isUpdatingPages = false
                updateTitle()
                adjustPagerHeight()
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })

        binding.g.setOnClickListener(PrevPeriodClickListener(this))
        binding.f.setOnClickListener(NextPeriodClickListener(this))

        binding.c.onClick {
            AppPrefs.getKvStore().put(false, "firstInPeriod")
            // Start and end are the first and last elements in the set's iteration order; an empty
            // set yields empty strings.
            val start = selectedDays.firstOrNull()?.toString().orEmpty()
            val end = selectedDays.lastOrNull()?.toString().orEmpty()
            if (start.isEmpty() || end.isEmpty()) {
                val intent = Intent(this, PeriodActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
                finish()
                return@onClick
            }
            // RecordFailedHandler receives the coroutine's error when the record fails.
            lifecycleScope.launchSafety { addAndJump(start, end, this@FirstPeriodActivity) }
                .addCancelHandler(RecordFailedHandler(this))
        }
        // Skipping also clears the "firstInPeriod" flag and closes this screen after opening
        // PeriodActivity.
        binding.d.onClick {
            val intent = Intent(this, PeriodActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
            AppPrefs.getKvStore().put(false, "firstInPeriod")
            finish()
        }
    }
}
