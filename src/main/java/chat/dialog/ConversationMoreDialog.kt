/*
 * Bottom menu for one conversation. It reads the bot id from its arguments, paints a two-colour
 * horizontal gradient across one label, and watches the bot's profile so that the reminder
 * controls follow its icCp flag. The profile callback sets canSetReminders, which the reminder
 * click reads later, so that click shows a toast until a profile with icCp true has arrived. Other
 * buttons open ChatModeDialog with the same bot id, or call onDismissListener before closing.
 */
package chat.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialog
import app.image.ToastUtil
import app.click.singleClick
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.DialogConversationMoreBinding
import com.prirazo.john.ui.remind.NoticeActivity
import com.soleman.boylove.R

class ConversationMoreDialog : BaseBindingDialog<DialogConversationMoreBinding>() {

    /**
     * Read lazily on first use, and 0 when there are no arguments.
     */
    private val botId by lazy { arguments?.getInt("bot_id") ?: 0 }
    private var canSetReminders = false
    var onDismissListener: (() -> Unit)? = null

    override fun initializeViews() {
        binding.b.singleClick { dismiss() }
        // The gradient runs from x 0 to the measured text width, so both colours stretch exactly
        // over the label, and CLAMP holds the end colour beyond it.
        val textWidth = binding.e.paint.measureText(binding.e.text.toString())
        val gradientColors = intArrayOf(Color.parseColor("#FFFF9CDF"),
            Color.parseColor("#FFD1B0FF"))
        val gradient = LinearGradient(0f, 0f, textWidth, 0f,
            gradientColors, null, Shader.TileMode.CLAMP)
        binding.e.paint.shader = gradient

        RobotRepositoryImpl.observeProfile(
            lifecycleScope,
            botId
        ) {
            canSetReminders = it.isCp
            binding.g.isEnabled = it.isCp
            binding.h.isEnabled = it.isCp
        }

        binding.c.singleClick {
            ChatModeDialog().apply {
                arguments = bundleOf(
                    "bot_id" to botId
                )
            }.show(parentFragmentManager)
            dismiss()
        }

        binding.f.singleClick {
            if (!canSetReminders) {
                ToastUtil.showText(getString(R.string.only_cp_can_set_reminders))
                return@singleClick
            }

            startActivity(
                Intent(context, NoticeActivity::class.java).putExtras(
                    bundleOf()
                )
            )
        }

        binding.d.singleClick {
            onDismissListener?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
