/*
 * Opens IssueActivity for the current task, passing its id as task_id, or -1 when the activity has
 * no task.
 */
package com.prirazo.john.ui.ci

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.ui.mine.IssueActivity

class IssueOpenClick(private val activity: CiDownloadActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        val taskId = activity.taskLazy.value?.id ?: -1
        val intent = Intent(activity, IssueActivity::class.java)
        intent.putExtras(bundleOf("task_id" to taskId))
        activity.startActivity(intent)
    }
}
