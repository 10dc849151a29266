/*
 * Told by one scenario block of the create-role form when its text changes (insertText) and
 * when the user deletes the block.
 */
package app.createrole

interface BlockActionObserver {
    fun insertText(text: String)
    fun onDelete()
}
