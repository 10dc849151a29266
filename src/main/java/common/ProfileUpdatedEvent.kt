/*
 * Event on FlowBus: a robot's profile was changed (for example its partner was removed).
 */
package common

object ProfileUpdatedEvent
