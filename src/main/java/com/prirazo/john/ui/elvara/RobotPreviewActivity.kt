/*
 * Shows a swipeable pager of cards handed over in an Intent, opening on a chosen index.
 * Launcher.start packs a role id, the start index, the card list and two flags into extras, and
 * initViews reads the list and index back into the cards list that the adapter displays. Click
 * handlers receive this activity, and currentCard maps the pager position back to the visible card
 * so those handlers can act on it. A coroutine launched at the end of initViews watches unlock
 * events while the lifecycle scope lives.
 */
package com.prirazo.john.ui.elvara

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.ui.BaseListAdapter
import app.base.ui.setItems
import app.base.ui.InAppNotifyActivity
import app.elvara.callbacks.CardTapInfo
import app.elvara.callbacks.DownloadResultCoroutine
import app.elvara.callbacks.MonitorUnlockEventsCoroutine
import androidx.activity.result.ActivityResultCallback
import app.elvara.callbacks.RobotPreviewCardCallback
import app.elvara.callbacks.RobotPreviewDownloadClickAction
import app.elvara.callbacks.RobotPreviewInfoClickAction
import app.click.ClickBinder
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.databinding.ActivityPreviewBinding
import com.prirazo.john.databinding.AdapterPreviewBinding
import app.coroutine.launchSafety
import app.createrole.ClickActionLambda
import app.createrole.HidePreviewAction
import app.createrole.DialogActionHandler
import app.mine.dialog.ClickHandler
import app.helper.AppPrefs
import app.image.downloadIfMissing
import app.image.loadBlurredImage
import app.image.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.coroutine.launchTask
import app.robot.vm.RobotDetailViewModel

