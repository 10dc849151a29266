/*
 * Wraps a ViewPager2 child so that nested scrolling hands the gesture to an outer scrollable only
 * when the pager cannot use it. onFinishInflate locates the pager once. onInterceptTouchEvent
 * never intercepts for itself: it only toggles the parent's disallow-intercept flag on each DOWN
 * and MOVE, and releases it on UP and CANCEL.
 */
package com.prirazo.john.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    //判断是否允许父布局拦截 false不允许拦截 true允许拦截
    private val parentInterceptAllowed = true

    private var viewPager: ViewPager2? = null

    private var downX = 0
    private var downY = 0

    /**
     * Only the first direct ViewPager2 child is used. Without one, inflation fails, which is what
     * lets onInterceptTouchEvent use viewPager!! afterwards.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val count = childCount
        for (i in 0 until count) {
            val v = getChildAt(i)
            if (v is ViewPager2) {
                viewPager = v as ViewPager2
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With input disabled or only one page, nothing can be paged, so the parent keeps its
        // default interception.
        if (!viewPager!!.isUserInputEnabled) {
            return super.onInterceptTouchEvent(ev)
        }
        if (viewPager?.adapter != null) {
            if (viewPager?.adapter!!.itemCount <= 1) {
                return super.onInterceptTouchEvent(ev)
            }
        }
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            // With parentInterceptAllowed true this passes false, so each gesture starts with the
            // parent free to intercept.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                //当第一个手指触摸到屏幕也就是onTouch的ACTION_DOWN事件的时候就允许或则不允许父View对事件进行拦截Intercept
                parent.requestDisallowInterceptTouchEvent(!parentInterceptAllowed)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // Distances are raw pixel offsets from DOWN with no touch slop. When disX equals
                // disY, neither branch runs and the previous request stands.
                val disX = Math.abs(moveX - downX)
                val disY = Math.abs(moveY - downY)

                //获取viewpager2的滑动方向，1、垂直滑动。0、水平滑动
                if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    //内部的RecyclerView是垂直时的处理
                    if (viewPager?.adapter != null) {
                        val currentItem = viewPager?.currentItem//当前item
                        val itemCount = viewPager?.adapter!!.itemCount//数量
                        // Vertical example: on item 0, a finger moving from y 300 to 360 drags
                        // down past the first page, so the parent may take it. On a middle item
                        // the pager keeps it.
                        if (disY > disX) {
                            //当下滑顶部、上滑底部的时候则允许父View对事件进行拦截
                            if (currentItem == 0 && moveY - downY > 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else if (currentItem == itemCount - 1 && moveY - downY < 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        } else if (disX > disY) {
                            //水平滑动则不拦截
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                } else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    //内部的RecyclerView是水平时的处理
                    if (viewPager?.adapter != null) {
                        if (disX > disY) {
                            //水平滑动时，当滑动到第一页和最后一页的时候允许父View拦截，否则不允许父View拦截事件
                            val currentItem = viewPager?.currentItem
                            val itemCount = viewPager?.adapter!!.itemCount
                            // Horizontal example: with 5 items and currentItem 4, moving x from
                            // 400 to 330 is a leftward drag beyond the last page, so the parent
                            // may intercept. The same drag on item 2 disallows it.
                            if (currentItem == 0 && moveX - downX > 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else if (currentItem == itemCount - 1 && moveX - downX < 0) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        } else if (disY > disX) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        // Always returns the default result, so this container takes no events itself; only the
        // parent flag changes.
        return super.onInterceptTouchEvent(ev)
    }

    private var listener: Job? = null
    private val delayMillis = 3000L
    private val lazyHelper = CoroutineScope(Dispatchers.Main)

    private var pendingFlag = false

}
