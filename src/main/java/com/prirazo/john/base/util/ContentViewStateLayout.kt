/*
 * Frame layout that wraps a list (its own children are the content) and lays one state view over
 * it for the loading, empty and error states. Each of the empty and error states gets its icon,
 * message and optional button from a ContentViewStateConfig set with setStateConfig. bindAdapter
 * follows a paging adapter's refresh state: loading and errors are shown only while the list is
 * empty, and a finished refresh shows the content, or the empty state when nothing came back.
 * In wrap mode the state view wraps its height instead of filling the layout.
 */
package com.prirazo.john.base.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.prirazo.john.databinding.WidgetContentStateBinding

class ContentViewStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ContentViewState { CONTENT, LOADING, EMPTY, ERROR }

    /**
     * 某个状态下显示的图标、文案与按钮
     */
    data class ContentViewStateConfig(
        val message: String = "",
        val iconRes: Int = 0,
        val buttonText: String = "",
        val showButton: Boolean = false,
        val onButtonClick: (() -> Unit)? = null
    )

    private val stateBinding = WidgetContentStateBinding.inflate(LayoutInflater.from(context), this, false)
    private val configs = HashMap<ContentViewState, ContentViewStateConfig>()
    private var adapter: PagingDataAdapter<*, *>? = null

    var state = ContentViewState.CONTENT
        private set

    init {
        stateBinding.root.visibility = View.GONE
        addView(stateBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setStateConfig(state: ContentViewState, config: ContentViewStateConfig) {
        configs[state] = config
        if (this.state == state) showState(state)
    }

    fun setState(state: ContentViewState, config: ContentViewStateConfig) = setStateConfig(state, config)

    fun showState(state: ContentViewState, config: ContentViewStateConfig) = setStateConfig(state, config)

    fun showState(state: ContentViewState) {
        this.state = state
        val stateView = stateBinding.root
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== stateView) {
                child.visibility = if (state == ContentViewState.CONTENT) View.VISIBLE else View.GONE
            }
        }
        if (state == ContentViewState.CONTENT) {
            stateView.visibility = View.GONE
            return
        }
        stateView.visibility = View.VISIBLE
        stateView.bringToFront()
        val loading = state == ContentViewState.LOADING
        stateBinding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        val config = if (loading) null else configs[state]
        stateBinding.icon.visibility = if (config != null && config.iconRes != 0) View.VISIBLE else View.GONE
        if (config != null && config.iconRes != 0) stateBinding.icon.setImageResource(config.iconRes)
        stateBinding.message.visibility = if (config?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        stateBinding.message.text = config?.message
        stateBinding.action.visibility = if (config?.showButton == true) View.VISIBLE else View.GONE
        stateBinding.action.text = config?.buttonText
        stateBinding.action.setOnClickListener { config?.onButtonClick?.invoke() }
    }

    fun switchState(state: ContentViewState) = showState(state)

    fun showLoading() = showState(ContentViewState.LOADING)

    /**
     * 跟随分页 adapter 的刷新状态切换
     */
    fun bindAdapter(adapter: PagingDataAdapter<*, *>) {
        this.adapter = adapter
        adapter.addLoadStateListener { loadStates: CombinedLoadStates ->
            when (loadStates.refresh) {
                is LoadState.Loading -> if (adapter.itemCount == 0) showState(ContentViewState.LOADING)
                is LoadState.Error -> if (adapter.itemCount == 0) showState(ContentViewState.ERROR)
                is LoadState.NotLoading -> showState(
                    if (adapter.itemCount == 0) ContentViewState.EMPTY else ContentViewState.CONTENT
                )
            }
        }
    }

    fun setAdapter(adapter: PagingDataAdapter<*, *>) = bindAdapter(adapter)

    /**
     * 重试绑定 adapter 失败的加载
     */
    fun retry() {
        adapter?.retry()
    }

    /**
     * 状态视图高度改为包裹内容
     */
    fun enableWrapMode() {
        stateBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
    }
}
