/*
 * Shows a chat with one bot in a RecyclerView fed by a ConcatAdapter that puts the message list
 * first and an intro footer after it. Text and voice are sent by launching blocks in the view
 * model's scope; the compact variants are chosen whenever BotTypes.typeOf(userId) returns 2.
 * initViews starts several coroutines in lifecycleScope and hands each this activity, and callers
 * use public methods such as upsertMessage, applyScenario and playAudioMessage to change the list
 * and footer. Voice playback goes through the view model's shared PlayerHolder, whose callback is
 * replaced on every play request and reused by onPause. Every moment entry point needs at least
 * four selectable messages.
 */
package com.prirazo.john.ui.chat

import app.scene.SceneState
import app.ui.background.ConversationAdapter
import app.ui.background.IntroAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import app.context.AppContext
import app.media.PlayerHolder
import base.BaseBindingActivity
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.Scenario
import com.prirazo.john.databinding.ActivityConversationBinding
import com.prirazo.john.ui.chat.widget.ConversationInputLayout
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.google.android.material.motion.c_2
import com.soleman.boylove.R
import app.chat2.AudioStateUpdater
import conversation.BotTypes
import app.chat2.ChatEventCollector
import app.chat2.ConversationProfileUpdater
import app.chat2.ConversationScrollAction
import app.chat2.ConversationTouchListener
import app.chat2.MessageFlowCollector
import app.chat2.MessagesReadObserver
import app.chat2.observeData
import app.chat2.ProgressFlowCollector
import app.coroutine.launchSafety
import chat.dialog.ConversationMenuDialog
import chat.dialog.ConversationMoreDialog
import chat.dialog.DownloadDialog
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import app.ui.listener.EnableLayoutAnimatorListener
import app.ui.listener.KeyboardStateSetupLambda
import app.ui.listener.InsetsRunnable
import app.ui.listener.RecordCallback
import java.io.File
import keyboard.KeyboardCallbacks
import keyboard.KeyboardObserver
import util.ProfileKeys
import kotlin.math.ceil
import app.chat.conversation.BaseMessage
import app.chat.conversation.EmptyMessage
import app.chat.conversation.ReceivedTextMessage
import app.chat.conversation.TextMessage
import app.chat.conversation.VoiceInfo
import app.chat.conversation.VoiceMessage
import app.moment.MomentGeneratingFragment
import app.moment.MomentUiState
import app.moment.TimelinePanelOverlayFragment
import app.base.ui.setItems
import app.image.ToastUtil
import app.image.UserUtil
import app.chat.vm.ConversationViewModel
import app.chat.vm.sendCompactMessage
import app.chat.vm.sendCompactVoiceMessage
import app.chat.vm.sendTextMessage
import app.chat.vm.VoiceMessageSender
import app.util.RoundOutlineProvider
import app.util.getCenterX
import app.util.getCenterY
import app.click.ClickBinder
import app.click.prepare

