package app.text.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A [MetricAffectingSpan] that applies a custom [Typeface] to the text it spans.
 *
 * This span modifies both the text measurement ([updateMeasureState]) and drawing ([updateDrawState])
 * by setting the specified custom typeface. It allows for different font types within a SpannableString.
 *
 * @property typeface The custom [Typeface] to be applied to the spanned text.
 *
 * @see MetricAffectingSpan
 * @see Typeface
 * @see TextPaint
 */
class FontSpan(val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * Updates the text measurement state with the specified typeface.
     *
     * @param textPaint The [TextPaint] object used for text measurement.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = this.typeface
    }

    /**
     * Updates the text drawing state with the specified typeface.
     *
     * @param ds The [TextPaint] object used for text drawing.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = this.typeface
    }
}
