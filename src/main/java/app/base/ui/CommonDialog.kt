/*
 * The app's common alert: a title, an optional message and a cancel and a confirm button, built
 * from DialogCommonBinding. Callers fill it through (CommonDialog) -> Unit builders. A button with
 * no text given keeps the layout's text; pressing either button closes the dialog and then runs
 * its callback (negativeCallback for cancel, positiveCallback for confirm) with this dialog.
 */
package app.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.prirazo.john.databinding.DialogCommonBinding

class CommonDialog(context: Context) : Dialog(context) {

    val binding: DialogCommonBinding = DialogCommonBinding.inflate(LayoutInflater.from(context))

    var positiveCallback: ((Dialog) -> Any?)? = null
    var negativeCallback: ((Dialog) -> Any?)? = null

    /**
     * 标题，为空时隐藏
     */
    var title: String? = null
        @JvmName("setTitleText")
        set(value) {
            field = value
            binding.title.text = value
            binding.title.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /**
     * 内容，为空时隐藏
     */
    var message: String? = null
        @JvmName("setMessageText")
        set(value) {
            field = value
            binding.message.text = value
            binding.message.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        title = null
        message = null
        binding.btnCancel.setOnClickListener {
            dismiss()
            negativeCallback?.invoke(this)
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
            positiveCallback?.invoke(this)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 宽度为屏幕的 80%
            setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun setTitle(title: CharSequence?) {
        this.title = title?.toString()
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setConfirmButton(text: String? = null, callback: ((Dialog) -> Any?)? = null) {
        if (text != null) binding.btnConfirm.text = text
        positiveCallback = callback
    }

    fun setCancelButton(text: String? = null, callback: ((Dialog) -> Any?)? = null) {
        if (text != null) binding.btnCancel.text = text
        negativeCallback = callback
    }

    fun onConfirm(callback: (Dialog) -> Any?) {
        positiveCallback = callback
    }
}
