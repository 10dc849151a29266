/*
 * Shows a full-width menu for one conversation's bot, fills its header from the bot's observed
 * profile and sends each tap to a settings screen, a nested dialog or a host callback. The
 * "bot_id" argument seeds a ConversationViewModel kept in the activity's store, so the menu and
 * its host share the same conversation state. Role views follow the stored user info and are
 * refreshed whenever the "loginer" key changes. The host assigns onMomentNew and onRefresh before
 * showing the dialog; if either is left null, its tap does nothing.
 */
package chat.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.base.ui.BaseBindingDialog
import app.chat.vm.ConversationViewModel
import app.chat2.getChatType
import app.chat2.getSceneStatus
import app.click.bindClick
import app.coroutine.launchSafety
import app.dialog.DialogHelper
import app.helper.AppPrefs
import app.image.KeyChangeListener
import app.image.ToastUtil
import app.image.UserUtil
import app.image.loadImage
import app.elvara.callbacks.GiftDialog
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.DialogConversationMenuBinding
import com.prirazo.john.ui.chat.AILanguageActivity
import com.prirazo.john.ui.chat.BackgroundActivity
import com.prirazo.john.ui.chat.PersonaActivity
import com.prirazo.john.ui.chat.StyleActivity
import com.prirazo.john.ui.mine.IssueActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConversationMenuDialog : BaseBindingDialog<DialogConversationMenuBinding>() {

    /**
     * Read on first use, which is the view model factory or the profile observer; a missing bundle
     * or key gives 0.
     */
    val botId by lazy {
        arguments?.getInt("bot_id", 0)?:0
    }

    // Shared with the host activity, created from this dialog's bot id
    private val viewModel: ConversationViewModel by createViewModelLazy(
        ConversationViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        {
            // This initializer runs only when the activity's store holds no ConversationViewModel
            // yet; otherwise the existing instance is returned and this dialog's botId is not
            // used.
            InitializerViewModelFactoryBuilder().apply {
                addInitializer(ConversationViewModel::class) {
                    ConversationViewModel(botId)
                }
            }.build()
        }
    )
    var onMomentNew: (() -> Unit)? = null
    var onRefresh: (() -> Unit)? = null

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun initializeViews() {
        binding.k.visibility =  if (!UserUtil.isFeatureEnabled()) View.VISIBLE else View.GONE
        binding.j.visibility =  if (!AppPrefs.momentNew) View.VISIBLE else View.GONE
        // The gradient spans the text's width as measured now, e.g. 120 px gives a shader from x=0
        // to x=120, and CLAMP repeats the end colour past that edge.
        val textWidth = binding.u.paint.measureText(binding.u.text.toString())
        val gradient = LinearGradient(
            0f, 0f, textWidth, 0f,
            intArrayOf(Color.parseColor("#FFFF9CDF"), Color.parseColor("#FFD1B0FF")), null, Shader.TileMode.CLAMP
        )
        binding.u.paint.shader = gradient

        // The observer is tied to the view's lifecycle scope, so updates stop once the dialog's
        // view is destroyed.
        RobotRepositoryImpl.observeProfile(viewLifecycleOwner.lifecycleScope,botId){
            binding.c.loadImage(it.avatar, R.drawable.default_avatar)
            binding.l.text = it.name
            // A profile with point 5 shows "5 " followed by the gems string, a slash and the
            // message string.
            binding.o.text = "${it.point} ${getString(R.string.gems)}/${getString(R.string.message)}"
        }

        // With no stored user the two role views keep their layout visibility; with a user,
        // exactly one of them is visible.
        if (AppPrefs.getUserInfo()!=null){
            binding.m.visibility = if (!UserUtil.isAnyRoleGroup()) View.VISIBLE else View.GONE
            binding.p.visibility = if (UserUtil.isAnyRoleGroup()) View.VISIBLE else View.GONE
        }

        // Refresh the role views once a user logs in
        AppPrefs.bindLifecycle(lifecycle,object : KeyChangeListener {
            override fun onKeyChanged(key: String) {
                if (key=="loginer"){
                    if (AppPrefs.getUserInfo()!=null){
                        // Switching to the main dispatcher keeps the visibility writes on the UI
                        // thread whatever thread delivers the key change.
                        lifecycle.coroutineScope.launchSafety {
                            withContext(Dispatchers.Main){
                                binding.m.visibility = if (!UserUtil.isAnyRoleGroup()) View.VISIBLE else View.GONE
                                binding.p.visibility = if (UserUtil.isAnyRoleGroup()) View.VISIBLE else View.GONE
                            }
                        }
                    }
                }
            }
        })

        binding.c.bindClick {
            startActivity(Intent(context, RobotDetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // GiftDialog below is given the same key for the same id.
                putExtras(bundleOf("aksljdlasj" to viewModel.userId))
            })
        }
        binding.t.bindClick {
            dismissAllowingStateLoss()
        }
        binding.r.bindClick {
            startActivity(Intent(context, IssueActivity::class.java).apply {
                putExtras(bundleOf("bot_id" to viewModel.userId))
            })
        }
        binding.i.bindClick {
            GiftDialog().apply {
                arguments = bundleOf("aksljdlasj" to this@ConversationMenuDialog.viewModel.userId)
            }.show(requireActivity().supportFragmentManager)
        }
        binding.h.bindClick {
            onRefresh?.invoke()
        }
        binding.s.bindClick {
            DialogHelper.showCommonAlert(requireActivity()) {
                setTitle(this@ConversationMenuDialog.getString(R.string.dialogue_reset_content))
                setConfirmButton(this@ConversationMenuDialog.getString(R.string.reset)) { _ ->
                    viewModel.resetMessage()
                    this@ConversationMenuDialog.dismissAllowingStateLoss()
                }
            }
        }
        binding.k.bindClick {
            // The flag is written to AppPrefs and the key-value store before the host callback, so
            // the host already sees it set when it is notified.
            binding.j.visibility = View.GONE
            AppPrefs.momentNew = true
            AppPrefs.getKvStore().put(true, "momentNew")
            onMomentNew?.invoke()
            dismissAllowingStateLoss()
        }
        binding.b.bindClick {
            startActivity(Intent(context, AILanguageActivity::class.java).apply {
                // The language screen is started with an empty extras bundle and gets no bot id.
                putExtras(bundleOf())
            })
        }
        binding.g.bindClick {
            startActivity(Intent(context, StyleActivity::class.java).apply {
                putExtras(bundleOf("bot_id" to viewModel.userId))
            })
        }
        binding.n.bindClick {
            // Stays empty when no scenario id matches the saved scene status for this bot.
            var relation = ""
            viewModel.scenarios.firstOrNull { it.id == getSceneStatus(viewModel.userId) }?.let {
                relation = it.relation
            }
            startActivity(Intent(context, PersonaActivity::class.java).apply {
                putExtras(bundleOf("bot_id" to viewModel.userId, "relation" to relation))
            })
        }
        binding.e.bindClick {
            // Shown on the child fragment manager, so the nested dialog belongs to this dialog.
            ChatModeDialog().apply {
                arguments = bundleOf("bot_id" to this@ConversationMenuDialog.viewModel.userId)
            }.show(childFragmentManager)
        }
        binding.f.bindClick {
            // Checks run in order: with no scenarios the first toast wins even if the chat type is
            // 2, and the scene dialog opens only when both checks pass.
            if (viewModel.scenarios.isEmpty()) {
                ToastUtil.showText(getString(R.string.no_scene))
            } else if (getChatType(viewModel.userId) == 2) {
                ToastUtil.showText(getString(R.string.scene_disable))
            } else {
                SceneDialog().apply {
                    arguments = bundleOf("bot_id" to this@ConversationMenuDialog.viewModel.userId)
                }.apply {
                    // Closing the scene dialog also closes this menu.
                    dismissCallback = {
                        dismissAllowingStateLoss()
                    }
                }.show(childFragmentManager, "scene")
            }
        }
        binding.d.bindClick {
            startActivity(
                Intent(
                    context,
                    BackgroundActivity::class.java
                ).apply {
                    putExtras(bundleOf("bot_id" to viewModel.userId))
                })
        }
    }
}
