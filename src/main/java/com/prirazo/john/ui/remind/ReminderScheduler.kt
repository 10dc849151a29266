/*
 * Turns a reminder type and an "HH:mm" string into a one-time WorkManager request for
 * AlertTaskExecutor. The request is delayed to the next occurrence of that clock time. It is
 * enqueued under the type's name with REPLACE, so each type has at most one pending request.
 * getInstance shares a single scheduler.
 */
package com.prirazo.john.ui.remind

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.chat.ReminderTarget
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ReminderScheduler(context: Context) {

    val workManager: WorkManager = WorkManager.getInstance(context.applicationContext)

    fun scheduleReminder(
        remindType: ReminderTarget,
        scheduledTime: String
    ) {
        // --- Step 1: 解析目标时间字符串（如 09:30）为小时与分钟 ---
        val parts = scheduledTime.split(":")
        // Strings without exactly one colon, such as "08:00:00", schedule nothing; so do
        // non-numeric or out-of-range parts, while "8:00" works as hour 8.
        if (parts.size != 2) {

            return
        }
        val hour = parts[0].toIntOrNull()
        val minute = parts[1].toIntOrNull()

        if (hour != null && minute != null && hour in 0..23 && minute in 0..59) {

            val now = Calendar.getInstance()

            val target = Calendar.getInstance()


            target.set(Calendar.HOUR_OF_DAY, hour)
            target.set(Calendar.MINUTE, minute)
            target.set(Calendar.SECOND, 0)
            target.set(Calendar.MILLISECOND, 0)

            // A time equal to now also counts as passed, so a worker rescheduling at its own time
            // gets tomorrow; at 21:30, "09:30" yields a delay of 43,200,000 ms.
            if (target.timeInMillis <= now.timeInMillis) {
                target.add(Calendar.DAY_OF_YEAR, 1)
            }

            // --- Step 3: 计算到目标时间的初始延迟 ---
            val initialDelay = target.timeInMillis - now.timeInMillis

            // --- Step 4: 封装输入数据并构建一次性工作的请求 ---
            val inputData = workDataOf(
                "REMIND_TYPE" to remindType.name,
                "TARGET_TIME" to scheduledTime
            )

            // These input keys must match the ones AlertTaskExecutor reads, and it passes
            // TARGET_TIME back here unchanged.
            val request = OneTimeWorkRequestBuilder<AlertTaskExecutor>()
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setInputData(inputData)
                .build()

            // --- Step 5: 将请求加入唯一工作队列，并采用替换策略（Replace）以避免重复排期 ---
            workManager.enqueueUniqueWork(
                remindType.name,
                ExistingWorkPolicy.REPLACE,
                request
            )

            val delayMinutes = initialDelay / 1000 / 60


        }
    }


    /**
     * Double-checked locking on a volatile field; the instance keeps only the application context.
     */
    companion object {
        // 单例实例
        @Volatile
        private var instance: ReminderScheduler? = null

        // 获取单例实例
        fun getInstance(context: Context): ReminderScheduler {
            // 如果实例已存在，直接返回

            return instance ?: synchronized(this) {
                // 再次检查，防止在等待锁期间其他线程创建了实例
                instance ?: ReminderScheduler(context.applicationContext).also {
                    // 创建新实例
                    instance = it

                }

            }
        }

    }


}
