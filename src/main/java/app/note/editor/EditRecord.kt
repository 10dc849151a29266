/*
 * One step of the note editor's undo history: the text that was inserted, removed or replaced,
 * its range in the note, and its kind (0 insertion, -1 deletion, 1 replacement).
 */
package app.note.editor

data class EditRecord(
    val text: String,
    val start: Int,
    val end: Int,
    val kind: Int
)
