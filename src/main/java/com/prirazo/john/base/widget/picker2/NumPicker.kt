/*
 * A wheel picker listing the integers numStart through numEnd, rebuilt by populate when a bound
 * changes. The selection is stored as an offset, so position = selectedNum - numStart.
 */
package com.prirazo.john.base.widget.picker2

import android.content.Context
import android.util.AttributeSet
import java.util.ArrayList
import java.util.Calendar

class NumPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BasePicker(context, attrs) {
    var numStart: Int = 1900  // 起始数字
        set(value) {
            field = value
            // Read before populate, so it still indexes the old list and gives the number that was
            // shown before the change.
            val current = currentNum
            populate()
            selectedNum = current
        }
    var numEnd: Int = Calendar.getInstance().get(Calendar.YEAR)  // 结束数字
        set(value) {
            field = value
            // Only rebuilds the list; the selection is not re-applied here.
            populate()
        }
    var selectedNum: Int = 2025
        set(value) {
            field = value
            // With numStart 1900, selecting 2025 moves the wheel to position 125.
            setSelectedItemPosition(value - numStart)
        }

    init {
        populate()
        setSelectedItemPosition(selectedNum - numStart)
    }

    // 获取当前选中的数字
    val currentNum: Int
        get() = data!![currentItemPosition].toString().toInt()

    // 生成numStart~numEnd的数据
    fun populate() {
        val dataList = ArrayList<Int>()
        for (i in numStart..numEnd) {
            dataList.add(i)
        }
        super.setData(dataList)
    }

    // 数据由populate生成，禁止外部调用setData
    override fun setData(data: MutableList<*>) {
        throw UnsupportedOperationException("You can not invoke setData in WheelNumPicker")
    }
}
