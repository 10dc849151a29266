/*
 * Shows an invite code and its rules text, with buttons that copy the code, copy the invite
 * content or share that content. Both values come from the launching intent's "code" and "content"
 * extras, and each button checks its value before using it.
 */
package com.prirazo.john.ui.mine

import android.graphics.Color
import app.base.ui.InAppNotifyActivity
import app.click.ClickableUtil
import app.click.ClickableUtil.click
import app.util.copyToClipboard
import com.prirazo.john.databinding.ActivityInviteBinding
import com.soleman.boylove.R
import app.helper.TaskCenterHelper
import app.image.SubHelper
import app.image.SubHelper.setAnnotatedText
import app.image.ToastUtil

class InviteActivity : InAppNotifyActivity<ActivityInviteBinding>() {
    override fun initViews() {

        ClickableUtil.clickAnim(binding.ivBack)
        binding.ivBack.click {
            finish()
        }
        // Text under the "action" annotation in the rules string gets the given span style and
        // color.
        SubHelper.setAnnotatedText(
            binding.tvRules,
            getText(R.string.invite_rules),
            mapOf(
                "action" to SubHelper.AnnotStyle(
                    2,
                    Color.parseColor("#EB4DE1")
                )
            )
        )

        // A missing extra becomes an empty string, which every button treats as blank and answers
        // with a failed-config toast instead of copying or sharing.
        val code = intent.getStringExtra("code") ?: ""
        val content = intent.getStringExtra("content") ?: ""
        binding.tvCode.setText(code)
        binding.btnCopyContent.click {
            if (content.isBlank()) {
                ToastUtil.showText(getString(R.string.fetch_config_failed))
                return@click
            }
            content.copyToClipboard()
        }

        binding.btnCopyCode.click {
            if (code.isBlank()) {
                ToastUtil.showText(getString(R.string.fetch_config_failed))
                return@click
            }
            code.copyToClipboard()
        }

        binding.btnShare.click {
            if (content.isBlank()) {
                ToastUtil.showText(getString(R.string.fetch_config_failed))
                return@click
            }
            TaskCenterHelper.shareText(content)
        }
    }
}
