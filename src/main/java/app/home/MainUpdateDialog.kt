/*
 * Shows an update prompt built from AppPrefs.appConfig and closes itself unless guidDetail.up is
 * 1. A nonzero mup hides the c view and blocks cancelling, so the b button is the only way out.
 */
package app.home

import android.content.Intent
import android.net.Uri
import androidx.core.view.isInvisible
import app.base.ui.BaseBindingDialogFragment
import app.helper.AppPrefs
import app.click.ClickListenerWrapper
import com.prirazo.john.databinding.DialogMainUpdateBinding
import com.soleman.boylove.R

class MainUpdateDialog : BaseBindingDialogFragment<DialogMainUpdateBinding>() {

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(false)


        val config = AppPrefs.appConfig
        val guidDetail = config?.guidDetail
        val updetail = guidDetail?.updetail
        // A missing mup counts as 0. For example, mup null or 0 leaves c visible and the dialog
        // cancelable, while mup 2 hides c and blocks cancelling.
        val mup = guidDetail?.mup ?: 0

        if (guidDetail == null || guidDetail.up != 1) {
            dismiss()
            return
        }


        // NO Show
        binding.c.isInvisible = mup != 0

        // Positive Button
        binding.b.text = updetail?.bt ?: getString(R.string.confirm)


        // Desc
        binding.d.text = updetail?.des ?: getString(R.string.upgrade_content)


        // Cancelable
        isCancelable = mup == 0

        // Click: NO
        binding.c.setOnClickListener(ClickListenerWrapper {
            dismissAllowingStateLoss()
        })

        // Click: Yes
        binding.b.setOnClickListener(ClickListenerWrapper {
            if (updetail?.ll.isNullOrEmpty()) {
                dismissAllowingStateLoss()
            } else {
                // If no app can open the link, startActivity throws; runCatching swallows the
                // error and the dialog stays open.
                runCatching {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(updetail?.ll)
                    }.let {
                        startActivity(it)
                    }
                }
            }
        })

    }

}
