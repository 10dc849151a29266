/*
 * Shows a gift screen with a four-column grid of gifts, a horizontal strip of gallery entries with
 * counts, and the user's point balance. initViews sets up both lists and subscribes a profile
 * observer keyed by the giftId extra. It binds stored user info and launches several observer
 * coroutines on lifecycleScope, then asks the view model to load the gift list and the role
 * gallery. GiftAdapter reads the activity's selectedPosition on every bind and hands itself and
 * the item binding to GiftItemClickListener. The Lottie end listener reads flyVisible, so that
 * flag must be set before the effect animation finishes.
 */
package com.prirazo.john.ui.elvara

import action.GiftBagClickAction
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.Resources
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseListAdapter
import app.base.ui.InAppNotifyActivity
import app.elvara.callbacks.CharacterProfileObserver
import app.elvara.callbacks.GiftEventsObserver
import app.elvara.callbacks.GiftItemClickListener
import app.elvara.callbacks.SendGiftResultObserver
import app.elvara.callbacks.UserInfoListener
import app.elvara.callbacks.WalletOpenClickListener
import app.click.ClickBinder
import app.click.preventDoubleClick
import app.click.setClickAction
import coil.load
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.GiftData
import com.prirazo.john.bean.GiftGalleryData
import com.prirazo.john.databinding.ActivityGiftBinding
import com.prirazo.john.databinding.AdapterGiftList2Binding
import com.prirazo.john.databinding.AdapterGiftList3Binding
import app.decoration.GridSpacingDecoration
import app.widget.SpacingItemDecoration
import app.helper.AppPrefs
import kotlinx.coroutines.launch
import app.util.CoroutineLauncher
import app.robot.vm.RobotGiftViewModel
import app.robot.vm.RobotGirlGiftListCoroutine

