/*
 * Wraps a sink so that an IOException from write, flush or close is passed to onError and marks
 * the sink as failed, instead of being thrown to the caller.
 */
package app.cache

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.EOFException
import java.io.IOException

/**
 * Hides IO exceptions from a [Sink], delegating them to [onError] instead. After the first error
 * further writes are skipped.
 */
class FaultHidingSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit
) : ForwardingSink(delegate) {

    /**
     * Never reset once set. Only write checks it, so flush and close still reach the delegate
     * after a failure and can report again.
     */
    private var failed = false

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Consumes the bytes so the caller's buffer drains as if they had been written.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
