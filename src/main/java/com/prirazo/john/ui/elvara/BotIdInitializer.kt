/*
 * Builds a RobotDetailViewModel for a RobotListFragment from its bot_id argument; the
 * CreationExtras are never read.
 */
package com.prirazo.john.ui.elvara

import androidx.lifecycle.viewmodel.CreationExtras
import app.robot.vm.RobotDetailViewModel

/**
 * @desc：初始化viewModel，用 fragment 参数中的 bot_id 创建 viewModel
 */
class BotIdInitializer(private val fragment: RobotListFragment) :
    (CreationExtras) -> RobotDetailViewModel {
    /**
     * A fragment without arguments or without bot_id gets id 0.
     */
    override fun invoke(extras: CreationExtras): RobotDetailViewModel {
        //返回创建好的 viewModel
        return RobotDetailViewModel(fragment.arguments?.getInt("bot_id", 0) ?: 0)
    }
}