class ConversationActivity : BaseBindingActivity<ActivityConversationBinding>(), View.OnClickListener,
    RecordCallback {


    /**
     * notificationsBlocked is evaluated once, when the class loads, but it is a public var. The
     * banner in onResume and initViews shows only while this flag and a fresh
     * areNotificationsEnabled() check both say notifications are off, so clearing the flag hides
     * the banner for good.
     */
    companion object {
        // Whether notifications were already disabled when this class was loaded.
        @JvmField
        var notificationsBlocked = !NotificationManagerCompat.from(AppContext.getAppContext()).areNotificationsEnabled()
    }

    /**
     * Created on first access and kept in viewModelStore, so the same instance outlives
     * configuration changes. The first access usually comes through messageAdapter, which needs
     * the view model to be built.
     */
    val viewModel: ConversationViewModel by ViewModelLazy(
        ConversationViewModel::class,
        { viewModelStore },
        {
            // The factory knows only ConversationViewModel, and ConversationViewModelInitializer
            // receives this activity to build it.
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(
                ConversationViewModel::class,
                ConversationViewModelInitializer(this@ConversationActivity)
            )
            builder.build()
        },
        { defaultViewModelCreationExtras }
    )

    // Helper function to check if minimum count is reached

    fun isMinimumCountReached(): Boolean {
        // Four is the threshold that every moment entry point and updateMomentButton use.
        val messages = getSelectableMessages()
        return messages.size >= 4
    }

    /**
     * The adapter list is copied before filtering, so later changes to the adapter do not affect
     * the result. Only received text, sent text and voice messages with an id above zero are kept.
     * This drops the EmptyMessage marker and any item with id 0 or below, such as the placeholder
     * that applyScenario fills. The adapter's order is kept, and upsertMessage puts new messages
     * at index 0, so take(4) on this list yields the four at the front.
     */
    fun getSelectableMessages(): ArrayList<BaseMessage> {
        val messageAdapter = getMessageAdapter()
        val originalList = ArrayList(messageAdapter.messages)
        val taggedIdList = originalList.toList().filter {
            it is ReceivedTextMessage || it is TextMessage || it is VoiceMessage
        }.filter {
            it.id > 0
        }.toCollection(ArrayList())

        return taggedIdList
    }

    /**
     * Fills the footer section with the scenario intro through applyScenario.
     */
    private val footerAdapter by lazy { IntroAdapter(this) }

    val messageAdapter by lazy {
        ConversationAdapter(getViewModel())
    }

    /**
     * Messages come before the footer, so the intro rows always follow every message in adapter
     * order.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(getMessageAdapter(), footerAdapter)
    }

    @JvmName("messageAdapterFun")
    fun getMessageAdapter(): ConversationAdapter {
        return messageAdapter
    }

    @JvmName("viewModelFun")
    fun getViewModel(): ConversationViewModel {
        return viewModel
    }

    /**
     * The shared params object is changed in place, then emitted again as WrapperUpdate so the
     * view model picks up the new momentEnable value. Below four messages the button shows a
     * static drawable; at four or more it plays the moment.json animation.
     */
    fun updateMomentButton() {
        val minimumReached = getSelectableMessages().size >= 4
        val vm = getViewModel()
        val params = vm.messageInfo
        params.momentEnable = minimumReached
        vm.uiEvents.tryEmit(SceneState.WrapperUpdate(params))

        if (!minimumReached) {
            binding.momentButton.setImageResource(R.drawable.moment_enable)
        } else {
            binding.momentButton.setAnimation("moment.json")
        }
    }

    /**
     * EmptyMessage is one shared marker object. Removing it first keeps at most one copy in the
     * list, and the index is looked up after that removal. Example: [A, B, marker, C] with C
     * selected becomes [A, B, C], so index 2, and the result is [A, B, marker, C]. cachedBase
     * records which message the marker belongs to. An id of 0 is accepted here, unlike in
     * getSelectableMessages.
     */
    fun insertSelectedMessage(view: View, message: BaseMessage) {
        val moment = EmptyMessage
        getMessageAdapter().removeMessage(moment)

        if (message.id >= 0) {
            val index = getMessageAdapter().messages.indexOf(message)
            if (index > -1) {
                EmptyMessage.cachedBase = message
                val adapter = getMessageAdapter()
                adapter.messages.add(index, moment)
                adapter.notifyItemInserted(index)
                binding.recyclerView.smoothScrollToPosition(index)
            }
        }

    }

    /**
     * Replaces the item whose id matches, or inserts the message if none matches. previousMessageId
     * is read as the id of a related message. If it is non-zero, the new message goes in at that
     * message's index, pushing it one step later. Example: [X(5), Y(3)] plus base(id 9, previousMessageId
     * 3) gives [X, base, Y]. If previousMessageId is non-zero but no message has that id, nothing happens.
     * With previousMessageId 0 the message goes to the front and the list scrolls.
     */
    fun upsertMessage(base: BaseMessage) {
        val index = getMessageAdapter().indexOfMessage { it.id == base.id }
        // No message with this ID is in the list yet.
        if (index == -1) {
            val sendId = base.previousMessageId
            if (sendId != 0) {
                val oldIndex = getMessageAdapter().indexOfMessage { it.id == sendId }
                if (oldIndex == -1) {
                    // The related message is not in the list; just return.
                    return
                }
                // Insert at the position of the related message.
                val adapter = getMessageAdapter()
                adapter.messages.add(oldIndex, base)
                adapter.notifyItemInserted(oldIndex)
                binding.recyclerView.post(InsetsRunnable(this, 1))

            } else {
                val adapter = getMessageAdapter()
                adapter.messages.add(0, base)
                adapter.notifyItemInserted(0)
                binding.recyclerView.post(ConversationScrollAction(this))
            }
        } else {
            // A replacement redraws the whole list, not one row.
            val adapter = getMessageAdapter()
            adapter.messages[index] = base
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only messages that implement VoiceInfo and return audio info are handled; anything else
     * returns without effect.
     */
    fun playAudioMessage(message: BaseMessage) {
        if (message is VoiceInfo) {
            val audioInfo = message.getAudioInfo() ?: return
            val holder = getViewModel().playerHolder
            // runOnUiThread keeps AudioStateUpdater on the main thread whatever thread invokes the
            // callback. The callback is tied to this message and replaces any earlier one on the
            // shared holder.
            val callback = { audioId: String, playState: PlayerHolder.PlayState, position: Long, duration: Long ->
                runOnUiThread(AudioStateUpdater(this, audioId, playState, position, duration, message))
            }
            holder.callback = callback

            // Resolve the state of the currently playing audio.
            val audioId = audioInfo.id
            // Switching to a different audio resets the holder before play. The STOPPED notice for
            // the previous id goes through the callback that was just installed.
            if (holder.currentId != audioId) {
                // Stop the previous audio and load the new one.
                val previousId = holder.currentId
                if (previousId != null) {
                    holder.callback?.invoke(previousId, PlayerHolder.PlayState.STOPPED, 0L, 0L)
                }
                holder.player?.stop()
                holder.currentId = null
                holder.play(audioInfo)
                return
            }
            // Already loaded: start, pause or resume depending on its state.
            when (audioInfo.state.ordinal) {
                0 -> {
                    holder.play(audioInfo)
                }

                2 -> {
                    holder.player?.pause()
                    val position = holder.player?.currentPosition ?: 0L
                    val duration = holder.player?.duration ?: 0L
                    callback(
                        audioId,
                        PlayerHolder.PlayState.PAUSED,
                        position,
                        ceil(duration / 1000.0f).toLong()
                    )
                }

                3 -> {
                    holder.player?.play()
                    val position = holder.player?.currentPosition ?: 0L
                    val duration = holder.player?.duration ?: 0L
                    callback(
                        audioId,
                        PlayerHolder.PlayState.PLAYING,
                        position,
                        ceil(duration / 1000.0f).toLong()
                    )
                }
            }
        }
    }

    /**
     * Picks the same compact or normal sender as sendText and sendVoice, based on the bot type.
     */
    fun resendMessage(message: BaseMessage) {
        if (message is TextMessage) {
            val vm = getViewModel()
            if (BotTypes.typeOf(vm.userId) == 2) {
                vm.viewModelScope.launchSafety { vm.sendCompactMessage(message.message) }
                return
            }
            vm.viewModelScope.launchSafety { vm.sendTextMessage(message.message) }
        } else if (message is VoiceMessage) {
            val vm = getViewModel()
            val compact = BotTypes.typeOf(vm.userId) == 2
            val file = message.file
            if (file != null) {
                // Resend.
                if (compact) {
                    vm.viewModelScope.launchSafety(
                        block = { vm.sendCompactVoiceMessage(file, message, message.duration) }
                    )
                } else {
                    vm.viewModelScope.launchSafety(
                        block = { VoiceMessageSender(file, vm, message, message.duration).send() }
                    )
                }
            }
        }
    }


    /**
     * Clears every pending voice request on received text messages and removes the selection
     * marker, then redraws the full list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetSelections() {
        getMessageAdapter().messages.forEach {
            if (it is ReceivedTextMessage) {
                it.isRequestingVoice = false
            }
        }

        getMessageAdapter().removeMessage(EmptyMessage)
        getMessageAdapter().notifyDataSetChanged()
    }

    /**
     * Builds the intent that onNewIntent reads: bot_id selects the bot and convey_code carries
     * text to send on arrival.
     */
    object ConversationLauncher {
        fun launch(botId: Int, text: String) {

            // Started from the application context, so a new task is required.
            val context = AppContext.getAppContext()
            val intent = Intent(context, ConversationActivity::class.java).apply {
                putExtras(

                    bundleOf(
                            "bot_id" to botId,
                            "convey_code" to text,
                        )
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    // Puts the scenario's opening line on the pending first message and fills the intro adapter.
    fun applyScenario(scenario: Scenario) {
        // A first item with a negative id counts as a placeholder that has not been sent, and only
        // such an item gets the welcome text.
        val firstMessage = scenario.firstMessage // Welcome message.
        val firstItem = getMessageAdapter().messages.firstOrNull()
        if (firstItem != null && firstItem.id < 0) {
            firstItem.message = firstMessage
            getMessageAdapter().notifyDataSetChanged()
        }

        val description = scenario.scenario
        var intro: String? = description
        // An empty description falls back to the bot profile's scenario. The in-memory cache is
        // tried first, then cacheDao under the same ProfileKeys key.
        if (description.isEmpty()) {
            val id = getViewModel().userId
            val entry = RobotRepositoryImpl.memoryCache.getEntry(ProfileKeys.keyOf(id))
            val profile = if (entry != null) {
                entry.profile
            } else {
                RobotRepositoryImpl.cacheDao.findProfile(ProfileKeys.keyOf(id))
            }
            intro = profile?.scenario
        }
        // A missing or empty intro clears the footer instead of keeping an earlier intro.
        val introText = intro ?: ""
        if (introText.isNotEmpty()) {
            footerAdapter.setItems(listOf(introText))
        } else {
            footerAdapter.setItems(emptyList())
        }
    }

    /**
     * Forwards the record request straight to the view model, suspending until it returns.
     */
    override suspend fun prepareRecord(request: ConversationInputLayout.RecordRequest) {
        viewModel.handleRecordRequest(request)
    }

    /**
     * Opens ConversationMoreDialog for the current bot. Its moment action follows the same checks
     * as the menu and moment button, but the timeline panel opens from origin 0, 0, not from a
     * view's centre.
     */
    override fun cancelRecord() {
        val sheet = ConversationMoreDialog()
        sheet.arguments = bundleOf("bot_id" to viewModel.userId)
        sheet.onDismissListener = {
            val minimumReached = isMinimumCountReached()
            if (!minimumReached) {
                val toastTips = sheet.getString(R.string.least_four_msg)
                ToastUtil.showText(toastTips)
            } else {
                // Check whether a moment is currently being generated.
                val currentState = viewModel.messagesFlow.value
                // The generating dialog opens only when both messagesFlow and messagesFlowAlias
                // hold a Generating state. The taskId and messages come from the alias value.
                val generatingState =
                    if (currentState is MomentUiState.Generating) viewModel.messagesFlowAlias.value else null

                if (generatingState is MomentUiState.Generating) {
                    // Show the generating moment dialog.
                    MomentGeneratingFragment.Launcher.show(
                        supportFragmentManager,
                        viewModel.userId,
                        generatingState.taskId,
                        generatingState.messages.filterIsInstance<BaseMessage>(),
                        binding.momentButton.getCenterX(),
                        binding.momentButton.getCenterY(),
                    )
                } else {
                    // First four selectable messages.
                    val latestMessages = getSelectableMessages().take(4)
                    // Show the timeline dialog.
                    TimelinePanelOverlayFragment.Launcher.show(
                        supportFragmentManager,
                        viewModel.userId,
                        latestMessages,
                        binding.momentButton.getCenterX(),
                        binding.momentButton.getCenterY(),
                    )
                }
            }
        }
        sheet.show(
            supportFragmentManager,
            "ChatMore"
        )
    }

    override fun sendText(text: String) {
        // Blank input is ignored. Selections are reset before sending, so the marker and voice
        // requests never carry over to the new message.
        if (text.isNotBlank()) {
            resetSelections()
            val vm = getViewModel()
            if (BotTypes.typeOf(vm.userId) == 2) {
                vm.viewModelScope.launchSafety { vm.sendCompactMessage(text) }
            } else {
                vm.viewModelScope.launchSafety { vm.sendTextMessage(text) }
            }
        }
    }

    /**
     * Null tells the sender this is a new voice message, not a resend of an existing one.
     */
    override fun sendVoice(file: File, duration: Int) {
        resetSelections()
        val vm = getViewModel()
        if (BotTypes.typeOf(vm.userId) == 2) {
            vm.viewModelScope.launchSafety { vm.sendCompactVoiceMessage(file, null, duration) }
        } else {
            vm.viewModelScope.launchSafety { VoiceMessageSender(file, vm, null, duration).send() }
        }
    }

    /**
     * All four buttons are routed here through ClickBinder wrappers set in initViews.
     */
    override fun onClick(view: View) {
        // Back button.
        if (view == binding.backButton) {
            onBackPressedDispatcher.onBackPressed()
        } else if (view == binding.menuButton) {
            // Shown when the menu icon is clicked.
            val dialog = ConversationMenuDialog()
            dialog.arguments = bundleOf("bot_id" to viewModel.userId)
            // New moment.
            dialog.onMomentNew = {
                // First check whether moment creation is allowed.
                val minimumReached = isMinimumCountReached()
                if (!minimumReached) {
                    val toastTips = dialog.getString(R.string.least_four_msg)
                    ToastUtil.showText(toastTips)
                } else {
                    // Check whether a moment is currently being generated.
                    val currentState = viewModel.messagesFlow.value
                    val generatingState =
                        if (currentState is MomentUiState.Generating) viewModel.messagesFlowAlias.value else null

                    if (generatingState is MomentUiState.Generating) {
                        // Show the generating moment dialog.
                        MomentGeneratingFragment.Launcher.show(
                            supportFragmentManager,
                            viewModel.userId,
                            generatingState.taskId,
                            generatingState.messages.filterIsInstance<BaseMessage>(),
                            binding.momentButton.getCenterX(),
                            binding.momentButton.getCenterY(),
                        )
                    } else {
                        // First four selectable messages.
                        val latestMessages = getSelectableMessages().take(4)
                        // Show the timeline dialog.
                        TimelinePanelOverlayFragment.Launcher.show(
                            supportFragmentManager,
                            viewModel.userId,
                            latestMessages,
                            view.getCenterX(),
                            view.getCenterY(),
                        )
                    }
                }
            }
            // Download chat.
            dialog.onRefresh = {
                DownloadDialog().let {
                    it.arguments = bundleOf("bot_id" to viewModel.userId)
                    it.show(supportFragmentManager, "Download")
                }
            }
            dialog.show(
                supportFragmentManager,
                "menu"
            )
        } else if (view == binding.robotButton) {
            // CLEAR_TOP together with SINGLE_TOP reuses an existing detail screen on the back
            // stack instead of stacking a new one.
            val intent = Intent(this, RobotDetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtras(
                bundleOf("aksljdlasj" to viewModel.userId)
            )
            startActivity(intent)
        }

        else if (view == binding.momentButton) {
            // First check whether the button is in a disabled state.
            val minimumReached = isMinimumCountReached()
            if (!minimumReached) {
                val toastTips = getString(R.string.least_four_msg)
                ToastUtil.showText(toastTips)
            } else {
                // Check whether a moment is currently being generated.
                val currentState = viewModel.messagesFlow.value
                val generatingState =
                    if (currentState is MomentUiState.Generating) viewModel.messagesFlowAlias.value else null

                if (generatingState is MomentUiState.Generating) {
                    // Show the generating moment dialog.
                    MomentGeneratingFragment.Launcher.show(
                        supportFragmentManager,
                        viewModel.userId,
                        generatingState.taskId,
                        generatingState.messages.filterIsInstance<BaseMessage>(),
                        binding.momentButton.getCenterX(),
                        binding.momentButton.getCenterY(),
                    )
                } else {
                    // First four selectable messages.
                    val latestMessages = getSelectableMessages().take(4)
                    // Show the timeline dialog.
                    TimelinePanelOverlayFragment.Launcher.show(
                        supportFragmentManager,
                        viewModel.userId,
                        latestMessages,
                        view.getCenterX(),
                        view.getCenterY(),
                    )
                }
            }
        }
    }

    /**
     * A bot_id of 0 means the intent carries no bot and is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val botId = intent.getIntExtra("bot_id", 0)
        val sentText = intent.getStringExtra("convey_code") ?: ""

        if (botId != 0) {
            // A different bot replaces this screen: it finishes, then relaunches through
            // ConversationLauncher, with transition animations turned off around both steps.
            if (botId != viewModel.userId) {
                finish()
                overridePendingTransition(0, 0)
                ConversationLauncher.launch(botId, sentText)
                overridePendingTransition(0, 0)

            } else if (sentText.isNotEmpty()) {
                // The text extra is cleared before sending, so the same intent cannot send it
                // twice.
                intent.putExtra("convey_code", "")
                viewModel.sendText(sentText)
            }
        }
    }

    /**
     * Pauses only audio that is actually playing. It then reports PAUSED through the stored
     * callback, so the message row no longer shows it as playing.
     */
    override fun onPause() {
        super.onPause()
        val holder = getViewModel().playerHolder
        if (holder.currentId != null) {
            if (holder.player?.isPlaying == true) {
                holder.player?.pause()
                val id = holder.currentId
                if (id != null) {
                    val callback = holder.callback
                    if (callback != null) {
                        val position = holder.player?.currentPosition ?: 0L
                        val duration = holder.player?.duration ?: 0L
                        callback(
                            id,
                            PlayerHolder.PlayState.PAUSED,
                            position,
                            ceil(duration / 1000.0f).toLong()
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks again on every resume, so the banner hides once notifications are turned on in system
     * settings.
     */
    override fun onResume() {
        super.onResume()
        binding.notifyLayout.visibility = if (!NotificationManagerCompat.from(AppContext.getAppContext())
                .areNotificationsEnabled() && notificationsBlocked
        ) View.VISIBLE else View.GONE
    }

    /**
     * On focus loss the keyboard is hidden and the input layout's bottom margin is animated back
     * to 0.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) {
            with(binding.inputLayout) {
                keyboardVisible = false
                when {
                    // Android 11 and later hide the IME through the window insets controller.
                    // Older versions use InputMethodManager, and any failure there is swallowed by
                    // runCatching.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> windowInsetsController?.hide(WindowInsets.Type.ime())
                    else -> {
                        runCatching {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                                windowToken,
                                0
                            )
                        }
                    }
                }
                // The animation starts from the current bottom margin, or 0 if the layout params
                // carry no margins, and runs for 200 ms.
                val valueAnimator =
                    ValueAnimator.ofInt((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0, 0)
                valueAnimator.duration = 200L
                valueAnimator.addUpdateListener(c_2(this, 1))
                valueAnimator.addListener(EnableLayoutAnimatorListener(this))
                valueAnimator.start()
            }
        }
    }

    override fun initViews() {

        prepare(binding.topBar)

        // Input panel.
        val inputLayout = binding.inputLayout
        val target: BlurView = inputLayout.binding.rootView
        val decorView = window.decorView as ViewGroup
        // Converts 15 dp to pixels and adds 0.5 for rounding. For example, a density of 2.75 gives
        // 41.25 + 0.5 = 41.75.
        val r = 15 * Resources.getSystem().displayMetrics.density + 0.5f

        if (r > 0f) {
            target.outlineProvider = RoundOutlineProvider(r)
            target.clipToOutline = true
        }
        // The input panel blurs the window's decor view. RenderEffectBlur is used from Android 12,
        // and RenderScriptBlur before that.
        target.setupWith(
            decorView,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) RenderEffectBlur() else RenderScriptBlur(target.context)
        ).setBlurRadius(10f)

        // KeyboardStateSetupLambda fills the callbacks for the input layout before the observer is
        // given them.
        val keyboardObserver = KeyboardObserver(this)
        val callbacks = KeyboardCallbacks()
        KeyboardStateSetupLambda(inputLayout).invoke(callbacks)
        keyboardObserver.callbacks = callbacks

        binding.inputLayout.setOnInputOperation(this)
        // The moment button is hidden when UserUtil.isFeatureEnabled() returns true.
        binding.momentButton.visibility = if (UserUtil.isFeatureEnabled()) View.GONE else View.VISIBLE
        binding.notifyLayout.visibility = if (!NotificationManagerCompat.from(AppContext.getAppContext())
                .areNotificationsEnabled() && notificationsBlocked
        ) View.VISIBLE else View.GONE
        binding.backButton.let {
            it.setOnClickListener(ClickBinder(this))
        }
        binding.menuButton.let {
            it.setOnClickListener(ClickBinder(this))
        }
        binding.robotButton.let {
            it.setOnClickListener(ClickBinder(this))
        }
        binding.momentButton.let {
            it.setOnClickListener(ClickBinder(this))
        }

        // Each collector runs in lifecycleScope, so it stops when the activity is destroyed.
        // launchSafety starts each one separately.
        lifecycleScope.launchSafety { observeData() }
        lifecycleScope.launchSafety { MessageFlowCollector(this@ConversationActivity).start() }
        lifecycleScope.launchSafety { ProgressFlowCollector(this@ConversationActivity).start() }
        lifecycleScope.launchSafety { ChatEventCollector(this@ConversationActivity).start() }
        RobotRepositoryImpl.observeProfile(lifecycleScope, getViewModel().userId) { it?.let { p -> ConversationProfileUpdater(this).update(p) } }
        lifecycleScope.launchSafety { MessagesReadObserver(this@ConversationActivity).observe() }
        binding.recyclerView.let {
            // Attaching the concat adapter is what first builds the message adapter and view
            // model, if nothing has touched them earlier.
            it.adapter = concatAdapter
            (it.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

            // The adapter gets a reference back to this activity, and touches on the list go
            // through ConversationTouchListener.
            getMessageAdapter().activity = this
            it.setOnTouchListener(ConversationTouchListener(this))
        }
    }
}
