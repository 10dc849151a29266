/*
 * Binds one RoleListData into a ranking card whose colors and images depend on the row's position.
 * The first three positions each get their own style, positions 3 and 4 share one, and all later
 * positions fall back to the else branches. The card also holds a nested tag list served by a
 * fresh HotTagAdapter. Tapping the card or any of its tags calls the inherited retryAction with
 * the same item and position.
 */
package ui.ranking

import app.base.ui.BaseLoadAdapter
import app.base.ui.setItems
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.icu.text.DecimalFormat
import androidx.recyclerview.widget.DiffUtil
import app.click.ClickListenerWrapper
import coil.Coil
import coil.load
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.databinding.ItemTopHomeBinding
import com.soleman.boylove.R

class TopRankAdapter(
    callback: DiffUtil.ItemCallback<RoleListData>
) : BaseLoadAdapter<RoleListData, ItemTopHomeBinding>(callback) {

    override fun bindItem(
        holder: BindingViewHolder<ItemTopHomeBinding>,
        item: RoleListData?,
        binding: ItemTopHomeBinding,
        position: Int
    ) {
        val giftNumText = binding.f
        val tagRv = binding.l
        // Returns before touching any view, so a null item leaves the recycled row showing
        // whatever it was last bound with.
        if (item == null) return
        // If the avatar map has no "url" key, an empty string is passed on instead of null.
        val resString = item.avatar["url"] ?: ""
        binding.e.text = item.cardNum.toString()

        //头像
        binding.b.let {
            // Loads through the app-wide Coil loader, showing default_avatar both while the image
            // loads and if the load fails.
            it.load(resString, Coil.imageLoader(it.context)) {
                placeholder(R.drawable.default_avatar)
                error(R.drawable.default_avatar)
            }
        }

        binding.m.text = item.name

        // Values under 1000 are shown as they are, values up to a million become thousands, and
        // larger values become millions. DecimalFormat("0.##") keeps at most two decimals and
        // drops trailing zeros. For example, 999 shows "999", 1000 shows "1K", 1500 shows "1.5K"
        // and 1234000 shows "1.23M".
        val giftNum = item.collectNum
        binding.g.text =
            if (giftNum < 1000) giftNum.toString()
            else if (giftNum < 1000000) DecimalFormat("0.##").format(giftNum.toFloat() / 1000) + "K"
            else DecimalFormat("0.##").format(giftNum.toFloat() / 1000000) + "M"
        binding.k.text = item.personality

        giftNumText.text= item.giftNum.toString()

        // Colors are chosen from the adapter position, not from any field of the item. A row that
        // moves to a different position therefore takes on that position's palette when it is
        // rebound.
        when (position) {
            0 -> binding.d.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor("#F4EAFF"),
                Color.parseColor("#E4CBFF")
            ))

            1 -> binding.d.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor("#FDFFEA"),
                Color.parseColor("#FFF7CB")
            ))

            2 -> binding.d.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor("#EAF2FF"),
                Color.parseColor("#DAE3FF")
            ))

            else -> binding.d.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                Color.parseColor("#FFF3EA"),
                Color.parseColor("#FFE0CB")
            ))
        }
        // The text-color blocks below follow the same tiers: 0, 1 and 2 are distinct, 3 and 4
        // share a value, and every other position uses the else value.
        binding.m.setTextColor(
            Color.parseColor(
                when (position){
                0->"#210D5F"
                1->"#4F2206"
                2->"#192365"
                3-> "#E3C4B0"
                4-> "#E3C4B0"
                else->"#F49FD9"
        }))
        binding.e.setTextColor(
            Color.parseColor(
                when (position){
                    0->"#433D84"
                    1->"#79401D"
                    2->"#324797"
                    3-> "#C7957B"
                    4-> "#C7957B"
                    else->"#F687E6"
                }))
        binding.g.setTextColor(
            Color.parseColor(
                when (position){
                    0->"#433D84"
                    1->"#79401D"
                    2->"#324797"
                    3-> "#C7957B"
                    4-> "#C7957B"
                    else->"#F687E6"
                }))

        // Passes a two-color array picked by the same position tiers as the colors above.
        binding.c.helper.setGradientColors(when (position){
            0->intArrayOf(Color.parseColor("#8A81ED"),Color.parseColor("#E0DBFF"))
            1->intArrayOf(Color.parseColor("#EBA771"),Color.parseColor("#FFF3C5"))
            2->intArrayOf(Color.parseColor("#77ADEF"),Color.parseColor("#E1E9F4"))
            3->intArrayOf(Color.parseColor("#4C261D"),Color.parseColor("#6B3D19"))
            4->intArrayOf(Color.parseColor("#4C261D"),Color.parseColor("#6B3D19"))
            else->intArrayOf(Color.parseColor("#4C0A48"),Color.parseColor("#471A3F"))
        })

        binding.k.setTextColor(
            Color.parseColor(
                when (position){
                    0->"#6E59AA"
                    1->"#AA7359"
                    2->"#5967AA"
                    3-> "#C9A57C"
                    4-> "#C9A57C"
                    else->"#D972CD"
                }))

        binding.i.setImageResource(
            when (position) {
                0 -> R.drawable.ic_hot_1
                1 -> R.drawable.ic_hot_2
                2 -> R.drawable.ic_hot_3
                3, 4 -> R.drawable.ic_hot_4
                else -> R.drawable.ic_hot_normal
            }
        )
        binding.h.setImageResource(
            when (position) {
                0 -> R.drawable.ic_card_1
                1 -> R.drawable.ic_card_2
                2 -> R.drawable.ic_card_3
                3, 4 -> R.drawable.ic_card_4
                else -> R.drawable.ic_card_normal
            }
        )

        // Positions past 4 pass resource id 0, which leaves this ImageView with no image.
        binding.j.setImageResource(
            when (position) {
                0 -> R.drawable.top_num_1
                1 -> R.drawable.top_num_2
                2 -> R.drawable.top_num_3
                3 -> R.drawable.top_num_4
                4 -> R.drawable.top_num_5
                else -> 0
            }
        )
        val roleTags = item.roleTag

        //标签adapter
        val hotTagAdapter = HotTagAdapter(
            backgroundColor = Color.parseColor(
                when (position) {
                    // Color.parseColor reads these eight-digit strings as #AARRGGBB, so the
                    // leading 80 sets the alpha of the tag background.
                    0 -> "#804C20B1"
                    1 -> "#80A44820"
                    2 -> "#80203BB1"
                    3, 4 -> "#80B16B20"
                    else -> "#80AA2995"
                }
            ),
            textColor = Color.parseColor(
                when (position) {
                    0 -> "#E3DCFF"
                    1 -> "#FFEBDC"
                    2 -> "#DCE7FF"
                    3, 4 -> "#FFEADC"
                    else -> "#FFBFEF"
                }
            )
        )
        // A new HotTagAdapter is built on every bind because its colors are fixed at construction
        // for this position. The nested list is replaced, not updated.
        tagRv.adapter = hotTagAdapter
        // A tag map without "tag_name" maps to an empty string, which the filter then drops. For
        // example, [{tag_name=a}, {}] becomes ["a"].
        hotTagAdapter.setItems(roleTags.map {
            it["tag_name"] ?: ""
        }.filter { !it.isEmpty() })
        // A tag tap forwards to retryAction in the same way as a tap on the whole card.
        hotTagAdapter.itemAction  = {_,_->
          retryAction?.invoke(item,position)
        }

        binding.a.let {
            it.setOnClickListener(ClickListenerWrapper{
                // retryAction is nullable, so the click does nothing when no handler has been set.
                retryAction?.invoke(item,position)
            })
        }
    }
}
