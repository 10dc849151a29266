/*
 * Streams raw audio from the recorder into its output file after writing 44 zero bytes where the
 * WAV header goes. It stops when isRecording turns false or the coroutine is no longer active.
 */
package app.chat2

import java.io.FileOutputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

suspend fun startRecording(recorder: WavAudioRecorder) {
    val bufferSize = recorder.bufferSize
    val byteBuffer = ByteArray(bufferSize)
    try {
        // Without an output file, nothing is opened or written.
        val file = recorder.outputFile ?: return
        FileOutputStream(file).use { fos ->
            // 预留 WAV 文件头的位置
            val headerSize = 44
            val header = ByteArray(headerSize)
            fos.write(header)
            while (recorder.isRecording && coroutineContext.isActive) {
                // A null recorder counts as zero bytes, so nothing is written for that pass.
                val numBytes = recorder.recorder?.read(byteBuffer, 0, bufferSize) ?: 0
                if (numBytes > 0) {
                    fos.write(byteBuffer, 0, numBytes)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        recorder.recording = false

        // The recorder is stopped, released and nulled only on failure; a normal loop exit leaves
        // it untouched.
        try {
            recorder.recorder?.stop()
            recorder.recorder?.release()
            recorder.recorder = null
        } catch (ignored: Throwable) {
            // 忽略释放录音器时的异常
        }
    }

}
