/*
 * Rebuilds every reminder schedule from the server's reminder settings. It fetches the settings,
 * cancels pending work for every reminder type, then re-enqueues only the enabled types through
 * ReminderScheduler. Drink times are fixed, meal times come from the server with defaults, rest
 * gets a random evening time, and birthday and period reminders get times only minutes ahead.
 * Per-type NotificationState objects in AppPrefs are created on first use and gate the rest and
 * birthday reminders.
 */
package com.prirazo.john.ui.remind

import androidx.appcompat.app.AppCompatActivity
import app.api.GirlApiClient
import app.chat.ReminderTarget
import app.helper.AppPrefs
import app.helper.CycleCalendar
import app.period2.observeDataCoroutine
import app.robot.getCurrentPartner
import app.util.isSameDay
import com.prirazo.john.bean.NotificationState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

suspend fun refreshAlertConfigInternal(activity: AppCompatActivity) {

    getCurrentPartner()

    // The fetch happens before any cancellation, so if this suspend call throws, the existing
    // schedule stays and the exception reaches the caller.
    val bean = GirlApiClient.api.getReminderInfo()

    // Cancelling every type by its enum name first means a type whose flag is not 1 stays
    // unscheduled.
    for (type in ReminderTarget.values()) {
        ReminderScheduler.getInstance(activity).workManager.cancelUniqueWork(type.name)
    }

    if (bean.hydrationEnabled == 1) {
        if (AppPrefs.drankState == null) {
            AppPrefs.drankState = NotificationState()
        }
        ReminderScheduler.getInstance(activity)
            .scheduleReminder(ReminderTarget.DRINK_1, "08:00")
        ReminderScheduler.getInstance(activity)
            .scheduleReminder(ReminderTarget.DRINK_2, "12:00")
        ReminderScheduler.getInstance(activity)
            .scheduleReminder(ReminderTarget.DRINK_3, "18:00")
    }

    if (bean.velveLinEnabled == 1) {
        if (AppPrefs.mealState == null) {
            AppPrefs.mealState = NotificationState()

        }
        ReminderScheduler.getInstance(activity)
            .scheduleReminder(ReminderTarget.BREAKFAST, bean.morningMealTime ?: "8:00")
        ReminderScheduler.getInstance(activity)
            .scheduleReminder(ReminderTarget.LUNCH, bean.noonMealTime ?: "12:00")
        ReminderScheduler.getInstance(activity)
            .scheduleReminder(ReminderTarget.DINNER, bean.eveningMealTime ?: "19:00")
    }

    if (bean.restReminderEnabled == 1) {

        var state = AppPrefs.sleepState
        if (state == null) {
            AppPrefs.sleepState = NotificationState()
            // A second fresh NotificationState is used for the check below, so a first run tests
            // default values rather than re-reading AppPrefs.
            state = NotificationState()
        }
        if (!isSameDay(state.todayDismissed) && !isSameDay(state.todayMorningMeal)) {
            // 在 20:00 到 22:00 之间随机取一个时间点
            val totalMinutes = Random.nextInt(0, 121) + 1200
            // nextInt(0, 121) yields 0 to 120, so totalMinutes spans 1200 to 1320, which is 20:00
            // to 22:00; for example 1275 gives "21:15".
            val h = totalMinutes / 60
            val m = totalMinutes % 60
            val randomTime = String.format("%02d:%02d", h, m)
            ReminderScheduler.getInstance(activity)
                .scheduleReminder(ReminderTarget.SLEEP, randomTime)
        }
    }

    if (bean.anniversaryEnabled == 1) {

        var state = AppPrefs.birthdayState
        if (state == null) {
            AppPrefs.birthdayState = NotificationState()
            state = NotificationState()
        }
        if (!isSameDay(state.todayDismissed) && !isSameDay(state.todayMorningMeal)) {

            val config = AppPrefs.userInfo
            val birthday = config?.birthday
            if (birthday != null) {

                var d = 0L

                // If the birthday does not parse, the exception is printed and d stays 0L, which
                // is then passed to isSameDay.
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val date = sdf.parse(birthday)
                    if (date != null) {
                        val c = Calendar.getInstance()
                        c.time = date
                        // This year's birthday, as only the month and day are to match today.
                        c[Calendar.YEAR] = Calendar.getInstance()[Calendar.YEAR]
                        c[Calendar.HOUR_OF_DAY] = 0
                        c[Calendar.MINUTE] = 0
                        c[Calendar.SECOND] = 0
                        c[Calendar.MILLISECOND] = 0
                        d = c.timeInMillis
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isSameDay(d)) {
                    // Two minutes ahead with seconds dropped: at 14:30:45 this gives "14:32",
                    // about 75 seconds away, and at 23:59 it gives "00:01", which scheduleReminder
                    // places on the next day.
                    val cal = Calendar.getInstance()
                    cal.add(Calendar.MINUTE, 2)
                    val h = cal.get(Calendar.HOUR_OF_DAY)
                    val m = cal.get(Calendar.MINUTE)
                    val notifyTime = String.format("%02d:%02d", h, m)
                    ReminderScheduler.getInstance(activity)
                        .scheduleReminder(ReminderTarget.BIRTHDAY, notifyTime)
                }
            }
        }
    }

    // The first matching branch picks the type: two days before the forecast start, then the stored
    // "today_start_period" flag (default false), then phase 1 or 2.
    if (!isSameDay(AppPrefs.notifyPeriodTime)) {
        var femCare: ReminderTarget? = null
        if (AppPrefs.periodConfig.remindOn == 1) {
            // The stored periods, as the period page reads them; in a new process nothing else has.
            observeDataCoroutine()
            val cycle = CycleCalendar.currentCycle()

            val phase = CycleCalendar.phase(cycle)
            // Two days before the next start that the calendar forecasts, as its words say.
            if (CycleCalendar.predictDays(CycleCalendar.getSelectedPeriod()) == 2) {
                femCare = ReminderTarget.FEMCARE_1

            } else if (AppPrefs.getKvStore().getMmkv()
                    .decodeBool("today_start_period", false)
            ) {
                femCare = ReminderTarget.FEMCARE_2

            } else {

                when (phase) {
                    1 -> {
                        femCare = ReminderTarget.FEMCARE_3
                    }

                    2 -> {
                        femCare = ReminderTarget.FEMCARE_4
                    }

                    else -> {
                    }
                }
            }
            // Truncating to the minute puts the work under a minute away: at 09:10:50 the string
            // is "09:11", ten seconds ahead.
            val cal = Calendar.getInstance()
            cal.add(Calendar.MINUTE, 1)
            val h = cal.get(Calendar.HOUR_OF_DAY)
            val m = cal.get(Calendar.MINUTE)
            val notifyTime = String.format("%02d:%02d", h, m)

            // For any phase other than 1 or 2, femCare stays null and nothing is scheduled.
            femCare?.let {
                ReminderScheduler.getInstance(activity).scheduleReminder(
                    it, notifyTime
                )

            }
        }

    }

}
