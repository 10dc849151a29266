/*
 * A click callback chosen by kind: zero opens the document editor from the list activity, and any
 * other value dismisses the preview fragment without a state check.
 */
package app.note.editor

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.moment.MomentCardPreviewFragment
import com.prirazo.john.ui.note.DocumentEditorActivity
import com.prirazo.john.ui.note.RecordListActivity

class ActionClickHandler(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // Kind zero requires a RecordListActivity target; any other target makes this cast
                // throw ClassCastException.
                val activity = target as RecordListActivity
                val intent = Intent(activity, DocumentEditorActivity::class.java).apply {
                    putExtras(bundleOf())
                }
                activity.startActivity(intent)
            }

            else -> {
                val fragment = target as MomentCardPreviewFragment
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
