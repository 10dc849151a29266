/*
 * Provides a paging list adapter that subclasses extend by giving an item type and a ViewBinding
 * type and implementing bindItem. Row views are built by reflectively calling the binding class's
 * static inflate method, which is found through the subclass's generic superclass.
 * concatWithFooter joins the adapter with an inner footer adapter that shows loading, error and
 * end-of-list states and is fed by a load-state listener. The recyclerView field, set on attach,
 * is shared by the posted page-update work, a one-shot scroll-to-top runnable and a touch listener
 * that cancels that runnable.
 */
package app.base.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.prirazo.john.databinding.WidgetLoadFootBinding
import app.click.ClickUtils.ClickListenerWrapper
import java.lang.reflect.ParameterizedType

/**
 * T must be non-null because PagingDataAdapter requires it, and diffCallback is passed straight to
 * PagingDataAdapter to compare items across pages.
 */
abstract class BaseLoadAdapter<T : Any, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) : PagingDataAdapter<T, BaseLoadAdapter.BindingViewHolder<VB>>(diffCallback) {

    var retryAction: ((T?, Int) -> Unit)? = null
    var recyclerView: RecyclerView? = null
    /**
     * Set to true by the init listener whenever a refresh enters Loading, and back to false by the
     * page-update work that scrolls the refreshed list to the top.
     */
    var refreshing = false

    var loadListener: ((T, Int) -> Unit)? = null

    init {
        //绑定数据响应
        addLoadStateListener { loadStates: CombinedLoadStates ->
            val refresh = loadStates.refresh
            if (refresh is LoadState.Loading) refreshing = true
        }
        addOnPagesUpdatedListener {
            // Posting defers the work until after the current layout pass; nothing is posted
            // before attach, because recyclerView is still null then.
            recyclerView?.post {
                // After a refresh the list goes back to its first item, unless the user touches it
                // first.
                if (refreshing) {
                    refreshing = false
                    recyclerView?.addOnItemTouchListener(touchBlocker)
                    recyclerView?.post(scrollToTopRunnable)
                }
            }
        }
    }

