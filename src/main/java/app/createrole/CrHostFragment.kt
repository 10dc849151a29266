/*
 * The smart-create dialog shown over CreateRoleTwoFragment while the activity-scoped view model's
 * smartCreate runs. It cannot be cancelled by back or outside taps; either button closes it, and
 * it closes itself on the first smart-create outcome, which CreateRoleTwoFragment turns into the
 * preview or the error alert. roleSetupAction is the callback its owner installs for the setup
 * actions below.
 */
package app.createrole

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.coroutine.launchSafety
import com.prirazo.john.bean.Personality
import com.prirazo.john.databinding.DialogCreatePorgressBinding
import kotlinx.coroutines.flow.first

class CrHostFragment : BaseBindingDialogFragment<DialogCreatePorgressBinding>() {
    private val viewModel: CreateRoleViewModel by activityViewModels()

    var roleSetupAction: ((RoleSetupAction) -> Unit)? = null

    override fun initViews() {
        isCancelable = false
        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirm.setOnClickListener { dismissAllowingStateLoss() }
        viewLifecycleOwner.lifecycleScope.launchSafety {
            viewModel.smartCreateFlow.first()
            dismissAllowingStateLoss()
        }
    }
}

/** The setup actions a CrHostFragment reports to its owner through roleSetupAction. */
sealed class RoleSetupAction

class AddLlmAction(val intent: Intent, val toFragment: Fragment) : RoleSetupAction()

class AddUserNameAction(val intent: Intent, val toFragment: Fragment) : RoleSetupAction()

class AddNewAction(val person: Personality) : RoleSetupAction()

object CloseAction : RoleSetupAction()

object GoStoryAction : RoleSetupAction()

/**
 * Adds the fragment, with the intent's extras as its arguments, to the owner's parent fragment
 * manager (a dialog fragment shows itself as a dialog), and returns it.
 */
fun <T : Fragment> Context.startFragment(intent: Intent, fragment: T, owner: Fragment): T {
    fragment.arguments = intent.extras
    owner.parentFragmentManager.beginTransaction()
        .add(fragment, fragment.javaClass.simpleName)
        .commitAllowingStateLoss()
    return fragment
}

fun <T : Fragment> Fragment.startFragment(intent: Intent, fragment: T, owner: Fragment): T =
    requireContext().startFragment(intent, fragment, owner)

/** Pops the top entry of the fragment manager this fragment belongs to. */
fun Fragment.popBackStack() {
    parentFragmentManager.popBackStack()
}
