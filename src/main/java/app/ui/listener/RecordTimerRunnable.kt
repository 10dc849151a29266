/*
 * Refreshes the recording timer every 100 ms while the recorder is recording. Elapsed whole
 * seconds drive the progress bar and the label, and rescheduling stops once recording stops.
 */
package app.ui.listener

import android.graphics.Color
import com.prirazo.john.ui.chat.widget.ConversationInputLayout

class RecordTimerRunnable(private val layout: ConversationInputLayout) : Runnable {
    override fun run() {
        val b = layout.recordBinding
        if (layout.recorder.isRecording) {
            val sec = ((System.currentTimeMillis() - layout.recordStartTime) / 1000).toInt()
            // Past 60 seconds, for example at 61 s, recording is stopped and no further tick is
            // posted.
            if (sec > 60) { ConversationInputLayout.stopRecord(layout); return }
            // From 50 seconds on, the label switches from white to the parsed color.
            b.seconds.setTextColor(if (sec >= 50) Color.parseColor("#FFFF364C") else Color.WHITE)
            b.progress.setProgressAnimated(sec)
            b.seconds.text = sec.toString().padStart(2, '0') + "\""
            layout.timerHandler.postDelayed(this, 100)
        }
    }
}
