/*
 * Runs after a scene unlock request and brings SceneDialog's UI in line with it. The unlocked
 * scenario is marked unlocked and made the selection. The matching item among d, e, f and g is
 * rebound, and the shadow is moved onto it.
 */
package chat.dialog

import com.prirazo.john.bean.Scenario
import com.soleman.boylove.R

class UnlockSceneJob(val dialog: SceneDialog, val scenario: Scenario) {

    suspend fun invoke() {
        dialog.viewModel.unlockScene(scenario.id)
        dialog.binding.c.apply {
            // If unlockScene throws, none of these UI changes run; c stays disabled when the scene
            // is already the current one.
            isEnabled = scenario.id != dialog.currentSceneId
        }
        scenario.isUnlock = true
        dialog.binding.c.text =
            dialog.getString(R.string.apply)
        dialog.selectedScenario = scenario
        // The first of d, e, f, g whose scenario id matches is rebound; if none match, nothing is
        // rebound.
        when (scenario.id) {
            dialog.binding.d.scenario?.id -> {
                dialog.binding.d.bind(
                    dialog.viewModel.userId,
                    scenario
                )
            }

            dialog.binding.e.scenario?.id -> {
                dialog.binding.e.bind(
                    dialog.viewModel.userId,
                    scenario
                )
            }

            dialog.binding.f.scenario?.id -> {
                dialog.binding.f.bind(
                    dialog.viewModel.userId,
                    scenario
                )
            }

            dialog.binding.g.scenario?.id -> {
                dialog.binding.g.bind(
                    dialog.viewModel.userId,
                    scenario
                )
            }
        }
        // selectedScenario was set above, so exactly the items holding the unlocked id show a
        // shadow, e.g. id 5 on e lights only e.
        dialog.binding.d.setShadowVisible(dialog.selectedScenario?.id == dialog.binding.d.scenario?.id)
        dialog.binding.e.setShadowVisible(dialog.selectedScenario?.id == dialog.binding.e.scenario?.id)
        dialog.binding.f.setShadowVisible(dialog.selectedScenario?.id == dialog.binding.f.scenario?.id)
        dialog.binding.g.setShadowVisible(dialog.selectedScenario?.id == dialog.binding.g.scenario?.id)
    }
}
