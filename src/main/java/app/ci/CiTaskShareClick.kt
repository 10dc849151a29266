/*
 * Click on a task row's edit button in the image-task list: opens the image-creation form filled
 * from that task ("card_task").
 */
package app.ci

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.bean.CreateImageTask
import com.prirazo.john.ui.ci.CiActivity

class CiTaskShareClick(private val task: CreateImageTask, private val fragment: CiTaskFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), CiActivity::class.java).putExtras(bundleOf("card_task" to task)))
    }
}
