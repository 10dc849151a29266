/*
 * An image view that swaps between a normal and a selected drawable resource whenever its selected
 * state or either resource changes.
 */
package com.prirazo.john.ui.chat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.prirazo.john.R

class SelectorImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var normalImageRes: Int = 0
    private var selectedImageRes: Int = 0


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectorImageView, 0, 0)
        // Styleable indices 0 and 1 hold the normal and selected resource ids, and 0 means the id
        // is unset.
        normalImageRes = typedArray.getResourceId(0, 0)
        selectedImageRes = typedArray.getResourceId(1, 0)

        updateImage()

        typedArray.recycle()
    }

    private fun updateImage() {
        // When selected without a selected image, it falls back to the normal image. With neither
        // image set, the current drawable stays.
        if (isSelected && selectedImageRes != 0) {
            setImageResource(selectedImageRes)
        } else if (normalImageRes != 0) {
            setImageResource(normalImageRes)
        }
    }

    fun setNormalImage(res: Int) {
        normalImageRes = res
        updateImage()
    }

    /**
     * Calls updateImage after the state changes, so the drawable always matches the current
     * selection.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateImage()
    }

    fun setSelectedImage(res: Int) {
        selectedImageRes = res
        updateImage()
    }
}
