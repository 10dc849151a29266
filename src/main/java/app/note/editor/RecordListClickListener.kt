/*
 * Click listener for the record list that emits true on selectAllFlow.
 */
package app.note.editor

import android.view.View
import com.prirazo.john.ui.note.RecordListActivity

class RecordListClickListener(val activity: RecordListActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.viewModel.updateStateFlow(activity.viewModel.selectAllFlow, true)
    }
}
