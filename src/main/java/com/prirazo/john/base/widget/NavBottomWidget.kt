/*
 * Reserves blank space under the content equal to the system navigation bar. It is measured to an
 * exact height and never draws anything. The height comes from the hosting Activity's window
 * insets on API 30 and later, or from the platform dimen resource on older systems, and is floored
 * at 20dp. The layout preview always gets the 20dp floor.
 */
package com.prirazo.john.base.widget

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.bravonor.shape.widget.ShapeView

/**
 * 导航栏占位视图：高度取系统导航栏高度，至少 20dp。
 */
class NavBottomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeView(context, attrs, defStyleAttr) {

    // 不绘制任何内容

    override fun onDraw(canvas: Canvas) = Unit

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (isInEditMode) {
            (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        } else {
            var barHeight = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // unwrap the context until an Activity is found
                var ctx: Context = context
                // Application and Service contexts short-circuit to null. Any other wrapper is
                // peeled through baseContext until an Activity or a non-wrapper is reached.
                val activity: Activity? = when (ctx) {
                    is Activity -> ctx
                    is Application, is Service -> null
                    else -> {
                        var found: Activity? = null
                        while (ctx is ContextWrapper) {
                            ctx = ctx.baseContext
                            if (ctx is Activity) {
                                found = ctx
                                break
                            }
                        }
                        found
                    }
                }
                // With no Activity, barHeight stays 0 and the 20dp floor below decides the height.
                if (activity != null) {
                    val insets = activity.windowManager
                        .currentWindowMetrics
                        .windowInsets
                        .getInsets(WindowInsets.Type.navigationBars())
                    barHeight = insets.bottom
                }
            } else {
                // below API 30, read the height from the system dimen resource
                val resources = resources
                val resourceId = resources.getIdentifier(
                    "navigation_bar_height", "dimen", "android"
                )
                if (resourceId != 0) {
                    barHeight = resources.getDimensionPixelSize(resourceId)
                }
            }
            // Example: at density 2.75, 20 * 2.75 + 0.5 = 55.5, which is truncated to 55 px, so
            // the +0.5 rounds to the nearest pixel.
            val undefinedHeight = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            barHeight.coerceAtLeast(undefinedHeight)
        }
        // The height is forced with EXACTLY so the parent's height spec is ignored. The width spec
        // passes through unchanged.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }
}
