/*
 * Paged grid of the user's collected cards on CardActivity: each cell shows the card image, the
 * role's name and how many of the card the user holds. Tapping a card opens the role's card list
 * (RoleCardActivity) for that role.
 */
package com.prirazo.john.ui.mine

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import app.base.ui.BaseLoadAdapter
import app.image.loadImage
import com.prirazo.john.bean.MyCard
import com.prirazo.john.databinding.ItemCardBinding

class CardPagingAdapter(
    private val activity: CardActivity,
    diffCallback: DiffUtil.ItemCallback<MyCard>,
) : BaseLoadAdapter<MyCard, ItemCardBinding>(diffCallback) {

    override fun bindItem(holder: BindingViewHolder<ItemCardBinding>, item: MyCard?, binding: ItemCardBinding, position: Int) {
        val card = item ?: return
        binding.card.loadImage(card.imgUrl)
        binding.name.text = card.name
        binding.count.text = "x${card.cardNum}"
        binding.root.setOnClickListener {
            activity.startActivity(
                Intent(activity, RoleCardActivity::class.java).putExtras(bundleOf("role_id" to card.roleId, "role_name" to card.name))
            )
        }
    }
}