class RobotPreviewActivity : InAppNotifyActivity<ActivityPreviewBinding>() {
    /**
     * Backing list handed to the adapter as its items; it is filled once, in initViews.
     */
    private val cards: ArrayList<CardItemInfo> = ArrayList()
    /**
     * A custom factory is needed because the view model's constructor takes the bot id from the intent.
     */
    val viewModel by viewModels<RobotDetailViewModel> {
        viewModelFactory {
            initializer { RobotDetailViewModel(intent.getIntExtra("aksljdlasj", 0)) }
        }
    }
    /**
     * Both flags are lazy, so the intent is read on first use rather than during construction;
     * they read false when the extra is absent.
     */
    val isMoment by lazy { intent.getBooleanExtra("isMoment", false) }
    val isShot by lazy { intent.getBooleanExtra("isShot", false) }
    val adapter by lazy { Adapter() }
    /**
     * Registering as a field initializer runs during construction, before the activity starts,
     * which registerForActivityResult requires. A granted permission saves the current card
     * through DownloadCurrentCardJob.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ActivityResultCallback<Boolean> { granted -> if (granted) DownloadCurrentCardJob(this)() }
    )

    // Downloads the card image on the IO dispatcher, then hands the outcome on.
    fun saveCardImage(data: CardItemInfo) {
        lifecycleScope.launchTask {
            val context = this@RobotPreviewActivity
            withContext(Dispatchers.IO) {
                val isSaved = downloadIfMissing(context, data.cardUrl)
                // The result handler is launched in the activity's lifecycleScope, so it is
                // cancelled if the activity is destroyed.
                context.lifecycleScope.launchSafety { DownloadResultCoroutine(isSaved, context) }
            }
        }
    }

    override fun initViews() {
        ClickBinder.bind(binding.h)
        binding.e.setOnClickListener(ClickBinder.ClickListenerWrapper(DialogActionHandler(this, 1)))
        // This key must match the one Launcher.start uses for cardList; a missing list leaves the
        // pager empty instead of failing.
        val list = intent.getParcelableArrayListExtra<CardItemInfo>("aasasd")
        cards.addAll(list ?: emptyList())
        adapter.itemAction = RobotPreviewCardCallback(this)
        // The adapter and its items are set before setCurrentItem so the pager already has pages
        // to jump to; false makes it jump without animating. The index defaults to 0.
        binding.l.adapter = adapter
        adapter.setItems(cards)
        val selectIndex = intent.getIntExtra("ccdsasd", 0)
        binding.l.setCurrentItem(selectIndex, false)
        // The preview guide is shown until it has been seen once
        if (!AppPrefs.showPreviewGuide) {
            binding.f.isVisible = true
            binding.g.isVisible = false
            binding.d.isVisible = true
            binding.i.setOnClickListener(ClickBinder.ClickListenerWrapper(ClickActionLambda(this, 1)))
            binding.j.setOnClickListener(ClickBinder.ClickListenerWrapper(HidePreviewAction(this)))
            AppPrefs.showPreviewGuide = true
        } else {
            binding.d.isVisible = false
        }
        binding.k.setOnClickListener(ClickBinder.ClickListenerWrapper(ClickHandler(this, 1)))
        binding.b.setOnClickListener(ClickBinder.ClickListenerWrapper(RobotPreviewDownloadClickAction(this)))
        binding.c.setOnClickListener(ClickBinder.ClickListenerWrapper(RobotPreviewInfoClickAction(this)))
        // Runs for the activity's lifetime, because lifecycleScope cancels it on destroy.
        lifecycleScope.launchSafety { MonitorUnlockEventsCoroutine() }
    }

    val currentCard: CardItemInfo?
        get() {
            // The range check returns null for an empty list or a position past the end, e.g.
            // position 3 with three items, instead of throwing.
            val currentItem = binding.l.currentItem
            return if (currentItem in 0 until adapter.items.size) adapter.items.toList()[currentItem] else null
        }

    companion object Launcher {
        fun start(
            activity: FragmentActivity,
            roleId: Int,
            cardIndex: Int,
            cardList: List<CardItemInfo>,
            isMoment: Boolean = false,
            isShot: Boolean = false
        ) {
            // initViews reads "ccdsasd" and "aasasd" back by these exact keys, so renaming one
            // side breaks the other.
            val pairs = arrayOf(
                "aksljdlasj" to roleId,
                "ccdsasd" to cardIndex,
                "aasasd" to cardList,
                "isMoment" to isMoment,
                "isShot" to isShot
            )
            val intent = Intent(activity, RobotPreviewActivity::class.java)
            intent.putExtras(bundleOf(*pairs))
            activity.startActivity(intent)
        }
    }

    class Adapter : BaseListAdapter<CardItemInfo, AdapterPreviewBinding>(null) {
        override fun bindItem(
            holder: BindingViewHolder,
            item: CardItemInfo?,
            binding: AdapterPreviewBinding,
            position: Int
        ) {
            // A null item leaves this row's views untouched.
            item?.let { cardItemInfo ->
                binding.let { bb ->
                    val cardUrl = cardItemInfo.cardUrl
                    val unlocked = cardItemInfo.isUnlock
                    // A locked card shows the blurred version in both image views and makes b
                    // visible; an unlocked one shows the plain image and hides b.
                    if (unlocked) {
                        bb.d.loadImage(cardItemInfo.cardUrl)
                    } else {
                        bb.d.loadBlurredImage(cardUrl)
                    }
                    if (unlocked) {
                        bb.c.loadImage(cardItemInfo.cardUrl)
                    } else {
                        bb.c.loadBlurredImage(cardUrl)
                    }
                    bb.b.isVisible = !unlocked
                    val intimacy = cardItemInfo.intimacyValue
                    val point = cardItemInfo.point
                    // Each number is shown only when above zero, and g only when both are. For
                    // example, intimacy 5 and point 0 shows f as "5" and hides e and g.
                    val hasPositiveIntimacy = intimacy > 0
                    bb.f.text = intimacy.toString()
                    bb.f.isVisible = hasPositiveIntimacy
                    val hasPositivePoint = point > 0
                    bb.e.text = point.toString()
                    bb.e.isVisible = hasPositivePoint
                    bb.g.isVisible = hasPositiveIntimacy && hasPositivePoint
                    // The tap listener is rebuilt on every bind with the current position, so a
                    // recycled row reports the card it now holds.
                    val onTapCallback = CardTapInfo(this, cardItemInfo, position)
                    bb.d.setOnClickListener(onTapCallback)
                }
            }
        }
    }
}
