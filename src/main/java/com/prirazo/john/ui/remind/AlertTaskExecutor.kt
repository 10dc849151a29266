/*
 * Runs one scheduled reminder as a WorkManager job. It reads the type and target time that
 * ReminderScheduler stored in the input data, then delivers the reminder through
 * ReminderNotifier.scheduleReminder. Finally it enqueues the same type for the same clock time
 * again. Because each successful run re-enqueues itself, a reminder repeats daily until its
 * unique work is cancelled or a run fails before rescheduling.
 */
package com.prirazo.john.ui.remind

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.chat.ReminderTarget
import app.helper.ReminderLogger
import app.robot.getCurrentPartner
import app.velvelin.ReminderNotifier
import app.util.CoroutineLauncher
import com.soleman.boylove.R

/**
 * 提醒工作执行器 (WorkManager Entry Point)
 *
 * 继承自 CoroutineWorker，作为后台任务的统一入口。它负责解析任务类型，
 * 获取提醒数据并发送系统通知，
 * 并在任务完成后重新排期（Reschedule）以实现循环提醒。
 */
class AlertTaskExecutor(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {

        // --- Step 1: 从输入数据中解析出本次工作对应的提醒类型 ---
        val typeName = inputData.getString("REMIND_TYPE")
            ?: return Result.failure()

        // --- Step 2: 获取计划执行的目标时间字符串 ---
        val targetTime = inputData.getString("TARGET_TIME")
            ?: return Result.failure()
        // A missing key above, or a name that matches no enum constant, fails the job before
        // rescheduling, so that reminder's daily chain stops.
        val remindType = try {
            ReminderTarget
                .valueOf(typeName)
        } catch (e: IllegalArgumentException) {
            return Result.failure()
        }


        // --- Step 3: 执行提醒获取与通知发送核心逻辑 ---
        fetchAndNotify(context, remindType)

        // --- Step 4: 任务执行完毕后，立即为其安排下一天相同时间的提醒 ---
        ReminderScheduler.getInstance(context)
            .scheduleReminder(remindType, targetTime)

        // Success is returned even when no notification appeared, because fetchAndNotify swallows
        // its exceptions.
        return Result.success()
    }


    /**
     * 获取提醒数据并发送通知
     */
    private suspend fun fetchAndNotify(
        context: Context,
        remindType: ReminderTarget
    ) {

        try {
            // A null result from retry returns quietly, with nothing logged or shown, and doWork
            // still reschedules.
            val result = CoroutineLauncher.retry(5) { getCurrentPartner() } ?: return

            ReminderLogger.log(remindType)
            // --- 调用统一的通知发送工具，展示提醒横幅 ---
            // The in-app panel while the app is in front, else a notification with the type's
            // words (the titles NotifyView shows for it).
            val words = when (remindType.ordinal) {
                3, 4, 5 -> R.string.notify_meal
                6 -> R.string.notify_sleep
                7 -> R.string.notify_birthday
                8 -> R.string.period_until
                9 -> R.string.period_day_count
                10 -> R.string.period_coming
                11 -> R.string.period_track
                else -> R.string.notify_drink
            }
            ReminderNotifier.scheduleReminder(
                context,
                remindType,
                result.id,
                result.avatar["url"] ?: "",
                context.getString(words)
            )
        } catch (e: Exception) {
            // 发送失败时忽略，本次提醒不再重试
        }
    }


}
