/*
 * Shared do-nothing callback used when sendGift receives no onSuccess.
 */
package app.robot.vm

/** Default no-op callback for [RobotGiftViewModel.sendGift]. */
internal object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