class RobotGiftActivity : InAppNotifyActivity<ActivityGiftBinding>() {
    override fun initViews() {
        binding.titleBar.preventDoubleClick()
        binding.ivGiftBag.setClickAction(GiftBagClickAction(this, 1))
        // dp 转 px
        binding.rvGift.addItemDecoration(
            GridSpacingDecoration(
                (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        // Four columns. The spacing decoration added above supplies the gaps between cells.
        binding.rvGift.layoutManager = GridLayoutManager(this, 4)

        // 礼物适配器
        binding.rvGift.adapter = giftAdapter

        //相册适配器
        binding.rvGallery.addItemDecoration(
            SpacingItemDecoration((2 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        )

        val galleryLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvGallery.layoutManager = galleryLayoutManager
        binding.rvGallery.adapter = galleryAdapter

        // Profile observation is tied to lifecycleScope, so it stops when the activity is
        // destroyed. The key is 0 when the intent carried no extra.
        RobotRepositoryImpl.observeProfile(lifecycleScope, giftId) {
            CharacterProfileObserver(it, this@RobotGiftActivity)
        }

        // 个人中心信息
        AppPrefs.userInfo?.let { binding.tvPoint.text = it.point.toString() }
        AppPrefs.bindLifecycle(lifecycle, UserInfoListener(this, this))
        binding.tvPoint.setOnClickListener(ClickBinder(WalletOpenClickListener(this)))

        // Each observer runs as its own coroutine in lifecycleScope, and all of them are cancelled
        // together with the activity.
        lifecycleScope.launch { GiftEventsObserver(this@RobotGiftActivity).observe() }
        lifecycleScope.launch { GiftListCollector(this@RobotGiftActivity).collect() }
        lifecycleScope.launch { SendGiftResultObserver(this@RobotGiftActivity).observe() }
        // 特效动画监听
        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // Hides the effect view and shows the fly icon only if flyVisible was true at the
            // moment the animation ended.
            override fun onAnimationEnd(animator: Animator) {
                binding.lottie.visibility = View.GONE
                binding.ivFly.isVisible = flyVisible
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        lifecycleScope.launch { UserGiftCollectionCollector(this@RobotGiftActivity).collect() }

        //加载数据
        CoroutineLauncher.launch(viewModel.viewModelScope) { viewModel.RobotGirlGiftListCoroutine() }
        viewModel.getRoleGallery()
    }

    /**
     * The factory is built with an initializer that receives this activity. viewModels creates the
     * instance lazily, on its first use in initViews.
     */
    val viewModel by viewModels<RobotGiftViewModel> {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(RobotGiftViewModel::class, GiftViewModelInitializer(this@RobotGiftActivity))
        }.build()
    }

    /**
     * A missing extra yields 0.
     */
    val giftId by lazy { intent.getIntExtra("aksljdlasj", 0) }
    val galleryAdapter by lazy { GalleryAdapter(null) }
    val giftAdapter by lazy { GiftAdapter() }

    class GalleryAdapter(
        onClick: ((GiftGalleryData) -> Unit)?
    ) : BaseListAdapter<GiftGalleryData, AdapterGiftList2Binding>(onClick) {
        override fun bindItem(
            holder: BindingViewHolder,
            item: GiftGalleryData?,
            binding: AdapterGiftList2Binding,
            position: Int
        ) {
            item ?: return
            // A null total counts as 0. For example, 1500 shows "(999+)", 42 shows "(42)" and null
            // shows "(0)".
            val countValue = item.giftTotal ?: 0
            binding.apply {
                ivGift.load(item.giftImageUrl)
                tvName.text = item.giftName
                tvCount.text = "(" + if (countValue > 999) {
                    "999+"
                } else {
                    countValue.toString()
                } + ")"
            }
        }
    }

    var firstLoad = true

    /**
     * Declared inner so bindItem can read selectedPosition and pass the enclosing activity to the
     * click listener.
     */
    inner class GiftAdapter : BaseListAdapter<GiftData, AdapterGiftList3Binding>(null) {

        override fun bindItem(
            holder: BindingViewHolder,
            item: GiftData?,
            binding: AdapterGiftList3Binding,
            position: Int
        ) {
            item ?: return
            binding.apply {
                ivGift.load(item.imgUrl)
                binding.tvName.text = item.name
                tvPrice.text = item.price.toString()
                tvIntimacy.text = "+" + item.intimacy
                // Highlight, marker and price visibility all come from comparing position with
                // selectedPosition, so a changed selection shows only after the affected items are
                // rebound.
                layoutItem.isSelected = position == selectedPosition
                viewSelected.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
                tvPrice.visibility = if (position == selectedPosition) View.GONE else View.VISIBLE

                // The selected item pulses from scale 1.0 to 0.8 and back over 800 ms, and it does
                // so on every bind.
                if (position == selectedPosition) {
                    ObjectAnimator
                        .ofPropertyValuesHolder(
                            ivGift,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.8f, 1.0f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.8f, 1.0f)
                        )
                        .apply {
                            duration = 800
                            ivGift.tag = this
                            start()
                        }
                } else {
                    // Rows are recycled, so a view that showed the selected item may be reused for
                    // another one. Cancelling its animator and resetting the scale keeps it from
                    // staying shrunk.
                    (ivGift.tag as? ObjectAnimator)?.cancel()
                    ivGift.scaleX = 1.0f // 重置缩放比例 X
                    ivGift.scaleY = 1.0f // 重置缩放比例 Y
                    ivGift.clearAnimation() // 清除动画
                }

                // A new listener is attached on every bind, so it always carries the position and
                // binding of the current row.
                layoutItem.setOnClickListener(
                    GiftItemClickListener(this@RobotGiftActivity, position, item, binding, this@GiftAdapter)
                )
            }
        }

    }

    /**
     * Starts at 0, so the first gift in the grid is selected when the list first appears.
     */
    var selectedPosition = 0

    //特效动画结束后是否显示飞行图标
    var flyVisible = false
}
