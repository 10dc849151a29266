/*
 * kind decides how target is cast without a check: a DocumentEditorActivity for kind 0, otherwise
 * a NestedScrollView, with arg then a View.
 */
package app.note.editor

import android.view.KeyEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import app.bus.FlowBus
import app.bus.post
import app.coroutine.AppScope
import app.util.EmptyNoteEvent
import com.prirazo.john.ui.note.DocumentEditorActivity
import kotlinx.coroutines.launch

/**
 * kind 0 handles back press in the editor (saving changed content); any other kind scrolls the
 * target scroll view so that the given item view comes to its top.
 */
class BackPressAndScrollHandler(val kind: Int, val target: KeyEvent.Callback) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val activity = target as DocumentEditorActivity
                // snapshot is compared with title and content joined, so text moved across the
                // boundary still counts as unchanged: title "ab" with content "c" matches title
                // "a" with content "bc".
                if (activity.snapshot == "${activity.binding.etTitle.text}${activity.binding.etContent.text}")
                    activity.finish() else {
                    // When both fields are blank, EmptyNoteEvent is posted instead of a save, and
                    // the editor still finishes.
                    if (activity.binding.etTitle.text.isNullOrEmpty() && activity.binding.etContent.text.isNullOrEmpty()) FlowBus.instance.post(
                        EmptyNoteEvent
                    )
                    else {
                        // Id and text are read before finish, and the save runs in AppScope.scope
                        // rather than a scope tied to the activity.
                        val vm = activity.viewModel
                        val id = vm.documentId
                        val title = activity.binding.etTitle.text.toString()
                        val content = activity.binding.etContent.text.toString()
                        AppScope.scope.launch {
                            SaveNoteJob(id, title, content).run()
                        }
                    }
                    activity.finish()
                }
            }

            else -> {
                val v = arg as View
                val loc = IntArray(2)
                v.getLocationOnScreen(loc)
                val y = loc[1]
                val scrollView = target as NestedScrollView
                val scrollLoc = IntArray(2)
                scrollView.getLocationOnScreen(scrollLoc)
                // Offset of the item's top below the scroll view's top; adding it to scrollY
                // brings the item to the top. Example: item at 900, scroll view at 200, scrollY
                // 300 gives a target of 1000.
                val scrollY = y - scrollLoc[1]
                scrollView.smoothScrollTo(0, scrollView.scrollY + scrollY)
            }
        }
    }
}
