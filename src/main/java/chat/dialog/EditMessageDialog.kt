/*
 * A full-screen fragment for editing a received text message. It blurs the activity behind it and
 * fills the input with the formatted message. Each text change is reformatted in the same style.
 * Confirm launches EditMessageCoroutine in the activity-scoped view model and pops the back stack.
 * A caller may set destroyCallback so that it runs whenever this view is destroyed.
 */
package chat.dialog

import android.content.res.Resources
import android.os.Build
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.ui.BaseBindingFragment
import app.chat.conversation.ReceivedTextMessage
import app.chat.vm.ConversationViewModel
import app.chat.vm.EditMessageCoroutine
import app.click.ClickBinder.clearClicks
import app.click.ClickBinder.setClick
import app.helper.AppPrefs
import app.chat2.ConversationInputCollapser
import app.text.span.TextFormatter
import app.util.CoroutineLauncher
import app.util.RoundOutlineProvider
import com.prirazo.john.databinding.DialogEditMessageBinding
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

class EditMessageDialog : BaseBindingFragment<DialogEditMessageBinding>() {

    companion object {
        const val ARG_REPLY = "reply"
    }

    /**
     * The model is shared with the hosting activity, so the initializer runs only if the activity
     * has no ConversationViewModel yet. Otherwise this fragment's bot_id argument has no effect.
     */
    private val viewModel by activityViewModels<ConversationViewModel> {
        viewModelFactory {
            initializer(EditBotIdInitializer(this@EditMessageDialog))
        }
    }

    /**
     * It is read once, on first access. It is null when no reply argument was passed, which leaves
     * the input empty and makes confirm do nothing.
     */
    private val replyArgs = lazy {
        arguments?.getParcelable<ReceivedTextMessage>(ARG_REPLY)
    }

    var replyWatcher: TextWatcher? = null

    override fun setupViews() {
        binding.cancel.clearClicks()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, BottomInsetsListener(this))

        binding.dismissArea.setClick {
            parentFragmentManager.popBackStack()
        }

        binding.blurView.apply {
            val root = requireActivity().window.decorView as ViewGroup
            // 20 dp in pixels without rounding down, for example 55.5 at density 2.75; it is used
            // as the corner radius of the outline.
            val cornerShape = 20 * Resources.getSystem().displayMetrics.density + 0.5f
            if (cornerShape > 0) {
                outlineProvider = RoundOutlineProvider(cornerShape)
                clipToOutline = true
            }
            // RenderEffect blur needs API 31 (S); older versions use the RenderScript-based blur.
            val algorithm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RenderEffectBlur()
            } else {
                RenderScriptBlur(context)
            }

            setupWith(root, algorithm).setBlurRadius(10f)
        }

        val style = AppPrefs.replyStyle
        binding.input.setText(TextFormatter.format(replyArgs.value?.message ?: "", style, true))
        // The cursor is placed at the length of the raw message text.
        binding.input.setSelection(replyArgs.value?.message?.length ?: 0)
        binding.cancel.setClick {
            parentFragmentManager.popBackStack()
        }

        replyWatcher = binding.input.doAfterTextChanged {
            // The watcher removes itself before it rewrites the text, because clear and insert
            // would otherwise trigger it again and recurse.
            binding.input.removeTextChangedListener(replyWatcher)
            // 无所谓 下面一行需要执行
            runCatching {
                // The cursor position is saved before the text is replaced, then clamped to the
                // new length: a selection of 12 on a 10-character result becomes 10.
                val selection = binding.input.selectionStart
                val text = it?.toString() ?: ""
                binding.input.text.clear()
                binding.input.text.insert(0, TextFormatter.format(text, style, true))
                binding.input.setSelection(
                    if (selection > binding.input.text.toString().length) binding.input.text.toString().length else selection
                )
            }
            // This is outside runCatching, so a failure while formatting never leaves the watcher
            // detached.
            binding.input.addTextChangedListener(replyWatcher)
        }

        // The coroutine runs in viewModelScope, so the edit keeps running after this fragment is
        // popped.
        binding.confirm.setClick {
            val model = viewModel
            replyArgs.value?.let { reply ->
                CoroutineLauncher.launch(model.viewModelScope) {
                    EditMessageCoroutine(model, reply, binding.input.text.toString()).invoke()
                }
                parentFragmentManager.popBackStack()
            }
        }
        // Posting defers the focus request until the view is attached and laid out.
        binding.root.post { binding.input.requestFocus() }
    }

    var destroyCallback: ConversationInputCollapser? = null

    override fun onDestroyView() {
        // This runs on every view destruction, before the base class tears down.
        destroyCallback?.invoke()
        super.onDestroyView()
    }
}
