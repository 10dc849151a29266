/*
 * Offers five color swatches from its inflated layout and keeps exactly one selected after any
 * click. Each click stores the swatch's color in currentColor and notifies the listener.
 * selectColor reuses those click handlers, so choosing a color in code also selects the swatch and
 * fires the listener.
 */
package com.prirazo.john.ui.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import com.prirazo.john.databinding.LayoutStyleColorBinding

class StyleColorLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: LayoutStyleColorBinding
    /**
     * Only one listener is kept, and setting another replaces it. Clicks made before it is set
     * notify no one.
     */
    var colorChangeListener: ((Int) -> Unit)? = null
    /**
     * Starts at 0, with no swatch selected, until a click or a call to selectColor.
     */
    var currentColor: Int = 0


    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutStyleColorBinding.inflate(inflater, this, true)
        // Each handler clears the selection on the other four swatches, so exactly one ends up
        // selected whatever was selected before.
        binding.color1.setOnClickListener {
            binding.color1.isSelected = true
            binding.color2.isSelected = false
            binding.color3.isSelected = false
            binding.color4.isSelected = false
            binding.color5.isSelected = false
            val color = "#FF1D1D1D".toColorInt()
            currentColor = color
            colorChangeListener?.invoke(color)
        }

        binding.color2.setOnClickListener {
            binding.color1.isSelected = false
            binding.color2.isSelected = true
            binding.color3.isSelected = false
            binding.color4.isSelected = false
            binding.color5.isSelected = false
            val color = "#FF383838".toColorInt()
            currentColor = color
            colorChangeListener?.invoke(color)
        }

        binding.color3.setOnClickListener {
            binding.color1.isSelected = false
            binding.color2.isSelected = false
            binding.color3.isSelected = true
            binding.color4.isSelected = false
            binding.color5.isSelected = false
            val color = "#FF7D7D7D".toColorInt()
            currentColor = color
            colorChangeListener?.invoke(color)
        }

        binding.color4.setOnClickListener {
            binding.color1.isSelected = false
            binding.color2.isSelected = false
            binding.color3.isSelected = false
            binding.color4.isSelected = true
            binding.color5.isSelected = false
            val color = "#FFFFFFFF".toColorInt()
            currentColor = color
            colorChangeListener?.invoke(color)
        }

        binding.color5.setOnClickListener {
            binding.color1.isSelected = false
            binding.color2.isSelected = false
            binding.color3.isSelected = false
            binding.color4.isSelected = false
            binding.color5.isSelected = true
            val color = "#FFB179AE".toColorInt()
            currentColor = color
            colorChangeListener?.invoke(color)
        }


    }

    fun selectColor(color: Int) {
        // Set before matching, so a color outside the five is still stored. In that case no swatch
        // changes and the listener is not called.
        currentColor = color
        when (color) {
            "#FF1D1D1D".toColorInt() -> {
                // callOnClick runs the swatch's click handler directly, which sets currentColor
                // again and invokes the listener.
                binding.color1.callOnClick()
            }

            "#FF383838".toColorInt() -> {
                binding.color2.callOnClick()
            }

            "#FF7D7D7D".toColorInt() -> {
                binding.color3.callOnClick()
            }

            "#FFFFFFFF".toColorInt() -> {
                binding.color4.callOnClick()
            }

            "#FFB179AE".toColorInt() -> {
                binding.color5.callOnClick()
            }
        }
    }

    fun setOnColorChangeListener(block: (Int) -> Unit) {
        // The block receives the chosen color as an ARGB int.
        colorChangeListener = block
    }
}
