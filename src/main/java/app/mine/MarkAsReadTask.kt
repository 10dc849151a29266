/*
 * Requests message details for messageId through the user API, sending one "id" entry.
 */
package app.mine

import app.api.UserApiClient

suspend fun markAsRead(messageId: Int) = UserApiClient.api.getMessageDetail(mapOf("id" to messageId))
