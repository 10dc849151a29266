/*
 * Scrolls one of DuetShotActivity's scene lists to a scene. scrollTop picks the top adapter and
 * list, otherwise the bottom ones; the position comes from that adapter's positionOf.
 */
package app.elvara.callbacks

import com.prirazo.john.bean.DuetShotScene
import com.prirazo.john.ui.elvara.DuetShotActivity

class DuetShotScrollAction(private val activity: DuetShotActivity, private val scrollTop:Boolean):(DuetShotScene)->Unit {
    override fun invoke(it: DuetShotScene) {
        if (scrollTop){
            val index = activity.sceneAdapter.indexOfScene(it)
            activity.binding.rvTopScene.scrollToPosition(index)
        }else{
            val index = activity.poseAdapter.indexOfScene(it)
            activity.binding.rvBottomScene.scrollToPosition(index)
        }
    }
}
