/*
 * Lets the user edit two dialogue styles, one for role replies and one for user questions, and
 * preview them before saving. Both are edited as copies of the AppPrefs values. The r/p switch
 * chooses which copy the controls edit, and every control handler goes through updateStyle.
 * applyStyle pushes a style back into the controls when the side is switched or reset. Nothing
 * reaches AppPrefs or the key-value store until the save handler writes both styles, posts an
 * event and closes the screen.
 */
package com.prirazo.john.ui.chat

import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import app.base.ui.InAppNotifyActivity
import app.bus.post
import app.click.onClick
import app.click.reset
import app.helper.AppPrefs
import app.json.MoshiFactory
import app.text.span.TextFormatter
import app.util.BubbleUnlockedEvent
import coil.Coil
import coil.request.ImageRequest
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.ActivityStyleBinding
import com.prirazo.john.ui.chat.style.DialogueStyle
import com.prirazo.john.ui.chat.style.RoleDialogueStyle
import com.prirazo.john.ui.chat.style.UserDialogueStyle

class StyleActivity : InAppNotifyActivity<ActivityStyleBinding>() {
    /**
     * Defaults to 0 when the extra is missing; used only to observe the matching profile's
     * background image.
     */
    private val botId by lazy { intent.getIntExtra("bot_id", 0) }
    /**
     * Working copy of the reply style; edits land here and reach AppPrefs.replyStyle only in the
     * save handler.
     */
    var roleStyle = AppPrefs.replyStyle.copy()
    var userStyle = AppPrefs.questionStyle.copy()

    /**
     * Syncs every control to the given style. Exactly one of i to m is selected, by matching
     * fontSize 13 to 17, so a size outside that range selects none. Setting d.progress fires the
     * seek listener when the value changes.
     */
    fun applyStyle(style: DialogueStyle) {
        binding.i.isSelected = style.fontSize == 13
        binding.j.isSelected = style.fontSize == 14
        binding.k.isSelected = style.fontSize == 15
        binding.l.isSelected = style.fontSize == 16
        binding.m.isSelected = style.fontSize == 17
        binding.o.isSelected = style.otherItalic
        binding.f.isSelected = style.descItalic
        binding.h.isSelected = style.chatItalic
        binding.n.selectColor(style.otherColor)
        binding.e.selectColor(style.descColor)
        binding.g.selectColor(style.chatColor)
        binding.d.progress = style.backgroundColorAlpha
        updatePreviews()
    }

    /**
     * Renders fixed sample sentences with each side's style, so both previews reflect the current
     * copies and not only the edited side.
     */
    private fun updatePreviewText() {
        binding.t.text =
            TextFormatter.format("Roles *smiles softly* \u201cChoose an effect you like below.\u201d", roleStyle, true)
        binding.y.text =
            TextFormatter.format("User *nods gently* \u201cTake your time and explore.\u201d", userStyle, true)
    }

    /**
     * Both previews use the shared AppPrefs.bubbleStyle; only the alpha differs per side.
     */
    private fun updatePreviews() {
        binding.s.applyBubble(AppPrefs.bubbleStyle, roleStyle.backgroundColorAlpha)
        binding.x.applyBubble(AppPrefs.bubbleStyle, userStyle.backgroundColorAlpha)
    }

    fun updateSelectionState(selectedId: Int) {
        binding.i.isSelected = selectedId == 13
        binding.j.isSelected = selectedId == 14
        binding.k.isSelected = selectedId == 15
        binding.l.isSelected = selectedId == 16
        binding.m.isSelected = selectedId == 17
    }

    // Changes the style of the side picked by the role/user switch and refreshes the preview text
    fun updateStyle(block: DialogueStyle.() -> Unit) {
        val style = if (binding.r.isChecked) roleStyle else userStyle
        style.block()
        // Only the text is rebuilt here; the bubble alpha previews are refreshed by the seek bar
        // handler.
        updatePreviewText()
    }

