/*
 * Stand-in for BlurView (com.github.Dimezis:BlurView), which is not served here. It is a
 * FrameLayout that shows, under its children, a blurred copy of what the root view given to
 * setupWith draws behind it: before each frame (with auto-update off, only when it has none yet)
 * it draws the root, less itself, into a bitmap a sixth of its size at its own place, has the
 * algorithm blur that bitmap, and draws it scaled up to its bounds. Only the members the app calls.
 */
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlin.math.ceil

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BlurViewFacade {

    private var blurRoot: ViewGroup? = null
    private var blurAlgorithm: BlurAlgorithm? = null
    private var radius = 16f
    private var blurEnabled = true
    private var blurAutoUpdate = true

    /** The blurred background, SCALE times smaller than this view. */
    private var blurred: Bitmap? = null

    /** Set while the root draws into [blurred], so that this view leaves itself out. */
    private var capturing = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val beforeDraw = ViewTreeObserver.OnPreDrawListener {
        if (blurAutoUpdate || blurred == null) updateBlur()
        true
    }

    init {
        setWillNotDraw(false)
    }

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        blurRoot = rootView
        blurAlgorithm = algorithm
        blurred = null
        if (isAttachedToWindow) {
            viewTreeObserver.removeOnPreDrawListener(beforeDraw)
            viewTreeObserver.addOnPreDrawListener(beforeDraw)
        }
        return this
    }

    override fun setBlurEnabled(enabled: Boolean): BlurViewFacade {
        blurEnabled = enabled
        invalidate()
        return this
    }

    override fun setBlurRadius(radius: Float): BlurViewFacade {
        this.radius = radius
        blurred = null
        invalidate()
        return this
    }

    override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade {
        blurAutoUpdate = enabled
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(beforeDraw)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(beforeDraw)
        super.onDetachedFromWindow()
    }

    private fun updateBlur() {
        val root = blurRoot ?: return
        val algorithm = blurAlgorithm ?: return
        if (!blurEnabled || !isShown || width == 0 || height == 0) return
        val w = ceil(width / SCALE).toInt()
        val h = ceil(height / SCALE).toInt()
        val bitmap = blurred?.takeIf { it.width == w && it.height == h } ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val at = IntArray(2).also { getLocationInWindow(it) }
        val canvas = Canvas(bitmap)
        canvas.scale(w / width.toFloat(), h / height.toFloat())
        canvas.translate((rootAt[0] - at[0]).toFloat(), (rootAt[1] - at[1]).toFloat())
        capturing = true
        try {
            root.draw(canvas)
        } finally {
            capturing = false
        }
        val fresh = blurred !== bitmap
        blurred = algorithm.blur(bitmap, radius)
        // A bitmap already drawn is redrawn with its new pixels; a new one needs this view redrawn.
        if (fresh) invalidate()
    }

    override fun draw(canvas: Canvas) {
        if (capturing) return
        if (blurEnabled && blurred == null) updateBlur()
        val bitmap = blurred
        if (blurEnabled && bitmap != null) {
            canvas.save()
            canvas.scale(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            canvas.restore()
        }
        super.draw(canvas)
    }

    private companion object {
        const val SCALE = 6f
    }
}
