/*
 * Binds collectible background cards into the shared background-setting row layout, drawing each
 * card in one of three states. A selected card (extraFlag set) shows the edit button and no
 * overlay. An unlocked card shows the plain image. A locked card is blurred with rounded corners
 * and has an overlay listing its point and intimacy costs. A row tap goes to CardClickAction,
 * which changes the selection itself or reports locked cards through onCardClick, and the edit
 * button goes to CardSelectAction and onCardSelect.
 */
package app.ui.background

import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.base.ui.BaseLoadAdapter
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import app.image.UserUtil
import app.image.loadImage
import app.util.RoundOutlineProvider
import app.click.ClickListenerWrapper
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.databinding.ItemBackgroundSettingBinding
import com.soleman.boylove.R

class CardAdapter(
    diffCallback: DiffUtil.ItemCallback<CardItemInfo>
) : BaseLoadAdapter<CardItemInfo, ItemBackgroundSettingBinding>(diffCallback) {

    /**
     * Matched against each card's cardUrl with == to show the selected mark, and read only while
     * binding.
     */
    var selectedUrl: String? = null
    var onCardClick: ((CardItemInfo, Int) -> Unit)? = null
    var onCardSelect: ((CardItemInfo) -> Unit)? = null

    override fun bindItem(
        holder: BindingViewHolder<ItemBackgroundSettingBinding>,
        item: CardItemInfo?,
        binding: ItemBackgroundSettingBinding,
        position: Int
    ) {
        val card = item ?: return

        val itemIntimacy: Int = card.intimacyValue
        val itemProIntimacy: Int = card.proIntimacyValue
        val itemPoints: Int = card.point
        val isLocked: Boolean = !card.isUnlock

        // Keep the blur updating only while the card is locked
        binding.blurView.setBlurAutoUpdate(isLocked)

        // Load the card image
        binding.image.loadImage(
            card.cardUrl,
            configure = PlaceholderConfigurer.DEFAULT
        )

        // Highlight selected card border
        binding.selectedMark.visibility = if (card.cardUrl == selectedUrl) View.VISIBLE else View.GONE

        // Show blur layer only if the card is locked
        binding.blurView.visibility = if (!card.isUnlock) View.VISIBLE else View.GONE

        // Hide or show selected border based on status
        binding.checkBox.isSelected = card.extraFlag

        // Apply blur if the card is locked, with rounded (9dp) corners
        if (!card.isUnlock) {
            // Nine dp converted to pixels with the system density, plus 0.5, so at density 3.0 the
            // radius is 27.5 px.
            val radius = 9 * Resources.getSystem().displayMetrics.density + 0.5f
            val parent = binding.blurView.parent as ViewGroup
            if (radius > 0f) {
                binding.blurView.outlineProvider = RoundOutlineProvider(radius)
                binding.blurView.clipToOutline = true
            }
            // API 31 and newer use JavaBlurAlgorithm and older versions use RenderScriptBlur, set
            // up against the row's parent ViewGroup with blur radius 10.
            binding.blurView.setupWith(
                parent,
                if (Build.VERSION.SDK_INT >= 31) RenderEffectBlur() else RenderScriptBlur(binding.blurView.context)
            ).setBlurRadius(10.0f)
        }

        // A selected card shows the edit button and no overlay whether or not it is locked.
        if (card.extraFlag) {
            binding.editButton.visibility = View.VISIBLE
            binding.overlay.visibility = View.GONE
        } else {
            binding.editButton.visibility = View.GONE
            if (card.isUnlock) {
                binding.overlay.visibility = View.GONE
            } else {
                binding.overlay.visibility = View.VISIBLE
                // Which intimacy field counts depends on UserUtil.isAnyRoleGroup(). With points
                // 50, intimacy 0 and proIntimacy 20, a role-group user sees the lock icon, "50"
                // and "20", while anyone else sees only "50" and no lock icon.
                binding.lockIcon.visibility =
                    if (itemPoints > 0 && (if (UserUtil.isAnyRoleGroup()) itemProIntimacy else itemIntimacy) > 0) View.VISIBLE else View.GONE
                binding.pointText.visibility = if (itemPoints > 0) View.VISIBLE else View.GONE
                binding.intimacyText.visibility =
                    if ((if (UserUtil.isAnyRoleGroup()) itemProIntimacy else itemIntimacy) > 0) View.VISIBLE else View.GONE
                binding.pointText.text = itemPoints.toString()
                binding.intimacyText.text =
                    (if (UserUtil.isAnyRoleGroup()) itemProIntimacy else itemIntimacy).toString()
            }
        }

        // Handle card selection from UI
        binding.editButton.setOnClickListener(ClickListenerWrapper(CardSelectAction(this, card)))

        // Select an unlocked card, or report a click on a locked one
        binding.root.setOnClickListener(ClickListenerWrapper(CardClickAction(card, this, position)))
    }
}
