/*
 * Click on a task row's copy button in the image-task list: copies the task id.
 */
package app.ci

import android.view.View
import app.util.copyToClipboard
import com.prirazo.john.bean.CreateImageTask

class CiTaskDetailClick(private val task: CreateImageTask) : (View) -> Unit {
    override fun invoke(view: View) {
        task.id.toString().copyToClipboard()
    }
}
