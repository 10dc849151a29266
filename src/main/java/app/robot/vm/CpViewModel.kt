/*
 * Holds one role id and two shared flows, each buffering one extra value, into which its extension
 * coroutines emit.
 */
package app.robot.vm

import app.base.ui.BaseViewModel
import com.prirazo.john.bean.RoleListData
import kotlinx.coroutines.flow.MutableSharedFlow

class CpViewModel(val roleId: Int) : BaseViewModel() {

    val roleListFlow = MutableSharedFlow<RoleListData>(extraBufferCapacity = 1)
    val bindResultFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

}
