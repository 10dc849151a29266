/*
 * Builds a RobotListViewModel from the bot_id argument of a RobotListFragment; the CreationExtras
 * are never read.
 */
package com.prirazo.john.ui.elvara

import androidx.lifecycle.viewmodel.CreationExtras
import app.robot.vm.RobotListViewModel

/**
 * @desc：初始化viewModel，用 fragment 参数中的 bot_id 创建 viewModel
 */
class BotRecordInitializer(private val fragment: RobotListFragment) :
    (CreationExtras) -> RobotListViewModel {
    /**
     * A fragment without arguments or without bot_id gets id 0.
     */
    override fun invoke(extras: CreationExtras): RobotListViewModel {
        //返回创建好的 viewModel
        return RobotListViewModel(fragment.arguments?.getInt("bot_id", 0) ?: 0)
    }
}
