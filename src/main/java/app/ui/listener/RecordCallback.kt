package app.ui.listener

import java.io.File

/**
 * Hooks for the input layout's host: prepareRecord suspends and returns a Boolean; the others
 * report a saved file with its duration, a cancellation, or text.
 */
interface RecordCallback {
    suspend fun prepareRecord(): Boolean
    fun saveRecordFile(file: File, duration: Int)
    fun cancelRecord()
    fun sendText(text: String)
}
