package com.prirazo.john.ui.ci

import app.caldaria.CardOptionAdapter
import app.caldaria.ModelAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import base.BaseJohnActivity
import app.base.ui.setItems
import app.click.ClickBinder
import com.prirazo.john.bean.CreateImageTask
import com.prirazo.john.databinding.ActivityCiBinding
import com.soleman.boylove.R
import app.util.CoroutineLauncher
import app.ci.CardModelSelectHandler
import app.ci.CiClickAction
import app.ci.CiCounterTextWatcher
import app.ci.RealModelClickHandler
import app.ci.CiDialogHandler
import app.ci.initParamsCoroutine
import app.ci.CiMultiClickListener
import app.ci.CiOptionClickHandler
import app.ci.CiPreviewLambda
import app.ci.CiRefreshTextWatcher
import app.ci.CiScrollKeyboardHider
import app.ci.CiScrollPaddingRunnable
import app.ci.CiSubmitRefreshTextWatcher
import app.ci.CiToggleHandler
import app.ci.CiToggleLambda
import app.ci.CiTouchListener
import app.ci.CreateImageViewModel
import app.ci.ImageSaveAction
import app.ci.MemoryNavClickHandler
import app.ci.ModeClickHandler
import app.ci.NavClickAction
import app.ci.OptionsUpdateHandler
import app.ci.PreviewActionClickHandler
import app.ci.SceneClickHandler
import app.ci.ScrollMarginUpdater
import app.ci.ToggleOffClickHandler
import app.ci.ToggleOnClickHandler
import app.chat.RequiredParam
import app.image.EdgeToEdgeUtil
import app.image.UserUtil

/**
 * Activity holding the image-creation form; its public methods are called from the bound handlers
 * and watchers as well as from its own lifecycle methods, so they change view selection states and
 * the shared view model rather than returning values.
 */
class CiActivity : BaseJohnActivity<ActivityCiBinding>() {

    var isInitialized = false

    /**
     * Activity-scoped view model shared by every method here; it holds the loaded createImage
     * data, the chosen size and page, the required parameters, the selected options and the
     * auto-queue choices.
     */
    val createViewModel: CreateImageViewModel by viewModels()

    /**
     * Filled by loadModels with either the real or the fantasy model list; subModelAdapter gets
     * the sub-models of that list's first entry.
     */
    val modelAdapter: ModelAdapter by lazy { ModelAdapter() }
    val subModelAdapter: ModelAdapter by lazy { ModelAdapter() }
    /**
     * Lazy, so the first access reads selectTags from the binding; initViews first touches it only
     * after setPureMode has set that selection, so expanded starts in step with pure mode.
     */
    val tagAdapter: CardOptionAdapter by lazy { CardOptionAdapter(null).apply {
        expanded = binding.onNsfw.isSelected
        options = listOf()
    } }

