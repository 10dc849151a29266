/*
 * Collects an issue report: the user picks one reason from a fixed set of id-tagged toggles,
 * enters detail text and may add an email address, then submits. The chosen reason is held in
 * selectedReasonId and reasonContent. The selected flag of binding.i serves as the form's
 * readiness gate, and both the detail watcher and the reason clicks update it. On submit, extras
 * from the launching intent are merged with the form values into a parameter map, which
 * IssueSubmitJob sends inside lifecycleScope, with failures routed to IssueSubmitFailureHandler.
 */
package com.prirazo.john.ui.mine

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.base.ui.InAppNotifyActivity
import com.prirazo.john.databinding.ActivityIssueBinding
import com.soleman.boylove.R
import app.click.prepare
import app.click.onClick
import app.click.withClick
import app.image.EdgeToEdgeUtil
import app.image.ToastUtil
import app.mine.IssueSubmitFailureHandler
import app.mine.IssueSubmitJob
import app.util.CoroutineLauncher
import app.coroutine.launchSafety
import util.RegexPatterns

class IssueActivity : InAppNotifyActivity<ActivityIssueBinding>() {

    /**
     * Pairs each clickable view with the numeric id sent as reason_id; lazy keeps binding from
     * being read until initViews first uses the list.
     */
    private val reasonButtons = lazy {
        listOf(
            Pair(1, binding.k),
            Pair(3, binding.m),
            Pair(8, binding.r),
            Pair(5, binding.o),
            Pair(7, binding.q),
            Pair(2, binding.l),
            Pair(4, binding.n),
            Pair(6, binding.p),
            Pair(10, binding.s)
        )
    }

    /**
     * -1 means no reason has been chosen yet; the readiness checks compare against it.
     */
    private var selectedReasonId: Int = -1
    private var reasonContent: String = ""

    override fun initViews() {
        binding.j.prepare()
        binding.b.withClick { onBackPressedDispatcher.onBackPressed() }

        // Keep the view above the navigation bar and the submit button while shown
        EdgeToEdgeUtil.setupInsetsListener(this) { statusTopDp, navigationBar ->
            binding.h.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // With a navigation bar, the margin is statusTopDp minus the bar height minus the
                // height of binding.i, so 2000, 126 and 150 give 1724. Without one it is a fixed
                // 10dp rounded to pixels, for example 28 at density 2.75.
                bottomMargin = if (navigationBar) {
                    val navigationBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        windowManager.currentWindowMetrics.windowInsets
                            .getInsets(WindowInsets.Type.navigationBars()).bottom
                    } else {
                        // Before API 30 the bar height comes from the platform dimen resource; an
                        // identifier of 0 means it was not found, so 0 is used.
                        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
                    }
                    statusTopDp - navigationBarHeight - binding.i.height
                } else (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
        }

        binding.f.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows a live length counter against a 500 limit; a null Editable counts as 0.
                binding.d.text = "${s?.length ?: 0}/500"
                // The form is ready only when detail text exists and a reason is selected, so
                // clearing the text turns readiness off again.
                binding.i.isSelected =
                    !s.isNullOrEmpty() && selectedReasonId != -1
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.e.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.c.text = "${s?.length ?: 0}/100"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        reasonButtons.value.forEach { (id, textView) ->
            textView.onClick {
                // Keeps the reasons mutually exclusive: only the clicked pair stays selected.
                reasonButtons.value.forEach {
                    it.second.isSelected = it.first == id
                }
                selectedReasonId = id
                reasonContent = textView.text.toString()
                // A reason is now set, so readiness depends only on the detail text being
                // non-empty; whitespace counts here even though it is trimmed on submit.
                binding.i.isSelected =
                    binding.f.text.toString().isNotEmpty()
            }
        }

        binding.i.onClick {

            val targetEmail = binding.e.text.toString().trim()

            // Email is optional: an empty field skips validation, while a non-empty one must match
            // the pattern or submission stops.
            if (targetEmail.isNotEmpty() && !RegexPatterns.EMAIL.matches(targetEmail.trim())) {
                ToastUtil.showText(getString(R.string.error_invalid_email))
                return@onClick
            }

            if (!binding.i.isSelected) {
                ToastUtil.showText(getString(R.string.feedback_form_incomplete))
            } else {
                // An absent or zero task_id gives type 1 and anything else gives type 3. Because
                // task_id is then read with default -1, an absent extra yields type 1 with task_id
                // -1.
                val type = if (intent.getIntExtra("task_id", 0) == 0) 1 else 3
                val reasonDetail = binding.f.text.toString().trim()
                val targetAddress = targetEmail
                val reasonId = selectedReasonId
                val reasonContent = reasonContent
                val taskId = intent.getIntExtra("task_id", -1)
                val botId = intent.getIntExtra("bot_id", -1)
                // linkedMapOf keeps the keys in the order listed.
                val params = linkedMapOf<String, Any>(
                    "type" to type,
                    "reason_content" to reasonContent,
                    "reason_id" to reasonId,
                    "bot_id" to botId,
                    "detail" to reasonDetail,
                    "task_id" to taskId,
                    "email" to targetAddress
                )
                // 提交
                lifecycleScope.launchSafety { IssueSubmitJob(params, this@IssueActivity).run() }
                    .addCancelHandler(IssueSubmitFailureHandler(this))
            }
        }

        binding.g.onClick {
            Intent(this, OrderIssueActivity::class.java).apply {
                // Starts the screen with an empty bundle, so it receives no extras from this one.
                putExtras(bundleOf())
                startActivity(this)
            }
        }
    }
}
