/*
 * Click on a task row's report icon in the image-task list: opens the issue screen for that task.
 */
package app.ci

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.bean.CreateImageTask
import com.prirazo.john.ui.mine.IssueActivity

class CiTaskRetryClick(private val task: CreateImageTask, private val fragment: CiTaskFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), IssueActivity::class.java).putExtras(bundleOf("task_id" to task.id)))
    }
}
