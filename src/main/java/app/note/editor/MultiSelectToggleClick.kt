/*
 * Toggles one list item in the fragment's selection. A null selectedMatch means the item is not
 * selected yet, so it is added. Otherwise every entry with its identifier is removed. pinUpdater
 * then gets the new state, and the row is redrawn.
 */
package app.note.editor

import android.view.View
import com.prirazo.john.bean.DocumentItem

class MultiSelectToggleClick(
    private val position: Int,
    private val selectedMatch: DocumentItem?,
    private val newItem: DocumentItem,
    private val adapter: NoteListFragment.NoteAdapter,
    private val fragment: NoteListFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (selectedMatch == null) {
            fragment.selectedItems.add(newItem)
            adapter.pinUpdater?.invoke(newItem, true)
        } else {
            fragment.selectedItems.removeIf { item -> item.identifier == newItem.identifier }
            adapter.pinUpdater?.invoke(newItem, false)
        }
        adapter.notifyItemChanged(position)
    }
}
