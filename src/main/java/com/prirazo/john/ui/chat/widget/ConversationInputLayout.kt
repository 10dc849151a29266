/*
 * The conversation's input bar: a text field with send, more, image-request and record buttons,
 * and a record panel that replaces it while a voice clip is recorded (up to 60 seconds, counted by
 * RecordTimerRunnable). Everything the bar does is handed to the host through recordCallback
 * (setOnInputOperation). The keyboard lifts the bar by its bottom margin unless ignoreKeyboard is
 * set (while an edit dialog is open) or a margin animation is still running (isLayoutEnabled).
 */
package com.prirazo.john.ui.chat.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.chat2.WavAudioRecorder
import app.ui.listener.ConversationInputClickListener
import app.ui.listener.HideDraftLayoutAnimatorListener
import app.ui.listener.HideRecordLayoutAnimatorListener
import app.ui.listener.RecordCallback
import app.ui.listener.RecordTimerRunnable
import com.prirazo.john.databinding.LayoutConversationInputBinding
import com.prirazo.john.databinding.LayoutConversationRecordBinding
import java.io.File

class ConversationInputLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: LayoutConversationInputBinding =
        LayoutConversationInputBinding.inflate(LayoutInflater.from(context), this, false)

    val recordBinding: LayoutConversationRecordBinding =
        LayoutConversationRecordBinding.inflate(LayoutInflater.from(context), this, false)

    val recorder = WavAudioRecorder(context)

    val timerHandler = Handler(Looper.getMainLooper())

    var recordStartTime = 0L

    var recordCallback: RecordCallback? = null

    /** Set while an edit dialog covers the bar, so keyboard changes leave it where it is. */
    var ignoreKeyboard = false

    /** Cleared while the bottom margin animates back, set again when that animation ends. */
    var isLayoutEnabled = true

    var keyboardVisible = false

    /** False while a reply is pending; the buttons then do nothing. */
    var canRecord = true

    init {
        addView(binding.root)
        recordBinding.root.visibility = GONE
        addView(recordBinding.root)
        binding.send.setOnClickListener {
            if (!canRecord) return@setOnClickListener
            val text = binding.inputContent.text.toString()
            binding.inputContent.setText("")
            recordCallback?.sendText(text)
        }
        binding.more.setOnClickListener { recordCallback?.cancelRecord() }
        binding.requestImage.setOnClickListener(ConversationInputClickListener(this, context))
        binding.recordVoice.setOnClickListener {
            if (!canRecord) return@setOnClickListener
            recordBinding.root.visibility = VISIBLE
            binding.root.animate().alpha(0f).setDuration(200L).setListener(HideDraftLayoutAnimatorListener(this)).start()
        }
        recordBinding.tapTalk.setOnClickListener {
            if (recorder.isRecording) return@setOnClickListener
            val file = File(context.cacheDir, "record_${System.currentTimeMillis()}.wav")
            if (recorder.start(file)) {
                recordStartTime = System.currentTimeMillis()
                recordBinding.seconds.text = "0\""
                timerHandler.post(RecordTimerRunnable(this))
            }
        }
        recordBinding.finish.setOnClickListener { stopRecord(this) }
        recordBinding.sendVoice.setOnClickListener { stopRecord(this) }
        recordBinding.close.setOnClickListener {
            timerHandler.removeCallbacksAndMessages(null)
            recorder.stopRecording()?.delete()
            hideRecord()
        }
    }

    fun setOnInputOperation(callback: RecordCallback) {
        recordCallback = callback
    }

    /** Runs when the host has finished preparing an image request: the loading mark goes away. */
    fun onRecordPrepared() {
        binding.imageRequestLoading.visibility = GONE
    }

    fun updateHeight(height: Int) {
        val lp = layoutParams ?: return
        lp.height = height
        layoutParams = lp
    }

    fun setEnable(enable: Boolean) {
        canRecord = enable
        binding.send.isEnabled = enable
        binding.recordVoice.isEnabled = enable
    }

    fun setEditing(editing: Boolean) {
        ignoreKeyboard = editing
    }

    /** Closes the record panel and leaves edit mode as given. */
    fun collapse(editing: Boolean) {
        setEditing(editing)
        if (recordBinding.root.visibility == VISIBLE) {
            timerHandler.removeCallbacksAndMessages(null)
            recorder.stopRecording()?.delete()
            hideRecord()
        }
    }

    private fun hideRecord() {
        binding.root.visibility = VISIBLE
        binding.root.animate().alpha(1f).setDuration(200L).setListener(null).start()
        recordBinding.root.animate().alpha(0f).setDuration(200L)
            .setListener(HideRecordLayoutAnimatorListener(this)).withEndAction { recordBinding.root.alpha = 1f }.start()
    }

    /** What the image-request button asks the host to prepare. */
    class RecordRequest(val botImage: Boolean = true)

    companion object {
        /**
         * Ends the running recording and sends the clip with its length in whole seconds (at least
         * one); the record panel then closes.
         */
        @JvmStatic
        fun stopRecord(layout: ConversationInputLayout) {
            layout.timerHandler.removeCallbacksAndMessages(null)
            val seconds = ((System.currentTimeMillis() - layout.recordStartTime) / 1000).toInt().coerceIn(1, 60)
            val file = layout.recorder.stopRecording()
            if (file != null) {
                layout.recordCallback?.sendVoice(file, seconds)
            }
            layout.hideRecord()
        }
    }
}
