/*
 * Frame layout that swaps its content children for a loading, empty or error view. The state
 * views are added on demand and are the only children that are not content; showContent removes
 * them and shows the content again. The empty view takes its text (and icon) from setEmptyState;
 * the error view's button runs the listener given to setErrorStateClickListener.
 */
package com.prirazo.john.base.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.image.ContentStateEmptySetup
import app.image.ContentStateErrorSetup
import app.image.ShowAllChildrenAction
import com.prirazo.john.databinding.WidgetContentStateBinding
import com.soleman.boylove.R

class ContentStateUtil @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 空状态的文案与图标
     */
    data class EmptyState(val message: String, val iconRes: Int = R.drawable.empty_box)

    private val stateViews = ArrayList<View>()

    val loadingBinding: WidgetContentStateBinding by lazy {
        WidgetContentStateBinding.inflate(LayoutInflater.from(context), this, false).apply {
            icon.visibility = View.GONE
            message.visibility = View.GONE
            action.visibility = View.GONE
        }
    }

    val emptyBinding: WidgetContentStateBinding by lazy {
        WidgetContentStateBinding.inflate(LayoutInflater.from(context), this, false).apply {
            progress.visibility = View.GONE
            action.visibility = View.GONE
            icon.setImageResource(R.drawable.empty_box)
        }
    }

    val errorBinding: WidgetContentStateBinding by lazy {
        WidgetContentStateBinding.inflate(LayoutInflater.from(context), this, false).apply {
            progress.visibility = View.GONE
            icon.setImageResource(R.drawable.no_net)
            message.setText(R.string.no_chat_error)
            action.setText(R.string.retry)
        }
    }

    fun setEmptyState(state: EmptyState) {
        emptyBinding.message.text = state.message
        emptyBinding.icon.setImageResource(state.iconRes)
    }

    fun setErrorStateClickListener(listener: () -> Unit) {
        errorBinding.action.setOnClickListener { listener() }
    }

    fun isContentView(child: View): Boolean = child !in stateViews

    /**
     * 添加状态视图（已添加则忽略）
     */
    fun addStateView(view: View) {
        if (view in stateViews) return
        stateViews.add(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 只显示给定的状态视图，其余子 View 全部隐藏
     */
    fun showStateView(view: View) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === view) View.VISIBLE else View.GONE
        }
    }

    fun removeStateViews() {
        stateViews.forEach { removeView(it) }
        stateViews.clear()
    }

    fun showLoading() {
        addStateView(loadingBinding.root)
        showStateView(loadingBinding.root)
    }

    fun showEmpty() = ContentStateEmptySetup(this).invoke()

    fun showError() = ContentStateErrorSetup(this).invoke()

    fun showContent() = ShowAllChildrenAction(this).invoke()
}