    /**
     * setIntent must come first because applyTaskFromIntent reads the activity's intent; without
     * it the task from the previous intent would be applied again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // If the card data has not loaded yet, the init coroutine is started again; otherwise the
        // new task is applied first and the lists are rebuilt from the existing data to match it.
        if (createViewModel.createImage == null) {
            CoroutineLauncher.launch(lifecycleScope) { initParamsCoroutine() }
        } else {
            applyTaskFromIntent()
            loadModels()
            loadCardOptions()
            createViewModel.createImage?.let {
                // Cost is the unit price times the chosen size; for example price 5 and size 3
                // gives 15 in the cost_gems string.
                binding.price.text = getString(R.string.cost_gems, it.cost * createViewModel.size)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        ClickBinder.clear(binding.root)
        ClickBinder.bind(binding.back) { onBackPressedDispatcher.onBackPressed() }
        // Membership decides whether the bottom bar and the pure section show; for non-members
        // setPureMode(false) also forces custom mode through setMode(false).
        binding.bottom.isVisible = UserUtil.isMember()
        binding.pureL.isVisible = UserUtil.isMember()

        setPureMode(UserUtil.isMember())

        CoroutineLauncher.launch(lifecycleScope) { initParamsCoroutine() }

        // The margin given to ScrollMarginUpdater is the toolbar height plus the bottom navigation
        // inset in pixels; for example 56 plus 48 gives 104.
        binding.topL.doOnLayout {
            val toolbarHeight = binding.topL.height
            // From API 30 the navigation bar inset is read from the current window metrics; older
            // releases look up the system navigation_bar_height dimension and fall back to 0 when that
            // resource does not exist.
            val bottomInset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                @Suppress("DEPRECATION")
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
            }
            with(EdgeToEdgeUtil) { setupInsetsListener(ScrollMarginUpdater(this@CiActivity, toolbarHeight + bottomInset)) }
        }

        binding.rvModel.adapter = modelAdapter
        binding.rvStyle.adapter = subModelAdapter
        binding.rvKeyword.adapter = tagAdapter
        // Posted so that the runnable runs after the scroll view's pending layout pass instead of
        // during initViews.
        binding.scroll.post(CiScrollPaddingRunnable(this))
        binding.etPure.addTextChangedListener(CiCounterTextWatcher(this))
        binding.etAge.addTextChangedListener(CiRefreshTextWatcher(this))
        binding.etHeight.addTextChangedListener(CiSubmitRefreshTextWatcher(this))

        ClickBinder.bind(binding.onNsfw, ToggleOnClickHandler(this, 0))
        ClickBinder.bind(binding.offNsfw, ToggleOffClickHandler(this, 0))
        ClickBinder.bind(binding.count1, ModeClickHandler(this, 0))
        ClickBinder.bind(binding.count2, CiOptionClickHandler(this))
        ClickBinder.bind(binding.count3, PreviewActionClickHandler(this, 0))
        ClickBinder.bind(binding.count4, MemoryNavClickHandler(this, 0))
        ClickBinder.bind(binding.flFemale, SceneClickHandler(this, 0))
        ClickBinder.bind(binding.flMale, CiToggleLambda(this, 0))
        ClickBinder.bind(binding.flUn, CiPreviewLambda(this, 0))
        ClickBinder.bind(binding.onText, CiMultiClickListener(this, 0))
        ClickBinder.bind(binding.offText, CiDialogHandler(this, 0))
        ClickBinder.bind(binding.flReal, RealModelClickHandler(this, 0))
        ClickBinder.bind(binding.flFantasy, CiToggleHandler(this, 0))

        modelAdapter.itemAction = CardModelSelectHandler(this)
        tagAdapter.onChanged = OptionsUpdateHandler(this)

        ClickBinder.bind(binding.btnCreate, CiClickAction(this, 0))
        ClickBinder.bind(binding.clear, NavClickAction(this, 0))
        ClickBinder.bind(binding.nsfwL, ImageSaveAction(this, 0))

        binding.scroll.setOnScrollChangeListener(CiScrollKeyboardHider(this))
        binding.scroll.setOnTouchListener(CiTouchListener(this))
    }

    /**
     * Returns early until createImage is loaded; pure mode shows pureOptions and otherwise
     * options.
     */
    fun loadCardOptions() {
        val createImage = createViewModel.createImage ?: return

        val cardParam = createImage.cardParam
        tagAdapter.setItems(if (binding.onNsfw.isSelected) cardParam.nsfwOnList else cardParam.nsfwOffList)

        // pendingImages is cleared and rebuilt so it always matches the current items; only items
        // with required == 1 are kept, along with their adapter position. For example, items
        // [a(0), b(1), c(1)] give RequiredParam entries for b at index 1 and c at index 2.
        createViewModel.pendingImages.clear()
        createViewModel.pendingImages.addAll(tagAdapter.items.toList().mapIndexedNotNull { index, it ->
            if (it.isRequire == 1) RequiredParam(it.nameEn, it.code, index) else null
        })
        tagAdapter.expanded = binding.onNsfw.isSelected
        tagAdapter.notifyDataSetChanged()
    }

