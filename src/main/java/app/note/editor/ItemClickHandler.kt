/*
 * Handles a tap on a list row. In selection mode it toggles the item in selectedItems, reports the
 * new state to pinUpdater and redraws the row. Outside selection mode it passes the item and its
 * position to loadListener.
 */
package app.note.editor

import android.view.View
import com.prirazo.john.bean.DocumentItem

class ItemClickHandler(
    private val position: Int,
    private val selectedMatch: DocumentItem?,
    private val newItem: DocumentItem,
    private val adapter: NoteListFragment.NoteAdapter,
    private val fragment: NoteListFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.selectionMode) {
            if (selectedMatch == null) {
                fragment.selectedItems.add(newItem)
                adapter.pinUpdater?.invoke(newItem, true)
            } else {
                // Removal matches by identifier, so every entry sharing it is removed.
                fragment.selectedItems.removeIf { it.identifier == newItem.identifier }
                adapter.pinUpdater?.invoke(newItem, false)
            }
            adapter.notifyItemChanged(position)
        } else {
            adapter.loadListener?.invoke(newItem, position)
        }
    }
}
