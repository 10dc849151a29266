/*
 * Edits a bot's persona: its name, its gender and, when no relation was passed in, a free
 * description. Setup reads the bot id and relation from the launching intent and shows either the
 * relation label or the description editor. It then loads the stored profile asynchronously and
 * fills the name, both gender radio groups and the description. Save reads the current fields and
 * hands them to a coroutine launched on the activity's lifecycle scope.
 */
package com.prirazo.john.ui.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import base.BaseJohnActivity
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.ActivityPersonaBinding
import app.util.CoroutineLauncher
import app.chat2.PersonaInsetsListener
import app.chat2.PersonaMaleFemaleChangeListener
import app.chat2.PersonaSaveCoroutine
import app.chat2.PersonaTextGenderChangeListener
import app.click.prepare
import app.click.setOnClick

class PersonaActivity : BaseJohnActivity<ActivityPersonaBinding>() {
    /**
     * A missing extra gives bot id 0, which is still used to load the profile.
     */
    val botId: Int by lazy { intent.getIntExtra("bot_id", 0) }
    private val relation: String? by lazy { intent.getStringExtra("relation") }

    override fun initializeViews() {
        binding.back.prepare()
        // The relation label and the description editor are never shown together; a null or blank
        // relation shows the description instead.
        binding.tvRelation.setVisibility(if (relation.isNullOrBlank()) View.GONE else View.VISIBLE)
        binding.tvRelationTitle.setVisibility(if (relation.isNullOrBlank()) View.GONE else View.VISIBLE)
        binding.tvRelation.text = relation
        binding.etDesc.setVisibility(if (relation.isNullOrBlank()) View.VISIBLE else View.GONE)
        binding.tvDescTitle.setVisibility(if (relation.isNullOrBlank()) View.VISIBLE else View.GONE)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, PersonaInsetsListener(this))
        // Shows the current name length against the 40 character limit
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvNameCount.text = "${s?.length ?: 0}/40"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.rgGender.setOnCheckedChangeListener(PersonaMaleFemaleChangeListener(this))
        binding.rgGenderText.setOnCheckedChangeListener(PersonaTextGenderChangeListener(this))
        binding.back.setOnClick { finish() }
        RobotRepositoryImpl.observeProfile(lifecycleScope, botId) { profile ->
            binding.etName.setText(profile.chatName)
            // Both gender groups are checked together so they stay in step; any value other than 1
            // or 2 selects the Other buttons.
            when (profile.chatGender) {
                1 -> {
                    binding.rbMale.isChecked = true
                    binding.rbMaleText.isChecked = true
                }
                2 -> {
                    binding.rbFemale.isChecked = true
                    binding.rbFemaleText.isChecked = true
                }
                else -> {
                    binding.rbOther.isChecked = true
                    binding.rbOtherText.isChecked = true
                }
            }
            binding.etDesc.setText(profile.chatDec)
        }
        binding.btnSave.setOnClick {
            // Only the first gender group is read; if neither male nor female is checked, the
            // gender is 0.
            val gender = if (binding.rbMale.isChecked) 1 else if (binding.rbFemale.isChecked) 2 else 0
            // Input that is empty or only whitespace becomes null, so "   " is saved as no name.
            val chatName = binding.etName.text?.toString()?.trim()?.takeIf { !it.isBlank() }
            // The description is only editable when no relation was passed in
            val chatDec = if (relation.isNullOrBlank()) {
                binding.etDesc.text?.toString()?.trim()?.takeIf { !it.isBlank() }
            } else {
                null
            }
            CoroutineLauncher.launch(lifecycleScope) {
                PersonaSaveCoroutine(this@PersonaActivity, gender, chatName, chatDec).save()
            }
        }
    }
}
