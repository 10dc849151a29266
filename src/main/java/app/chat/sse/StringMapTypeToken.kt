/*
 * Carries the Map<String, String?> type that ChatStreamRepository hands to Moshi for serializing
 * parameters.
 */
package app.chat.sse

import app.json.TypeReference

class StringMapTypeToken : TypeReference<Map<String, String?>>()
