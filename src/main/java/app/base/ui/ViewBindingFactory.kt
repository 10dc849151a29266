/*
 * Contract for turning a LayoutInflater into a binding; ViewBindingActivity calls inflate2 once,
 * lazily.
 */
package app.base.ui

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding 创建工厂接口
 *
 * 职责单一：只负责 inflate，不负责其他
 *
 */
interface ViewBindingFactory<VB : ViewBinding> {
    fun inflate2(inflater: LayoutInflater): VB
}
