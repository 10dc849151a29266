/*
 * A click callback that finishes the given activity, whatever view was clicked.
 */
package app.note.editor

import android.view.View
import com.prirazo.john.ui.note.RecordListActivity

class FinishClickListener(private val activity: RecordListActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
