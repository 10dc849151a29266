/*
 * Shows search history as tags in a wrapping layout: clicking a tag's text runs search, and its
 * delete icon runs deleteItem. refreshTags first lays out every entry. A one-shot layout listener
 * then reads the line counts and, beyond three lines, swaps in a shorter list that ends in a
 * toggle view. From then on, buildCollapsedTags and printLine replace each other on toggle clicks,
 * sharing tagViews and the expanded flag.
 */
package com.prirazo.john.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import app.click.ViewClick
import com.prirazo.john.bean.SearchBean
import com.prirazo.john.databinding.WidgetSearchHistoryBinding
import com.bravonor.shape.widget.ShapeTextView
import com.soleman.boylove.R
import app.dialog.DialogHelper

class SearchHistoryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching, so init can add its root exactly once.
     */
    private val mBinding by lazy {
        WidgetSearchHistoryBinding.inflate(LayoutInflater.from(context), this, false)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Callers fill this list and then call refreshTags; click handlers read it by index when
     * clicked, not when built.
     */
    val history = arrayListOf<SearchBean>()
    private val tagViews = arrayListOf<View>()
    var deleteItem: ((param: SearchBean) -> Unit)? = null//删除某一个搜索记录
    var deleteAll: (() -> Unit)? = null//删除全部搜索记录
    var search: ((param: String) -> Unit)? = null//搜索
    /**
     * True while the full list with a selected toggle is shown; refreshTags(initial = true) uses
     * it to keep that state.
     */
    var expanded = false

    /**
     * Runs after the properties above are set, so history and tagViews exist; history is still
     * empty here, so no tags are built.
     */
    init {
        addView(mBinding.root)
        refreshTags(initial = false)
        mBinding.openSearch.setOnClickListener(ViewClick.Listener {
            DialogHelper.show(
                context, DeleteSearchAlert(context, this@SearchHistoryWidget)
            )
        })
    }

    /**
     * Builds one view per history entry and hands them to tagLayout, deferring the collapse
     * decision until that layout has measured them.
     */
    fun refreshTags(initial: Boolean = false) {
        tagViews.clear()
        for (index in 0 until history.size) {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.adapter_history, mBinding.tagLayout, false)
            val tvTag = inflate.findViewById<ShapeTextView>(R.id.tv_tag)
            val ivDelete = inflate.findViewById<ImageView>(R.id.iv_delete)
            ivDelete.setOnClickListener(ViewClick.Listener {
                deleteItem?.invoke(history[index])
            })
            tvTag.text = history[index].key
            tvTag.setOnClickListener(ViewClick.Listener {
                search?.invoke(history[index].key)
            })
            tagViews.add(inflate)
        }
        mBinding.tagLayout.setChildren(tagViews)


        //监听水平的流式布局，计算下一次更新子view的限定条件
        mBinding.tagLayout.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the check runs once per refresh, not on every later layout
                // pass, including passes the rebuilt children cause.
                mBinding.tagLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val lineCount =
                    mBinding.tagLayout.lineCount
                val lastContainerLineEndIndex =
                    mBinding.tagLayout.twoLineViewCount //拿到在两行内的view个数
                val expandLineEndIndex =
                    mBinding.tagLayout.expandLineViewCount //展开后全部展示时的view个数
                // With initial true, an expanded widget stays expanded; otherwise anything over
                // three lines is collapsed, and three or fewer lines keep every tag with no
                // toggle.
                if (initial && lineCount > 3) {
                    if (expanded) {//当前需要更新的是展开的视图
                        printLine(
                            lastContainerLineEndIndex, expandLineEndIndex
                        )
                    } else {//当前需要更新的是收缩的视图。
                        buildCollapsedTags(
                            lastContainerLineEndIndex, expandLineEndIndex
                        )
                    }
                } else if (lineCount > 3) {
                    buildCollapsedTags(
                        lastContainerLineEndIndex, expandLineEndIndex
                    )
                }
            }
        })
    }

    /**
     * Shows history[0 until line2EndIndex] followed by an unselected toggle that switches to
     * printLine with the same two indexes; line3EndIndex is only passed on.
     */
    fun buildCollapsedTags(line2EndIndex: Int, line3EndIndex: Int) {
        tagViews.clear()
        for (index in 0 until line2EndIndex) {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.adapter_history, mBinding.tagLayout, false)
            val tvTag = inflate.findViewById<ShapeTextView>(R.id.tv_tag)
            val ivDelete = inflate.findViewById<ImageView>(R.id.iv_delete)
            ivDelete.setOnClickListener(ViewClick.Listener {
                deleteItem?.invoke(history[index])
            })
            tvTag.text = history[index].key
            tvTag.setOnClickListener(ViewClick.Listener {
                search?.invoke(history[index].key)
            })
            tagViews.add(inflate)
        }

        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.item_search_history_img, mBinding.tagLayout, false) as FrameLayout
        inflate.isSelected = false
        inflate.setOnClickListener(ViewClick.Listener {
            expanded = true
            printLine(line2EndIndex, line3EndIndex)
        })
        tagViews.add(inflate)
        mBinding.tagLayout.setChildren(tagViews)

        mBinding.tagLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Adding the toggle can push the layout past three lines again, so this check
                // repeats after each rebuild.
                mBinding.tagLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val lineCount = mBinding.tagLayout.lineCount
                val lastContainerLineEndIndex = mBinding.tagLayout.twoLineViewCount
                var modifyLastContainerLineEndIndex = lastContainerLineEndIndex
                // Uses the freshly measured twoLineViewCount, not line2EndIndex: if it reads 9,
                // the rebuild shows 8 tags plus the toggle, and this repeats until three or fewer
                // lines remain.
                if (lineCount > 3) {
                    //放不下时少放一个记录，给“展开”按钮腾出位置
                    modifyLastContainerLineEndIndex -= 1
                    buildCollapsedTags(
                        modifyLastContainerLineEndIndex,
                        line3EndIndex
                    )
                }
            }
        })
    }

    /**
     * Shows history[0 until line2EndIndex] followed by a selected toggle whose click collapses
     * back through buildCollapsedTags with both indexes unchanged; no line-count check follows
     * here.
     */
    private fun printLine(line1EndIndex: Int, line2EndIndex: Int) {
        tagViews.clear()
        // line2EndIndex must not exceed history.size, or history[index] throws.
        for (index in 0 until line2EndIndex) {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.adapter_history, mBinding.tagLayout, false)
            val tvTag = inflate.findViewById<ShapeTextView>(R.id.tv_tag)
            val ivDelete = inflate.findViewById<ImageView>(R.id.iv_delete)
            ivDelete.setOnClickListener(ViewClick.Listener {
                deleteItem?.invoke(history[index])
            })
            tvTag.text = history[index].key
            tvTag.setOnClickListener(ViewClick.Listener {
                search?.invoke(history[index].key)
            })
            tagViews.add(inflate)
        }
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.item_search_history_img, mBinding.tagLayout, false) as FrameLayout
        inflate.isSelected = true
        inflate.setOnClickListener {
            expanded = false
            buildCollapsedTags(line1EndIndex, line2EndIndex)
        }
        tagViews.add(inflate)
        mBinding.tagLayout.setChildren(tagViews)

    }
}
