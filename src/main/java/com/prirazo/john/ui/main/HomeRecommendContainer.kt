/*
 * A FrameLayout whose init creates a main-thread CoroutineScope without keeping it, and whose
 * detach handling only calls FrameLayout's own.
 */
package com.prirazo.john.ui.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class HomeRecommendContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        CoroutineScope(Dispatchers.Main)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
