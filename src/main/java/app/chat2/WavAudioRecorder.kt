/*
 * Records audio to a WAV file and, on stop, rewrites the 44-byte header once the final file length
 * is known. The recorder, flag, file and job fields are state shared between calls. stopRecording
 * tears down the AudioRecord and patches the header on an IO coroutine after capture ends. So
 * the File it returns may still be getting its header when the caller receives it.
 */
package app.chat2

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class WavAudioRecorder(private val context: Context) {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * This is the minimum buffer for 44.1 kHz mono 16-bit PCM capture. The same format is
     * hard-coded into the header written on stop.
     */
    internal val bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    internal var recorder: AudioRecord? = null
    internal var recording = false
    internal var outputFile: File? = null
    private var job: Job? = null

    val isRecording: Boolean get() = recording

    /**
     * Starts capturing into file (its header is written on stop). Returns false when the microphone
     * cannot be opened, for example without the record permission.
     */
    @SuppressLint("MissingPermission")
    fun start(file: File): Boolean {
        if (recording) return false
        val record = runCatching {
            AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        }.getOrNull()
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            record?.release()
            return false
        }
        recorder = record
        outputFile = file
        record.startRecording()
        recording = true
        job = scope.launch { startRecording(this@WavAudioRecorder) }
        return true
    }

    /** Stops WAV recording. Returns the recorded file and fixes the WAV header asynchronously. */
    fun stopRecording(): File? {
        // Calling stop twice, or without an active recording, returns null and changes nothing.
        if (!recording) {
            return null
        }

        // The flag is cleared first so a repeated call returns early. The recorder is then
        // nulled so it is not used again, and stopped and released once the capture job ends.
        recording = false
        val rec = recorder
        val recordJob = job
        val file = outputFile
        job?.cancel()
        recorder = null

        // Fix WAV header on background thread
        scope.launch {
            recordJob?.join()
            rec?.stop()
            rec?.release()
            if (file != null && file.exists()) {
                try {
                    RandomAccessFile(file, "rw").use { raf ->
                        val totalAudioLen = raf.length() - 44
                        val totalDataLen = totalAudioLen + 36
                        val sampleRate = 44100L
                        val channels = 1
                        // 16 bits × 44,100 samples × 1 channel / 8 gives 88,200 bytes per second,
                        // so the example above is one second of audio.
                        val byteRate = 16 * 44100 * channels / 8

                        // Write correct WAV header
                        val header = byteArrayOf(
                            'R'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte(), 'F'.code.toByte(),
                            (totalDataLen and 0xff).toByte(), (totalDataLen shr 8 and 0xff).toByte(),
                            (totalDataLen shr 16 and 0xff).toByte(), (totalDataLen shr 24 and 0xff).toByte(),
                            'W'.code.toByte(), 'A'.code.toByte(), 'V'.code.toByte(), 'E'.code.toByte(),
                            'f'.code.toByte(), 'm'.code.toByte(), 't'.code.toByte(), ' '.code.toByte(),
                            16, 0, 0, 0, 1, 0, channels.toByte(), 0,
                            (sampleRate and 0xff).toByte(), (sampleRate shr 8 and 0xff).toByte(),
                            (sampleRate shr 16 and 0xff).toByte(), (sampleRate shr 24 and 0xff).toByte(),
                            (byteRate and 0xff).toByte(), (byteRate shr 8 and 0xff).toByte(),
                            (byteRate shr 16 and 0xff).toByte(), (byteRate shr 24 and 0xff).toByte(),
                            2, 0, 16, 0,
                            'd'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'a'.code.toByte(),
                            (totalAudioLen and 0xff).toByte(), (totalAudioLen shr 8 and 0xff).toByte(),
                            (totalAudioLen shr 16 and 0xff).toByte(), (totalAudioLen shr 24 and 0xff).toByte()
                        )
                        // Seeking to 0 makes the header overwrite the first 44 bytes instead of
                        // being appended.
                        raf.seek(0)
                        raf.write(header)
                        val absolutePath = outputFile?.absolutePath
                    }
                } catch (e: IOException) {
                    // I/O failures are only printed, and the caller, which already holds the File,
                    // is not told.
                    e.printStackTrace()
                }
            }
        }

        return outputFile
    }

}
