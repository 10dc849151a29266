/*
 * A wheel picker of the numbers numStart through numEnd (1 to 12 by default), each stored as text
 * from lpadLength with width 2. currentNum parses the selected text back to an Int, and the
 * selection is kept as the offset selectedNum - numStart.
 */
package com.prirazo.john.base.widget.picker2

import android.content.Context
import android.util.AttributeSet
import java.util.ArrayList
import util.lpadLength

class TextPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BasePicker(context, attrs) {
    var numStart: Int = 1  // 起始数字
        set(value) {
            field = value
            // Captured from the old list before populate, then re-applied against the new
            // numStart.
            val current = currentNum
            populate()
            selectedNum = current
        }
    var numEnd: Int = 12  // 结束数字
        set(value) {
            field = value
            populate()
        }
    var selectedNum: Int = 0
        set(value) {
            field = value
            setSelectedItemPosition(value - numStart)
        }

    init {
        populate()
        // Property initializers do not run the setters, so the list is built and the wheel
        // positioned here.
        setSelectedItemPosition(selectedNum - numStart)
    }

    // 获取当前选中的数字
    val currentNum: Int
        get() = data!![currentItemPosition].toString().toInt()

    // 生成numStart~numEnd的两位数字数据
    fun populate() {
        val dataList = ArrayList<String>()
        for (i in numStart..numEnd) {
            dataList.add(lpadLength(2, i.toString()))
        }
        super.setData(dataList)
    }

    // 数据由populate生成，禁止外部调用setData
    override fun setData(data: MutableList<*>) {
        throw UnsupportedOperationException("You can not invoke setData in WheelNumPicker")
    }
}
