/*
 * Holds the notice screen's partner and reminder config as shared flows and loads or saves the
 * config over the API. Fetching stores the config in a field and then emits it; saving meals
 * refetches only when the server returns true.
 */
package app.velvelin

import androidx.lifecycle.viewModelScope
import app.api.GirlApiClient
import app.base.ui.BaseViewModel
import app.coroutine.launchTask
import com.prirazo.john.bean.NotificationConfig
import com.prirazo.john.bean.RoleListData
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 通知提醒页面 ViewModel
 */
class NoticeViewModel : BaseViewModel() {

    /**
     * One replayed value plus a buffer of five, so a collector that starts late still gets the
     * latest item.
     */
    val partnerFlow = MutableSharedFlow<RoleListData>(1, 5)
    val configFlow = MutableSharedFlow<NotificationConfig>(1, 5)
    var config: NotificationConfig? = null

    fun fetchNoticeList() {
        viewModelScope.launchTask {
            val partner = GirlApiClient.api.getReminderInfo()
            config = partner
            configFlow.emit(partner)
        }
    }

    /**
     * 更新用餐提醒配置
     */
    fun updateMealConfig(
        isChecked: Boolean,
        breakfast: String,
        lunch: String,
        dinner: String,
        onNext: () -> Unit
    ) {
        viewModelScope.launchTask {
            val state = GirlApiClient.api.setVelveLin(
                mapOf(
                    "meal_enabled" to if (isChecked) 1 else 0,
                    "breakfast_time" to breakfast,
                    "lunch_time" to lunch,
                    "dinner_time" to dinner
                )
            )
            // onNext runs before the refresh and whatever the result.
            onNext()

            if (state) {
                fetchNoticeList()
            }
        }
    }

    /**
     * 更新生日提醒开关
     */
    fun updateBirthdayConfig(isChecked: Boolean, onNext: () -> Unit) {
        viewModelScope.launchTask { BirthdayConfigUpdate(isChecked, onNext, this@NoticeViewModel).update() }
    }

    /**
     * 更新睡眠提醒开关
     */
    fun updateSleepConfig(isChecked: Boolean, onNext: () -> Unit) {
        viewModelScope.launchTask { SleepConfigUpdate(isChecked, onNext, this@NoticeViewModel).update() }
    }
}
