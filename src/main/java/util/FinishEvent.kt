/*
 * Event on FlowBus asking the create-role preview screen to close.
 */
package util

object FinishEvent
