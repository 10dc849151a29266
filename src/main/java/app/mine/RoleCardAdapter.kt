/*
 * Binds each role card row by loading its image with a placeholder and wiring three click areas to
 * actions that get the owning fragment, plus either the row position and this adapter or the card
 * itself.
 */
package app.mine

import app.base.ui.BaseLoadAdapter
import app.image.loadImage
import app.click.ClickListenerWrapper
import com.prirazo.john.bean.MyCard
import com.prirazo.john.databinding.ItemRoleCardBinding
import com.soleman.boylove.R

/** 我的角色卡片数据适配器 */
class RoleCardAdapter(
    private val owner: RoleCardFragment,
    diffCallback: RoleCardDiffCallback,
) : BaseLoadAdapter<MyCard, ItemRoleCardBinding>(diffCallback) {

    override fun bindItem(
        holder: BindingViewHolder<ItemRoleCardBinding>,
        item: MyCard?,
        binding: ItemRoleCardBinding,
        position: Int
    ) {
        // Rows with no item are left unbound.
        item ?: return

        binding.b.loadImage(item.imgUrl, R.drawable.default_hold_big)
        binding.d.setOnClickListener(ClickListenerWrapper(IssueButtonClickAction(owner)))  // 发布按钮点击事件
        binding.a.setOnClickListener(ClickListenerWrapper(RobotPreviewClickAction(owner, position, this)))
        binding.c.setOnClickListener(ClickListenerWrapper(CardItemClickAction(owner, item)))
    }
}
