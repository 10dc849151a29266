/*
 * A wheel picker of the numbers 0 to 60 by default (61 items), each stored as text from lpadLength
 * with width 2, with currentNum parsing the selected text back to an Int. Changing numStart keeps
 * the selected number, while changing numEnd only rebuilds the list.
 */
package com.prirazo.john.base.widget.picker2

import android.content.Context
import android.util.AttributeSet
import java.util.ArrayList
import util.lpadLength

class TextPicker2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BasePicker(context, attrs) {
    var numStart: Int = 0  // 起始数字
        set(value) {
            field = value
            val current = currentNum
            populate()
            selectedNum = current
        }
    var numEnd: Int = 60  // 结束数字
        set(value) {
            field = value
            populate()
        }
    var selectedNum: Int = 0
        set(value) {
            field = value
            // With numStart 0 the position equals the number itself.
            setSelectedItemPosition(value - numStart)
        }

    init {
        populate()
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
        // Calls the base setData directly, because this class's own override always throws.
        super.setData(dataList)
    }

    // 数据由populate生成，禁止外部调用setData
    override fun setData(data: MutableList<*>) {
        throw UnsupportedOperationException("You can not invoke setData in WheelNumPicker")
    }
}
