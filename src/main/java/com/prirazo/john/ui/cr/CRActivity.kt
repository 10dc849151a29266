/*
 * Hosts the five steps of creating or editing a role: cover and name, introduction and
 * character, description, scenario, photos. The steps share the activity-scoped
 * CreateRoleViewModel, built from the "cache_id" extra, and this activity shows the fragment of
 * its current step in the container whenever stepCountFlow changes. Opened from the preview with
 * "is_edit" it starts at the given "step" in edit mode (isDirty), where back just closes the
 * screen; a new role asks through LeaveConfirmDialog before leaving. Keyboard changes go to the
 * steps through saveEventsFlow as (keyboard height, shown). A submitted role (FinishEvent) closes
 * it with its preview.
 */
package com.prirazo.john.ui.cr

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.ui.InAppNotifyActivity
import app.bus.observeEvent
import app.coroutine.launchSafety
import app.createrole.CrFragment5
import app.createrole.CreateRoleFragment
import app.createrole.CreateRoleOneFragment
import app.createrole.CreateRoleThreeFragment
import app.createrole.CreateRoleTwoFragment
import app.createrole.CreateRoleViewModel
import app.createrole.LeaveConfirmDialog
import app.dialog.showCommonAlert
import app.image.EdgeToEdgeUtil
import com.prirazo.john.databinding.ActivityCrBinding
import kotlinx.coroutines.flow.collectLatest
import util.FinishEvent

class CRActivity : InAppNotifyActivity<ActivityCrBinding>() {

    val viewModel by viewModels<CreateRoleViewModel> {
        viewModelFactory { initializer<CreateRoleViewModel>(CRViewModelInitializer(this@CRActivity)) }
    }

    override fun initViews() {
        viewModel.isDirty = intent.getBooleanExtra("is_edit", false)
        viewModel.stepCountFlow.value = intent.getIntExtra("step", 0).coerceIn(0, 4)
        onBackPressedDispatcher.addCallback(this) {
            if (viewModel.isDirty) finish() else showCommonAlert(LeaveConfirmDialog(this@CRActivity))
        }
        with(EdgeToEdgeUtil) {
            setupInsetsListener { _, insets ->
                val ime = WindowInsetsCompat.Type.ime()
                viewModel.saveEventsFlow.tryEmit(insets.getInsets(ime).bottom to insets.isVisible(ime))
                insets
            }
        }
        lifecycleScope.launchSafety {
            viewModel.stepCountFlow.collectLatest { step ->
                supportFragmentManager.beginTransaction()
                    .replace(binding.container.id, stepFragment(step))
                    .commitAllowingStateLoss()
            }
        }
        lifecycleScope.launchSafety { observeEvent(FinishEvent::class.java).collectLatest { finish() } }
    }

    private fun stepFragment(step: Int): Fragment = when (step) {
        0 -> CreateRoleOneFragment()
        1 -> CreateRoleTwoFragment()
        2 -> CreateRoleThreeFragment()
        3 -> CreateRoleFragment()
        else -> CrFragment5()
    }
}
