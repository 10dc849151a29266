/*
 * Delegates the collection change for botId to handleRobotCollection.
 */
package app.robot.vm

import app.robot.handleRobotCollection

suspend fun RobotDetailViewModel.RobotToggleCollectionCoroutine() {
    handleRobotCollection(botId)
}