    /** Removes both listeners when [owner], a fragment's view lifecycle, is destroyed. */
    fun removeListenersOnDestroy(owner: LifecycleOwner, onLoadState: (CombinedLoadStates) -> Unit, onPagesUpdated: () -> Unit) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeLoadStateListener(onLoadState)
                removeOnPagesUpdatedListener(onPagesUpdated)
            }
        })
    }

    //绑定默认的底部文本显示效果
    fun concatWithFooter(endIndicate: Boolean = true): ConcatAdapter {
        // With view types not isolated, ConcatAdapter reports each child's own view type, so the
        // footer's 1293213 reaches the span lookup below unchanged.
        val concatConfig = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        val footAdapter = LoadStateFooter().apply { showEndIndicator = endIndicate }
        // Each call builds a fresh footer and registers another listener for it on this adapter's
        // load states.
        addLoadStateListener(LoadStateListener(footAdapter))
        return ConcatAdapter(concatConfig, this, footAdapter)
    }

    //列表底部的加载状态显示
    inner class LoadStateFooter : LoadStateAdapter<LoadStateFooter.FooterViewHolder>() {

        var showEndIndicator = true  //是否在最后显示"数据到头了"提醒
        val spanLookupEnabled = true //是否响应 LayoutManager.SpanSizeLookup

        override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
            // A footer row exists while the next page loads, after a failed load and after the last
            // page; any other state removes the row.
            return loadState is LoadState.Loading || loadState is LoadState.Error || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
        }

        /**
         * Every footer state shares this one view type, and the grid span lookup compares against
         * the same value.
         */
        override fun getStateViewType(loadState: LoadState): Int = 1293213

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            if (spanLookupEnabled) {
                // This is the RecyclerView's own adapter, normally the ConcatAdapter, so
                // getSpanSize receives positions across the whole list.
                val adapter = recyclerView.adapter ?: return
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    layoutManager.run {
                        // The previous lookup is kept so item rows keep their spans and only
                        // footer rows take the full spanCount, e.g. all 3 columns in a 3-column
                        // grid; each attach wraps whatever lookup is current.
                        val previousSpanSizeLookup = spanSizeLookup
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (adapter.getItemViewType(position) == 1293213) spanCount else previousSpanSizeLookup.getSpanSize(position)
                            }
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
            return FooterViewHolder(parent)
        }

        override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
            val binding = holder.binding
            binding.loadingView.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            binding.errorView.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
            //显示"数据到头了"提醒
            binding.endView.visibility = if ((loadState is LoadState.NotLoading) && loadState.endOfPaginationReached && showEndIndicator) View.VISIBLE else View.GONE
            //错误时，点击执行
            binding.errorView.setOnClickListener(ClickListenerWrapper(PagingRetryAction(this@BaseLoadAdapter)))
            // In a staggered grid the footer is marked full span so it stretches across every
            // column.
            if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }
        }

        override fun onViewAttachedToWindow(holder: FooterViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Reads the adapter's current state, so a footer that scrolls back into view shows the
            // latest state rather than the one it was last bound with.
            val loadState = loadState //上次的状态
            val binding = holder.binding
            binding.loadingView.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            binding.errorView.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
            binding.endView.visibility = if ((loadState is LoadState.NotLoading) && loadState.endOfPaginationReached && showEndIndicator) View.VISIBLE else View.GONE
            binding.errorView.setOnClickListener(ClickListenerWrapper(PagingRetryHandler(this@BaseLoadAdapter)))
        }

        inner class FooterViewHolder(val binding: WidgetLoadFootBinding) : ViewHolder(binding.root) {
            constructor(parent: ViewGroup) : this(WidgetLoadFootBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    //触摸列表时取消自动滚动到顶部
    val touchBlocker: OnItemTouchListener = object : OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            rv.removeCallbacks(scrollToTopRunnable)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // Any touch on the list removes its plain touch listener and cancels a pending
            // scroll-to-top, so the user's own scrolling is not overridden.
            recyclerView?.setOnTouchListener(null)
            recyclerView?.removeCallbacks(scrollToTopRunnable)
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    //列表自动滚动到首项
    @SuppressLint("ClickableViewAccessibility")
    val scrollToTopRunnable: Runnable = object : Runnable {
        override fun run() {
            //使用过一次后就舍去它
            recyclerView?.removeOnItemTouchListener(touchBlocker)
            // Removing the touch listener and any other posted copy of itself makes the runnable
            // act once per scheduling.
            recyclerView?.removeCallbacks(this)

            //找到第一项可视的位置
            val layoutManager = recyclerView?.layoutManager
            // GridLayoutManager extends LinearLayoutManager, so both branches call the same
            // method; any other layout manager gives -1, which skips scrolling.
            val firstVisibleItemPos = if (layoutManager is GridLayoutManager) layoutManager.findFirstCompletelyVisibleItemPosition() else {
                if (layoutManager is LinearLayoutManager) layoutManager.findFirstCompletelyVisibleItemPosition() else -1
            }

            //滑动到顶部
            if (firstVisibleItemPos > 0) {
                recyclerView?.scrollToPosition(0) //提到前面
            }
        }
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so the posted work, the touch listener and the runnable can reach the list; this
        // class never clears it.
        this.recyclerView = recyclerView
    }

    //列表泛型列表ViewBinding视图基类
    open class BindingViewHolder<VB : ViewBinding>(val binding: VB) : ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        /**
         * viewType is ignored, so every item row uses the single binding type VB.
         */
        return inflateViewHolder(parent)
    }

    final override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        val viewBinding = holder.binding
        //1、超出数据范围时以空数据绑定
        if (position >= super.getItemCount()) {
            return bindItem(holder, null, viewBinding, position)
        }
        //2、前往具体外层开始绑定数据
        if ((position >= 0) && (position < itemCount)) {
            // getItem returns null for a placeholder and also reports the accessed position to the
            // pager, which can start loading the next page.
            val item = getItem(position)
            // A new listener is set on every bind so that it carries this row's current item and
            // position.
            viewBinding.root.setOnClickListener(OptionClickListener(this, item, position))
            bindItem(holder, item, viewBinding, position)
        } else {
            itemCount
        }
    }

    //将ViewBinding视图绑定到ViewHolder并初始化
    open fun inflateViewHolder(parent: ViewGroup): BindingViewHolder<VB> {
        // Works only when the concrete class directly extends BaseLoadAdapter with concrete type
        // arguments, e.g. BaseLoadAdapter<Foo, ItemFooBinding> gives ItemFooBinding at index 1; in
        // any other case the cast fails, so such subclasses must override this method.
        val superClazz = this::class.java.genericSuperclass as ParameterizedType     //得到泛型父类
        val clazz = superClazz.actualTypeArguments[1]     //得到泛型中第二个参数的实际类型（ViewBinding）
        val method = (clazz as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)    //提取具体方法
        @Suppress("UNCHECKED_CAST")
        val t = method.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB   //调用该方法
        return BindingViewHolder(t)
    }

    //数据绑定ViewHolder，由外层实现
    abstract fun bindItem(holder: BindingViewHolder<VB>, item: T?, binding: VB, position: Int)
}
