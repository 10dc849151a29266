/*
 * A RecyclerView that keeps horizontal drags from its parent, except a drag past the first or last
 * item, which the parent may then intercept. onInterceptTouchEvent compares each event's x with
 * lastTouchX from the previous call to find the drag direction. It needs a LinearLayoutManager.
 * For example, with item 0 fully visible and lastTouchX at 100, a MOVE at x 120 sets left, so the
 * parent may intercept.
 */
package com.renvano.belova_base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView : RecyclerView {
    /**
     * Updated only in onInterceptTouchEvent, so events that go straight to onTouchEvent leave it
     * unchanged.
     */
    private var lastTouchX = 0f

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        //请求上一层控件不拦截触摸事件，由本列表处理滑动
        parent.requestDisallowInterceptTouchEvent(true)

        //判断当前列表是否滑到边缘
        //如果滑到第一项或者最后一项，则交给上一层控件处理
        val layoutManager = layoutManager as LinearLayoutManager?
        //第一个完整展示的条目是否为第一项
        val first = layoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
        //左滑事件：手指移动方向为从左向右：x坐标增大
        val left = first && e.action == MotionEvent.ACTION_MOVE && e.x > lastTouchX
        //最后一个完整展示的条目是否为最后一项
        val last = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        //右滑事件：手指移动方向为从右向左:x坐标减小
        val right = last && e.action == MotionEvent.ACTION_MOVE && e.x < lastTouchX


        //第一页的左滑事件或者最后一页的右滑事件不是由内部recyclerview来处理
        if (left || right) {
            //允许上一层控件拦截，让其自己响应滑动事件
            parent.requestDisallowInterceptTouchEvent(false)
        }

        //记录上一个x坐标点
        lastTouchX = e.x
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Sets the disallow flag again on every touch this list handles, so the edge exception applies
     * only to events that pass through onInterceptTouchEvent.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        //请求上一层控件不拦截触摸事件
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(e)
    }
}
