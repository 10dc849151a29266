/*
 * Click on a task row in the image-task list: opens the task's images on the download screen
 * ("card_task").
 */
package app.ci

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.bean.CreateImageTask
import com.prirazo.john.ui.ci.CiDownloadActivity

class ChargeClickHandler(private val task: CreateImageTask, private val fragment: CiTaskFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), CiDownloadActivity::class.java).putExtras(bundleOf("card_task" to task)))
    }
}
