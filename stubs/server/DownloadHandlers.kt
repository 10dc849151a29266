/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the DownloadApiClient
 * handlers. Exporting a chat costs gems and is done at once: the task points at
 * files/<task>.txt, the user's conversation with that character as text, which the server
 * serves (with voice/<message>.wav, a silent clip as long as ChatHandlers.requestVoice says).
 */
package stubs.server

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import stubs.server.StandInState as S

object DownloadHandlers {
    const val COST = 10

    fun submit(c: Call): Any {
        val u = c.me
        val ch = S.character(c.int("role_id"))
        S.charge(u, COST, 22)
        val taskId = S.newId()
        val text = S.history(u, ch.id).joinToString("\n\n") { m ->
            listOfNotNull(m.question.takeIf { it.isNotEmpty() }?.let { "${u.name}: $it" }, "${ch.name}: ${m.reply}").joinToString("\n")
        }
        u.downloads.add(0, mutableMapOf("task_id" to taskId, "user_id" to u.id, "role_id" to ch.id.toString(), "status" to 1,
            "type" to (c.str("type") ?: "0"), "result_url" to "${S.baseUrl}files/$taskId.txt", "text" to text,
            "role_name" to ch.name, "avatar" to ch.avatar, "c_time" to S.now()))
        return mapOf("task_id" to taskId)
    }

    fun task(c: Call): Any? = c.me.downloads.firstOrNull { it["task_id"] == c.int("task_id") }?.let { it - "text" - "role_name" - "avatar" - "c_time" }

    /** The list rows carry the task id as "id" too (ChatDownLoad reads "id"). */
    fun page(c: Call): Any = c.page(c.me.downloads).map { it - "text" + ("id" to it["task_id"]) }

    /** files/<task>.txt and voice/<message>.wav, or null. */
    fun file(path: String): ByteArray? {
        // the recharge event's animation (RechargeEventHelper takes only a Lottie .json/.zip): an empty one
        if (path.startsWith("anim/")) return """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}""".toByteArray()
        val id = path.substringAfter('/').substringBefore('.').toIntOrNull() ?: return null
        if (path.startsWith("files/")) {
            return S.users.flatMap { it.downloads }.firstOrNull { it["task_id"] == id }?.get("text")?.toString()?.toByteArray()
        }
        if (path.startsWith("voice/")) {
            val m = S.messages.firstOrNull { it.id == id } ?: return null
            return silentWav(((m.reply.length / 15f).coerceAtLeast(1f) * 8000).toInt())
        }
        return null
    }

    /** 8 kHz, 16-bit mono PCM of silence. */
    private fun silentWav(samples: Int): ByteArray {
        val data = samples * 2
        val head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        head.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        return ByteArrayOutputStream().apply { write(head.array()); write(ByteArray(data)) }.toByteArray()
    }
}
