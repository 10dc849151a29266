/*
 * Event on FlowBus posted when a conversation screen closes after fetching newer messages, so
 * chat lists can refresh their last message.
 */
package app.common

object ConversationUpdatedEvent