    /**
     * cmFantacy's selection chooses between the fantasy and real lists; if the chosen list is
     * empty, the sub-model list becomes empty instead of failing.
     */
    fun loadModels() {
        val createImage = createViewModel.createImage ?: return

        val models = createImage.genModelList
        val modelList = if (binding.flFantasy.isSelected) models.fantasyModel else models.realModel
        val subModels = modelList.getOrNull(0)?.styleList ?: listOf()

        // The selection is reset to the first entry before the new items are set, so no earlier
        // index is carried over to a shorter list.
        modelAdapter.selectedIndex = 0
        modelAdapter.setItems(modelList)

        subModelAdapter.selectedIndex = 0
        subModelAdapter.setItems(subModels)
    }

    /**
     * Does nothing when the intent has no card_task extra.
     */
    fun applyTaskFromIntent() {
        val task = intent.getParcelableExtra<CreateImageTask>("card_task") ?: return
        val detail = task.ciTaskDetail

        // Mode 1 turns on pure mode, but only for members; modelType 0 selects real and anything
        // else selects fantasy, and loadModels is not called from here.
        val isFantacy = detail.nsfwInt == 1
        setPureMode(isFantacy && UserUtil.isMember())
        setRealFantasy(task.taskStyle == 0, false)

        binding.etAge.setText(detail.age)
        binding.etHeight.setText(detail.height)
        setCategory(detail.gender)
        updateCost(task.count)

        // Deferred until rlModels processes its message queue, so it runs after the updates made
        // above.
        binding.rvModel.post { ModelAdapter.selectByValue(modelAdapter, detail.model) }

        // A pure style is posted to autoQueueRv for members only; non-members get neither this
        // branch nor the suggestion branch below.
        if (detail.workflow.contains("pure")) {
            if (UserUtil.isMember()) {
                binding.pureInputL.post { binding.etPure.setText(detail.userInputText) }
            }
        }

        // Without a pure style, each keyword group from the task is mapped to its option-type key,
        // and the adapter is left with an empty option list.
        if (!detail.workflow.contains("pure")) {
            tagAdapter.suggestions = mapOf(
                "type_hair_style" to detail.param.hairStyles,
                "type_hair_color" to detail.param.hairColors,
                "type_face" to detail.param.faces,
                "type_specie" to detail.param.species,
                "type_figure" to detail.param.figures,
                "type_breast" to detail.param.breasts,
                "type_skin" to detail.param.skins,
                "type_descent" to detail.param.descents,
                "type_action" to detail.param.actions,
                "type_clothes" to detail.param.clothes,
                "type_scenes" to detail.param.scenes,
                "type_angle" to detail.param.angles,
                "type_distance" to detail.param.distances,
                "type_sexual_positions" to detail.param.sexualPositions,
            )
            tagAdapter.options = listOf()
            tagAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The size is stored before the cost is recomputed because the price is multiplied by
     * createViewModel.size; types 1 to 4 select one of the four size cards, and any other value
     * selects none of them.
     */
    fun updateCost(type: Int) {
        createViewModel.size = type
        createViewModel.createImage?.let {
            binding.price.text = getString(R.string.cost_gems, it.cost * createViewModel.size)
        }
        binding.count1.isSelected = type == 1
        binding.count2.isSelected = type == 2
        binding.count3.isSelected = type == 3
        binding.count4.isSelected = type == 4
    }

    /**
     * Category 1 selects male, 2 female and 0 group in both the real and fantasy rows; any other
     * value selects nothing but still uses the unknown drawables, as 0 does.
     */
    fun setCategory(category: Int) {
        binding.flMale.isSelected = category == 1
        binding.flFemale.isSelected = category == 2
        binding.flUn.isSelected = category == 0
        binding.tvMale.isSelected = category == 1
        binding.tvFemale.isSelected = category == 2
        binding.tvUn.isSelected = category == 0

        val realDrawable = when (category) {
            1 -> R.drawable.cr_real
            2 -> R.drawable.cr_real_female
            else -> R.drawable.cr_real_unknown
        }
        val fantasyDrawable = when (category) {
            1 -> R.drawable.cr_fantasy
            2 -> R.drawable.cr_fantasy_female
            else -> R.drawable.cr_fantacy_unknown
        }
        // Each getDrawable call returns its own Drawable object, so the four calls do not share a
        // single instance.
        binding.tvReal.helper.setIconNormal(ResourcesCompat.getDrawable(resources, realDrawable, null))
        binding.tvReal.helper.setIconSelected(ResourcesCompat.getDrawable(resources, realDrawable, null))
        binding.tvFantasy.helper.setIconNormal(ResourcesCompat.getDrawable(resources, fantasyDrawable, null))
        binding.tvFantasy.helper.setIconSelected(ResourcesCompat.getDrawable(resources, fantasyDrawable, null))
        // The category is also kept as the view model's page.
        createViewModel.page = category
    }

    /**
     * Exactly one of the two selectors is selected; auto-queue mode shows autoQueueRv and hides
     * the custom layout.
     */
    fun setMode(isAutoQueue: Boolean) {
        binding.onText.isSelected = isAutoQueue
        binding.offText.isSelected = !isAutoQueue
        binding.keywordL.isGone = isAutoQueue
        binding.pureInputL.isVisible = isAutoQueue
    }

    fun setPureMode(isPure: Boolean) {
        binding.onNsfw.isSelected = isPure
        binding.offNsfw.isSelected = !isPure
        binding.pureL.isVisible = isPure
        // Turning pure mode off also forces custom mode, so auto-queue mode is only left on
        // together with pure mode; turning it on leaves the mode unchanged.
        if (!isPure) setMode(false)
    }

    /**
     * The real and fantasy views always get opposite selections; the models are reloaded only when
     * reloadModels is true.
     */
    fun setRealFantasy(isReal: Boolean, reloadModels: Boolean) {
        binding.tvReal.isSelected = isReal
        binding.flReal.isSelected = isReal
        binding.flFantasy.isSelected = !isReal
        binding.tvFantasy.isSelected = !isReal
        if (reloadModels) loadModels()
    }

    companion object {
        @JvmStatic
        fun updateSubmitState(activity: CiActivity) {
            // Empty or non-numeric text becomes 0, which fails both ranges.
            val h = activity.binding.etAge.text.toString().toIntOrNull() ?: 0
            val w = activity.binding.etHeight.text.toString().toIntOrNull() ?: 0
            // Both bounds are inclusive: a height of 18 or 100 passes and 17 fails, while a width
            // of 300 passes and 301 fails.
            val heightValid = h in 18..100
            val widthValid = w in 100..300

            val isAuto = activity.binding.onText.isSelected
            // Description length only counts in auto-queue mode, where 30 characters or more fail;
            // in custom mode any length passes.
            val descValid = !(isAuto && activity.binding.etPure.text.toString().length >= 30)

            var fieldsValid = true
            // In custom mode, every required parameter needs a non-empty selection under its type,
            // and the first missing one stops the loop; an empty pendingImages list passes.
            if (!isAuto) {
                for (param in activity.createViewModel.pendingImages) {
                    val values = activity.createViewModel.selectedOptions[param.code]
                    if (values.isNullOrEmpty()) {
                        fieldsValid = false
                        break
                    }
                }
            }

            // Auto-queue mode needs at least one auto-queue choice.
            val categoryValid = !(isAuto && activity.createViewModel.selectedAutoQueue.isEmpty())

            activity.binding.btnCreate.isSelected = heightValid && widthValid && descValid && fieldsValid && categoryValid
        }
    }
}
