/*
 * The app's RecyclerView for paged lists and swipe helpers; it keeps RecyclerView's behaviour and
 * exists so layouts, bindings and helpers name one list type.
 */
package com.prirazo.john.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FixedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
