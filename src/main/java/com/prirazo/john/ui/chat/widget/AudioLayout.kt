/*
 * Shows the voice-reply control of a received text message: a Lottie icon, a main label and an
 * optional cost label. setMessage checks the message's states in priority order: loading, failed,
 * not yet requested, existing audio, then known duration. It returns at the first match, so an
 * earlier state hides later ones.
 */
package com.prirazo.john.ui.chat.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.chat.conversation.ReceivedTextMessage
import com.prirazo.john.databinding.LayoutAudioBinding
import com.soleman.boylove.R

class AudioLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: LayoutAudioBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutAudioBinding.inflate(inflater, this, true)
    }

    fun setMessage(message: ReceivedTextMessage) {
        val primaryText = binding.text
        val lottie = binding.lottieView
        val secondaryText = binding.text2

        // Resetting the color and cost label first keeps a repeated call from keeping the red
        // error color or the cost line of an earlier message.
        primaryText.setTextColor(Color.parseColor("#FFD188D1"))
        secondaryText.visibility = GONE

        if (message.isRequestingVoice) {
            lottie.setAnimation("audio_loading.json")
            lottie.playAnimation()
            primaryText.setTextColor(Color.parseColor("#FFD188D1"))
            primaryText.text = context.getString(R.string.audio_loading)
            secondaryText.visibility = GONE
            return
        }

        if (message.isRequestVoiceFailed) {
            lottie.cancelAnimation()
            lottie.setImageResource(R.drawable.audio_error)
            primaryText.text = context.getString(R.string.try_again)
            primaryText.setTextColor(Color.parseColor("#FFFF364C"))
            secondaryText.visibility = GONE
            return
        }

        // Offered only when the quoted text matches QUOTE_PATTERN and no audio URL is set yet; the
        // bracketed count comes from estimateReplyDuration().
        if (ReceivedTextMessage.QUOTE_PATTERN.containsMatchIn(message.message) && message.replyAudioUrl.isEmpty()) {
            primaryText.text = context.getString(R.string.voice)
            secondaryText.visibility = VISIBLE
            secondaryText.text = "(${message.estimateReplyDuration()} Gems)"
            lottie.setImageResource(R.drawable.audio_idle)
            lottie.cancelAnimation()
            return
        }

        message.replyAudio?.let { audio ->
            when (audio.state.ordinal) {
                0, 3 -> {
                    lottie.cancelAnimation()
                    lottie.setImageResource(R.drawable.audio_idle)
                }
                1 -> {
                    lottie.setAnimation("audio_loading.json")
                    lottie.playAnimation()
                }
                2 -> {
                    lottie.setAnimation("audio_playing.json")
                    lottie.playAnimation()
                }
            }
            secondaryText.visibility = GONE
            // The duration is followed by a double quote, so 12 shows as 12".
            primaryText.text = message.replyDuration.toString() + "\""
            return
        }

        secondaryText.visibility = GONE
        // Without an audio object, a positive duration still shows as text; zero or less falls
        // back to the voice label.
        if (message.replyDuration > 0) {
            primaryText.text = message.replyDuration.toString() + "\""
            return
        }

        primaryText.text = context.getString(R.string.voice)
    }
}
