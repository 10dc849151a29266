/*
 * Syncs the period settings with the server. On creation it pulls the server config, merges it
 * into AppPrefs and publishes the stored result, and updateConfig pushes edited settings back.
 */
package app.mine.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.UserApiClient
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.util.CoroutineLauncher
import com.prirazo.john.bean.PeriodConfig
import kotlinx.coroutines.flow.MutableSharedFlow

class PeriodViewModel : ViewModel() {

    /**
     * A replay of 1 hands late collectors the latest config, and the extra buffer lets emit
     * proceed without waiting for slow collectors.
     */
    private val _configFlow = MutableSharedFlow<PeriodConfig>(1, extraBufferCapacity = 4)

    val configSharedFlow = _configFlow

    init {
        viewModelScope.launchSafety {
            val periodConfig = UserApiClient.api.getPeriodSettingInfo(emptyMap())
            val current = AppPrefs.periodConfig
            // The server config replaces the local one, except for the locally tracked end date
            AppPrefs.periodConfig =
                periodConfig.copy(
                    id = periodConfig.id,
                    lastPeriodDate = periodConfig.lastPeriodDate,
                    periodDays = periodConfig.periodDays,
                    durationDays = periodConfig.durationDays,
                    remindOn = periodConfig.remindOn,
                    lastEndDate = current.lastEndDate
                )
            // Emits the config re-read from AppPrefs, so observers see the merged value, including
            // the local lastEndDate.
            _configFlow.emit(AppPrefs.periodConfig)
        }.addCancelHandler { it.printStackTrace() }
    }

    /**
     * Sends only periodDays, durationDays and remindOn. Neither AppPrefs nor configSharedFlow is
     * updated here.
     */
    suspend fun updateConfig(config: PeriodConfig) {
        CoroutineLauncher.run(10) {
            UserApiClient.api.setPeriodConfig(
                mapOf(
                    "period_days" to config.periodDays,
                    "duration_days" to config.durationDays,
                    "reminder_on" to config.remindOn
                )
            )
        }
    }
}
