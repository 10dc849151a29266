/*
 * Plain holder exposing one DocumentEditorActivity as a read-only property.
 */
package app.note.editor

import com.prirazo.john.ui.note.DocumentEditorActivity

class ActivityRef(val activity: DocumentEditorActivity)
