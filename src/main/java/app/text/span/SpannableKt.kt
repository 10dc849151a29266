package app.text.span

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.res.ResourcesCompat
import app.context.AppContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a new [SupervisorJob], passing null as its parent.
 *
 * @return A new supervisor job.
 */
fun createBuilder(): CompletableJob {
    return SupervisorJob(null)
}

/**
 * Applies a custom font to a block of span building operations.
 *
 * Loads the font from the app's resources using the given [fontRes]. If the font cannot be loaded,
 * the [init] block is applied without font styling. Otherwise, a [FontSpan] is created and the
 * [init] block is executed, with the span set on the resulting range.
 *
 * @param fontRes The resource ID of the font to apply.
 * @param init The block of span building operations to apply the font to.
 */
fun SpannableStringBuilder.font(fontRes: Int, init: SpannableStringBuilder.() -> Unit) {
    val typeface = ResourcesCompat.getFont(AppContext.getAppContext(), fontRes)
    if (typeface == null) {
        init()
    } else {
        val font = FontSpan(typeface)
        val start = length
        init()
        setSpan(font, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Applies an absolute text size to a block of span building operations.
 *
 * Creates an [AbsoluteSizeSpan] with the specified [sizePx] and applies it to the text
 * operations in the [init] block.
 *
 * @param sizePx The absolute text size in pixels.
 * @param init The block of span building operations to resize.
 */
fun SpannableStringBuilder.applyAbsoluteSize(sizePx: Int, init: SpannableStringBuilder.() -> Unit) {
    val start = length
    init()
    setSpan(AbsoluteSizeSpan(sizePx, false), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}
