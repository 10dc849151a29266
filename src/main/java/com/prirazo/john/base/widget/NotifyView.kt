/*
 * Renders one of two notification panels from a state code and a data map. Every updateState call
 * first hides both panels. State 1010 or 1011 then fills one panel from a DrinkRecord, 1012 fills
 * the other and records when it was shown, and 1000 or any unknown code leaves both hidden. Click
 * handlers are rebuilt on each call around the same DrinkRecord and wrapped in
 * ClickListenerWrapper. The companion post sends state 1000 as a ResponseHolder.
 */
package com.prirazo.john.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.chat.DrinkRecord
import app.click.ClickBinder
import app.click.ClickListenerWrapper
import app.bus.FlowBus
import app.util.ResponseHolder
import coil.load
import com.prirazo.john.databinding.WidgetNotifyViewBinding
import com.soleman.boylove.R
import app.helper.AppPrefs
import app.image.SubHelper
import widget.AvatarClick
import widget.DismissClick
import widget.DrinkClick
import widget.ReminderClick

class NotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * The binding inflates with attachToRoot true, so its first access adds the layout as this
     * view's child. Because init touches it, inflation happens during construction.
     */
    private val mBinding by lazy {
        WidgetNotifyViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        ClickBinder.fitStatusBar(mBinding.k)
    }

    fun hideAll() {
        mBinding.c.visibility = View.GONE
        mBinding.h.visibility = View.GONE
    }

    fun updateState(
        state: Int,
        data: Map<String, Any>
    ) {
        // Hiding first means switching states never leaves the previous panel visible.
        hideAll()
        when (state) {
            1000 -> hideAll()

            1010,
            1011 -> {
                // Precondition: data must map "remind" to a DrinkRecord for this cast to succeed.
                val remind = data.getOrDefault("remind", "") as DrinkRecord
                val bgColor: Int
                val bgTitle: Int
                mBinding.c.visibility = View.VISIBLE
                mBinding.f.setImageResource(when (remind.drinkType.ordinal) {
                    3, 4, 5 -> R.drawable.notify_bg_meal
                    6 -> R.drawable.notify_bg_sleep
                    7 -> R.drawable.notify_bg_birthday
                    else -> R.drawable.notify_bg_drink
                })
                // Title and colour are keyed by drinkType ordinal. 0 to 2 and any unlisted ordinal
                // give notify_drink with remind_1, 3 to 5 give notify_meal with remind_2, 6 gives
                // notify_sleep with remind_3, and 7 gives notify_birthday with remind_4. For
                // example, ordinal 4 yields notify_bg_meal, notify_meal and remind_2.
                when (remind.drinkType.ordinal) {
                    3, 4, 5 -> {
                        bgTitle = R.string.notify_meal
                        bgColor = R.color.remind_2
                    }
                    0, 1, 2 -> {
                        bgTitle = R.string.notify_drink
                        bgColor = R.color.remind_1
                    }
                    6 -> {
                        bgTitle = R.string.notify_sleep
                        bgColor = R.color.remind_3
                    }
                    7 -> {
                        bgTitle = R.string.notify_birthday
                        bgColor = R.color.remind_4
                    }
                    else -> {
                        bgTitle = R.string.notify_drink
                        bgColor = R.color.remind_1
                    }
                }
                mBinding.j.text = context.getString(bgTitle)
                mBinding.i.setTextColor(context.getColor(bgColor))
                mBinding.g.setOnClickListener(
                    ClickListenerWrapper(DrinkClick(remind, this))
                )
                mBinding.i.setOnClickListener(
                    ClickListenerWrapper(ReminderClick(0, this, remind))
                )
                mBinding.c.visibility = View.VISIBLE
            }

            1012 -> {
                val periodRemind = data.getOrDefault("remind", "") as DrinkRecord
                val currentTimeMillis = System.currentTimeMillis()
                // The show time is written both to the AppPrefs property and through
                // AppPrefs.store() under the key notifyPeriodTime.
                AppPrefs.notifyPeriodTime = currentTimeMillis
                AppPrefs.store().save(currentTimeMillis, "notifyPeriodTime")
                mBinding.h.visibility = View.VISIBLE
                mBinding.e.load(periodRemind.note) {
                    placeholder(R.drawable.default_hold_avatar_big)
                    error(R.drawable.default_hold_avatar_big)
                }
                mBinding.a.setOnClickListener(
                    ClickListenerWrapper(AvatarClick(periodRemind, this))
                )
                // One style is shared by all four texts, and setAnnotatedText receives it under
                // the name highlight.
                val style = SubHelper.AnnotStyle(2, Color.parseColor("#FFE667"))
                val ds = mapOf("highlight" to style)
                // Ordinals 8, 9 and 10 pick period_until, period_day_count and period_coming. Any
                // other ordinal falls back to period_track.
                when (periodRemind.drinkType.ordinal) {
                    8 -> {
                        SubHelper.setAnnotatedText(mBinding.b, resources.getText(R.string.period_until), ds)
                    }
                    9 -> {
                        SubHelper.setAnnotatedText(mBinding.b, resources.getText(R.string.period_day_count), ds)
                    }
                    10 -> {
                        SubHelper.setAnnotatedText(mBinding.b, resources.getText(R.string.period_coming), ds)
                    }
                    else -> {
                        SubHelper.setAnnotatedText(mBinding.b, resources.getText(R.string.period_track), ds)
                    }
                }
                mBinding.d.setOnClickListener(
                    ClickListenerWrapper(DismissClick(this, 0))
                )
            }
        }
    }

    companion object {

        @JvmStatic
        fun post(view: NotifyView) {
            FlowBus.post(ResponseHolder(1000, emptyMap()))
        }

    }

}