    override fun initViews() {
        binding.b.reset()
        binding.v.text = getString(com.soleman.boylove.R.string.transparency_d, 100)

        binding.b.onClick {
            onBackPressedDispatcher.onBackPressed()
        }

        RobotRepositoryImpl.observeProfile(lifecycleScope, botId) {
            val imageView = binding.c
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(it?.background)
                .target(imageView)
                .crossfade(600)
                .build()
            imageLoader.enqueue(request)
        }

        // Toggle first, then copy the new selected state into the style, so the view and the style
        // flag stay equal.
        binding.o.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            updateStyle { otherItalic = view.isSelected }
        }

        binding.f.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            updateStyle { descItalic = view.isSelected }
        }

        binding.h.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            updateStyle { chatItalic = view.isSelected }
        }

        binding.n.colorChangeListener = {
            updateStyle { otherColor = it }
        }

        binding.e.colorChangeListener = {
            updateStyle { descColor = it }
        }

        binding.g.colorChangeListener = {
            updateStyle { chatColor = it }
        }

        // Reloads the controls from whichever side is now checked, so they show that side's values
        // rather than the previous side's.
        binding.p.setOnCheckedChangeListener { _, _ ->
            applyStyle(if (binding.r.isChecked) roleStyle else userStyle)
            updatePreviewText()
        }

        // Replaces both working copies with fresh defaults, discarding unsaved edits on both
        // sides, not just the shown one.
        binding.q.onClick {
            roleStyle = RoleDialogueStyle()
            userStyle = UserDialogueStyle()
            applyStyle(if (binding.r.isChecked) roleStyle else userStyle)
            updatePreviewText()
        }

        // Assigns each copy to AppPrefs and also stores its Moshi JSON under its own key; if
        // serialization throws, an empty string is stored instead.
        binding.u.onClick {
            AppPrefs.replyStyle = roleStyle
            AppPrefs.kvStore.put(run {
                val customMoshi = MoshiFactory.createMoshi()
                runCatching { customMoshi.adapter(RoleDialogueStyle::class.java).toJson(roleStyle) }.getOrDefault("")
            }, "reply_style")
            AppPrefs.questionStyle = userStyle
            AppPrefs.kvStore.put(run {
                val customMoshi = MoshiFactory.createMoshi()
                runCatching { customMoshi.adapter(UserDialogueStyle::class.java).toJson(userStyle) }.getOrDefault("")
            }, "question_style")
            // Posted only after both styles are stored, then the screen closes.
            post(BubbleUnlockedEvent)
            finish()
        }

        // font size setting
        binding.i.setOnClickListener {
            // Tapping the already selected size is ignored, so clicking k while fontSize is 15
            // causes no update.
            if (binding.i.isSelected) return@setOnClickListener
            updateSelectionState(13)
            updateStyle { fontSize = 13 }
        }

        binding.j.setOnClickListener {
            if (binding.j.isSelected) return@setOnClickListener
            updateSelectionState(14)
            updateStyle { fontSize = 14 }
        }

        binding.k.setOnClickListener {
            if (binding.k.isSelected) return@setOnClickListener
            updateSelectionState(15)
            updateStyle { fontSize = 15 }
        }

        binding.l.setOnClickListener {
            if (binding.l.isSelected) return@setOnClickListener
            updateSelectionState(16)
            updateStyle { fontSize = 16 }
        }

        binding.m.setOnClickListener {
            if (binding.m.isSelected) return@setOnClickListener
            updateSelectionState(17)
            updateStyle { fontSize = 17 }
        }

        binding.d.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Also runs for programmatic progress changes, such as those from applyStyle, and
                // always targets the side currently checked.
                updateStyle {
                    backgroundColorAlpha = progress
                }
                binding.w.text =
                    getString(com.soleman.boylove.R.string.transparency_d, progress)
                updatePreviews()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Initial control state comes from the saved reply style.
        applyStyle(AppPrefs.replyStyle)
        updatePreviewText()
    }
}
