/*
 * Helpers for subscription data and annotated text. Two lookups return the first cached SubData of
 * a given type from AppPrefs. applyAnnotationStyles turns Annotation spans in a string into colour
 * spans, choosing each style by the annotation's value, and setAnnotatedText just routes its
 * result into a ShapeTextView. queryWeekExpireStatus combines the cached type-9 sku, the user's
 * expiry time and a Google Play subscription query.
 */
package app.image

import android.content.Context
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import app.billing3.GooglePlayManager
import app.coroutine.LaunchCoroutine
import app.helper.AppPrefs
import com.android.billingclient.api.Purchase
import com.prirazo.john.bean.SubData
import com.bravonor.shape.widget.ShapeTextView

object SubHelper {
    /** The running subscription sync started by JohnApplication, if any. */
    var syncJob: LaunchCoroutine<*>? = null

    //VIP类型为9表示周卡
    fun findSubOfType9(): SubData? = AppPrefs.subDatas.firstOrNull { it.type == 9 }

    //获取type为8的SubData
    fun findSubOfType8(): SubData? = AppPrefs.subDatas.firstOrNull { it.type == 8 }

    fun setAnnotatedText(textView: ShapeTextView, text: CharSequence, styles: Map<String, AnnotStyle>) {
        textView.text = applyAnnotationStyles(textView.context, text, styles)
    }

    fun applyAnnotationStyles(context: Context, text: CharSequence, styles: Map<String, AnnotStyle>): SpannableStringBuilder = SpannableStringBuilder(text).apply {
        val spans = getSpans(0, length, Annotation::class.java)
        if (spans.isNotEmpty()) {
            val typedStyles = mutableListOf<Pair<Annotation, AnnotStyle>>()
            // Only annotations whose value has an entry in styles are kept; the others stay
            // unstyled.
            spans.forEach { attr -> styles[attr.value]?.let { style -> typedStyles.add(attr to style) } }
            // Each kept annotation's own start and end bound the new span, and a style with a null
            // color adds nothing.
            typedStyles.forEach { (annotation, span) ->
                Pair(getSpanStart(annotation), getSpanEnd(annotation)).let { (start, end) ->
                    span.color?.let { setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                }

            }
        }
    }

    /**
     * The first value tells whether expiry is 1 to 86400000 ms (24 hours) ahead. For example, an
     * expiry 2 hours away gives true, and the second value tells whether any purchase is
     * PURCHASED, contains the week sku and auto-renews. A missing sku, a missing user or an expiry
     * outside the window returns false to false without querying Google Play.
     */
    suspend fun queryWeekExpireStatus(): Pair<Boolean, Boolean> {
        //去Google查询订阅状态
        // 获取周卡类型的订阅配置
        val weekSubType = findSubOfType9()?.skuId ?: return false to false
        // 计算剩余毫秒数：用户到期时间戳（秒转毫秒） - 当前时间戳
        val expires =
            (AppPrefs.userInfo?.vipExpireTime ?: 0L) * 1000L - System.currentTimeMillis()
        // 只有当剩余24小时以内才进行检测
        if (1L > expires || expires >= 86400001L) return false to false
        // Null purchase data counts as no matching purchase.
        return true to (GooglePlayManager.sdk.querySubscriptions().value?.any { purchase ->
            //用户购买是否有效
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    purchase.products.contains(
                        weekSubType
                    ) && purchase.isAutoRenewing
        } ?: false)

    }

    /**
     * A null color means no span is added for that annotation.
     */
    data class AnnotStyle(
        @ColorInt val color: Int? = null,
        @FontRes val fontRes: Int? = null,
    ) {
        /** The call form with the default mask first (2 = font left out), as the dialogs write it. */
        constructor(@Suppress("UNUSED_PARAMETER") mask: Int, @ColorInt color: Int) : this(color, null)
    }

    data class BenefitConfig(
        val id: Int,
        val titleRes: Int,
        val desRes: Int,
    )

    data class BenefitItem(
        val id: Int,
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val description: SpannableStringBuilder,
    )
}
