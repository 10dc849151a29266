/*
 * Emits the current partner to roleListFlow, and any type other than RoleListData makes the cast
 * throw.
 */
package app.robot.vm

import app.robot.getCurrentPartner
import com.prirazo.john.bean.RoleListData

suspend fun CpViewModel.loadPartnerInfo() {
    val partner = getCurrentPartner() as RoleListData
    roleListFlow.emit(partner)
}
