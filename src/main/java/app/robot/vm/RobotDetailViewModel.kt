/*
 * Holds one bot's state that this package's extension coroutines fill: detail flow, latest detail
 * and fetched scenes.
 */
package app.robot.vm

import app.base.ui.BaseViewModel
import com.prirazo.john.bean.RoleDetail
import kotlinx.coroutines.flow.MutableSharedFlow

class RobotDetailViewModel(val botId: Int = 0) : BaseViewModel() {

    val detailFlow = MutableSharedFlow<RoleDetail>(replay = 1, extraBufferCapacity = 5)

    var roleDetail: RoleDetail? = null

    val scenes = mutableListOf<Any>()

}
