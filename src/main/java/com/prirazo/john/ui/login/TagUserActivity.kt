/*
 * Interest-tag picker that follows the profile setup. LoadUserTagsJob fills tagList from the
 * server and hands it to the adapter; a tap on a tag adds it to or removes it from tags, and
 * submit sends the chosen ids through SubmitTagsCoroutine, which opens MainActivity. Skip opens
 * MainActivity without sending anything.
 */
package com.prirazo.john.ui.login

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseListAdapter
import app.base.ui.InAppNotifyActivity
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.login.callbacks.LoadUserTagsJob
import app.login.callbacks.UserTagOrDialogLambda
import com.dornetra.chat_base.data.UserTag
import com.prirazo.john.databinding.ActivityTagUserBinding
import com.prirazo.john.databinding.AdapterCardTagBinding
import com.prirazo.john.ui.MainActivity
import com.soleman.boylove.R

class TagUserActivity : InAppNotifyActivity<ActivityTagUserBinding>() {

    /** Every tag the server offers. */
    val tagList = ArrayList<UserTag>()

    /** The tags the user has chosen, in the order of choosing. */
    val tags = ArrayList<UserTag>()

    val adapter = lazy { TagAdapter() }

    inner class TagAdapter : BaseListAdapter<UserTag, AdapterCardTagBinding>() {
        override fun bindItem(holder: BindingViewHolder, item: UserTag?, binding: AdapterCardTagBinding, position: Int) {
            item ?: return
            binding.tvTag.text = item.tagName
            binding.root.isSelected = tags.any { UserTagOrDialogLambda(item, 0).invoke(it) == true }
            binding.tvTag.isSelected = binding.root.isSelected
        }
    }

    private fun toggleTag(tag: UserTag, position: Int) {
        val match = UserTagOrDialogLambda(tag, 0)
        if (!tags.removeAll { match.invoke(it) == true }) {
            tags.add(tag)
        }
        adapter.value.notifyItemChanged(position)
        binding.btnSubmit.isSelected = tags.isNotEmpty()
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter.value
        adapter.value.itemAction = { data, position -> toggleTag(data as UserTag, position) }

        binding.btnSubmit.setOnClickListener {
            if (tags.isEmpty()) {
                ToastUtil.showToast(R.string.select_tag_tip)
                return@setOnClickListener
            }
            showLoading()
            lifecycleScope.launchSafety { SubmitTagsCoroutine(this@TagUserActivity) }
                .invokeOnCompletion { runOnUiThread { hideLoading() } }
        }
        binding.tvSkip.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).putExtras(bundleOf()))
            finish()
        }

        lifecycleScope.launchSafety { LoadUserTagsJob(this@TagUserActivity).run() }
    }
}
