/*
 * Event on FlowBus by which the main screen asks for the first-login greeting.
 */
package core

object GreetingRequestEvent
