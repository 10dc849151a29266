/*
 * Shows a run of daily sign-in cards and uses a separate layout for every seventh card. Both
 * holders mark a card as current when its position matches selectedPosition. From that flag and
 * the item's isChecked they choose the label, reward text, border value and status icon. They call
 * onSignInClick only for the current card while it is unchecked. When previousItems is filled, the
 * reward text becomes a base value plus the difference from the matching earlier item.
 */
package app.period

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickListenerWrapper
import app.context.AppContext
import app.mine.dialog.DailyRetryAction
import com.prirazo.john.bean.DailySignIn
import com.prirazo.john.databinding.ItemDaily7Binding
import com.prirazo.john.databinding.ItemDailyBinding
import com.soleman.boylove.R

class DailySignInAdapter : ListAdapter<DailySignIn, DailySignInAdapter.BaseSignInViewHolder>(DailySignInDiffCallback) {
    /**
     * Day number counted from 1 and compared against position + 1. The default 0 matches no card;
     * setting 3 marks position 2, labelled D-3.
     */
    var selectedPosition: Int = 0
    var onSignInClick: DailyRetryAction? = null
    /**
     * Indexed by position and read only while binding, so changes appear after the next rebind.
     */
    val previousItems: ArrayList<DailySignIn> = arrayListOf()

    // Every seventh day uses its own layout
    override fun getItemViewType(position: Int): Int = if ((position + 1) % 7 == 0) 1 else 0

    override fun onBindViewHolder(holder: BaseSignInViewHolder, position: Int) {
        val item = getItem(position)
        val isSelected = selectedPosition == position + 1
        holder.bind(item, isSelected, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSignInViewHolder {
        return if (viewType == 1) {
            Day7ViewHolder(ItemDaily7Binding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            DayViewHolder(ItemDailyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Shared base type, so onCreateViewHolder can return either layout and onBindViewHolder can
     * bind without knowing which one it has.
     */
    abstract class BaseSignInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(dailySignIn: DailySignIn, isCheckin: Boolean, position: Int)
    }

    /**
     * Follows the same rules as DayViewHolder, except that the label is always D-7.
     */
    inner class Day7ViewHolder(private val binding: ItemDaily7Binding) : BaseSignInViewHolder(binding.root) {
        override fun bind(
            dailySignIn: DailySignIn,
            isCheckin: Boolean,
            position: Int,
        ) {
            val reward = dailySignIn.reward
            val isChecked = dailySignIn.isChecked
            with(binding) {
                // A card can be claimed only when it is the current day and not yet checked. This
                // flag also selects the Get label and the current icon.
                root.isSelected = isCheckin && !isChecked
                if (root.isSelected) {
                    tvDay.text = AppContext.getAppContext().getString(R.string.get)
                    tvDay.setTextColor(Color.parseColor("#0F0E11"))
                } else {
                    tvDay.text = "D-7"
                    tvDay.setTextColor(Color.parseColor("#B179AE"))
                }

                // Example: a previous reward of 30 and a current reward of 10 show 10 with an
                // extra of +20. Without a matching earlier item, only +10 is shown.
                if (previousItems.isNotEmpty() && previousItems.size > position) {
                    tvReward.text = reward.toString()
                    tvExtra.text = "+${previousItems[position].reward - reward}"
                } else {
                    tvReward.text = "+$reward"
                }

                layoutCard.isSelected = isCheckin
                // Passes 1 dp converted to whole pixels when the card is current, otherwise 0. The
                // + 0.5f rounds the value, so at density 3 this gives 3.
                layoutCard.helper.setStrokeWidth(((if (layoutCard.isSelected) 1f else 0f) * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
                checkedMark.visibility = if (isChecked) View.VISIBLE else View.GONE
                // The first branch already takes current unchecked cards, so the second branch
                // only sees a current card that is already checked.
                ivStatus.setImageResource(
                    when {
                        root.isSelected -> R.drawable.ic_daily_current
                        isCheckin && isChecked -> R.drawable.ic_daily_current_checked
                        isChecked -> R.drawable.ic_daily_checked
                        else -> R.drawable.ic_daily_unckeck
                    }
                )

                root.setOnClickListener(
                    ClickListenerWrapper {
                        // Reads isChecked from the item at click time instead of the value
                        // captured at bind. A card that was checked after binding therefore no
                        // longer fires.
                        if (isCheckin && !dailySignIn.isChecked) {
                            onSignInClick?.invoke()
                        }
                    }
                )
            }
        }
    }

    inner class DayViewHolder(private val binding: ItemDailyBinding) : BaseSignInViewHolder(binding.root) {
        override fun bind(
            dailySignIn: DailySignIn,
            isCheckin: Boolean,
            position: Int,
        ) {
            val reward = dailySignIn.reward
            val isChecked = dailySignIn.isChecked
            with(binding) {
                root.isSelected = isCheckin && !isChecked
                if (root.isSelected) {
                    tvDay.text = AppContext.getAppContext().getString(R.string.get)
                    tvDay.setTextColor(Color.parseColor("#0F0E11"))
                } else {
                    // Labels count from 1, so position 0 shows D-1.
                    tvDay.text = "D-${position + 1}"
                    tvDay.setTextColor(Color.parseColor("#B179AE"))
                }

                if (previousItems.isNotEmpty() && previousItems.size > position) {
                    tvReward.text = reward.toString()
                    tvExtra.text = "+${previousItems[position].reward - reward}"
                } else {
                    tvReward.text = "+$reward"
                }

                layoutCard.isSelected = isCheckin
                layoutCard.helper.setStrokeWidth(((if (layoutCard.isSelected) 1f else 0f) * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
                checkedMark.visibility = if (isChecked) View.VISIBLE else View.GONE
                ivStatus.setImageResource(
                    when {
                        root.isSelected -> R.drawable.ic_daily_current
                        isCheckin && isChecked -> R.drawable.ic_daily_current_checked
                        isChecked -> R.drawable.ic_daily_checked
                        else -> R.drawable.ic_daily_unckeck
                    }
                )

                root.setOnClickListener(
                    ClickListenerWrapper {
                        if (isCheckin && !dailySignIn.isChecked) {
                            onSignInClick?.invoke()
                        }
                    }
                )
            }
        }
    }

    /**
     * Items are the same only when they are the same instance, so a new list of equal but freshly
     * created items is diffed as removals and insertions.
     */
    object DailySignInDiffCallback : DiffUtil.ItemCallback<DailySignIn>() {
        override fun areItemsTheSame(
            oldItem: DailySignIn,
            newItem: DailySignIn,
        ): Boolean = oldItem === newItem

        override fun areContentsTheSame(
            oldItem: DailySignIn,
            newItem: DailySignIn,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
