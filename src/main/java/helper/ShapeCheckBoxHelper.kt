/*
 * Shape helper for the check box: the background follows the checked state the same way it
 * follows the enabled and selected states.
 */
package helper

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

open class ShapeCheckBoxHelper(context: Context, val checkBox: CompoundButton, attrs: AttributeSet?) :
    ShapeHelper(context, checkBox, attrs) {

    fun setChecked(checked: Boolean) {
        setSelected(checked)
    }
}
