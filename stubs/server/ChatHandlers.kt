/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the ChatApi handlers
 * and the chat stream. A sent message (streamed through bot/chat_new or girl/voice/chat, or
 * answered at once by chat/sendMessage) is stored with a reply composed from that message and the
 * character (name, personality, scenario, the user's name), never a fixed text; a refresh
 * (bot/chat_stream_refresh) composes another reply to the same question. History, the last
 * message, scenes (unlocking costs gems), greetings and card/voice requests read the same store;
 * a message past the free ones and a regenerated reply cost the character's price (point); a paid
 * bubble style costs gems once; uploaded backgrounds (VIP only) are kept per character.
 */
package stubs.server

import kotlin.math.abs
import stubs.server.StandInState as S

object ChatHandlers {
    const val CARD_COST = 10
    const val TTS_COST_ONE_CHAR = 0.1f
    const val BUBBLE_COST = 10

    fun empty(c: Call): Any = emptyMap<String, Any>()

    fun list(c: Call): Any = emptyList<Any>()

    /** A CacheMessage. */
    fun messageItem(m: Message): Map<String, Any?> = mapOf(
        "id" to m.id, "user_id" to m.userId, "bot_id" to m.botId, "question" to m.question, "reply" to m.reply,
        "type" to 0, "unlock" to true, "point" to 0, "scenario_id" to m.scenarioId, "question_audio_url" to m.audioUrl,
        "reply_audio_url" to "", "card_id" to 0,
    )

    private fun botId(c: Call): Int = S.character(c.int("bot_id") ?: c.int("role_id")).id

    private fun freeNum(u: User, botId: Int) = maxOf(0, S.FREE_MESSAGES - S.history(u, botId).count { it.question.isNotEmpty() })

    /** The reply: a gesture, the user's words answered in the character's way, and a nod to the scene. */
    fun compose(ch: Character, question: String, u: User, variant: Int): String {
        val said = question.trim().replace(Regex("\\s+"), " ")
        val seed = abs(said.hashCode() + variant * 7919)
        val traits = ch.personality.split(',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }.ifEmpty { listOf("curious") }
        val trait = traits[seed % traits.size]
        val pron = if (ch.gender == 1) "his" else "her"
        val gesture = listOf("smiles", "tilts $pron head", "laughs softly", "leans closer", "looks up")[seed % 5]
        val topic = said.split(' ').map { it.trim('?', '!', '.', ',', '"') }.lastOrNull { it.length > 3 }
        val quote = if (said.length > 60) said.take(57) + "..." else said
        val body = when {
            said.isEmpty() -> "I heard your voice, ${u.name}. Say it once more, slowly?"
            said.endsWith("?") -> "\"$quote\" Hmm. Being $trait, I'd answer with a question of my own, ${u.name}: what do you think?"
            variant % 2 == 1 -> "So you say \"$quote\". I'm a little $trait about it, ${u.name}, but go on."
            else -> "\"$quote\"... I'm glad you told me, ${u.name}. You know I'm $trait."
        }
        val more = topic?.let { " Tell me more about $it." } ?: ""
        return "*${ch.name} $gesture* $body$more (${ch.scenario.substringBefore('.').take(80)}.)"
    }

    /** Splits a reply into word-sized chunks, each keeping its leading space (the app trims the first chunk only). */
    private fun chunks(text: String): List<String> = Regex("\\s*\\S+").findAll(text).map { it.value }.toList()

    private fun send(c: Call, ch: Character, question: String, audioUrl: String): Message {
        val u = c.me
        if (freeNum(u, ch.id) == 0) S.charge(u, ch.point, 3)
        val m = Message(S.newId(), u.id, ch.id, question, "", c.int("scenario_id") ?: 0, System.currentTimeMillis(), 0, audioUrl)
        m.reply = compose(ch, question, u, 0)
        S.messages += m
        u.chatting[ch.id] = m.time
        return m
    }

    fun streamNew(c: Call): Any = chunks(send(c, S.character(c.int("bot_id")), c.str("q").orEmpty(), "").reply)

    fun streamVoice(c: Call): Any = chunks(send(c, S.character(c.int("role_id")), "", c.str("file_url").orEmpty()).reply)

    fun streamRefresh(c: Call): Any {
        val u = c.me
        val m = S.messages.firstOrNull { it.id == c.int("chat_id") && it.userId == u.id } ?: throw Fail(0, "No such message")
        S.charge(u, S.character(m.botId).point, 3)
        m.variant++
        m.reply = compose(S.character(m.botId), m.question, u, m.variant)
        return chunks(m.reply)
    }

    fun sendMessage(c: Call): Any {
        val u = c.me
        val ch = S.character(c.int("bot_id"))
        val m = send(c, ch, c.str("q").orEmpty(), if (c.int("audio_chat") == 1) c.str("file_url").orEmpty() else "")
        return mapOf("info" to messageItem(m), "list" to listOf(messageItem(m)), "surplus" to u.point,
            "free_num" to freeNum(u, ch.id), "intimacy_value" to S.history(u, ch.id).size, "can_get_image" to true)
    }

    /**
     * Pages back from last_id (or the newest), newest first, as the app's own cache reads. A chat
     * with nothing in it yet answers the scene's opening line under the negative id the app keeps
     * for it (no stored message: the app rewrites that row when the scene changes).
     */
    fun history(c: Call): Any {
        val ch = S.character(c.int("bot_id") ?: c.int("role_id"))
        val all = S.history(c.me, ch.id)
        val before = c.int("last_id") ?: c.int("id")
        if (all.isEmpty() && before == null) {
            val scene = ch.scenes.firstOrNull { it.id == c.int("scenario_id") } ?: ch.scenes.minByOrNull { it.sort }
            return listOf(messageItem(Message(-ch.id, c.me.id, ch.id, "", scene?.firstMessage ?: ch.firstMessage, scene?.id ?: 0, 0)))
        }
        val older = if (before == null || before <= 0) all else all.filter { it.id < before }
        return older.takeLast((c.int("size") ?: 20).coerceAtLeast(1)).reversed().map(::messageItem)
    }

    fun newCount(c: Call): Any {
        val after = c.int("last_id") ?: c.int("id") ?: return mapOf("num" to 0)
        return mapOf("num" to S.history(c.me, botId(c)).count { it.id > after })
    }

    fun lastMessage(c: Call): Any {
        val u = c.me
        val id = botId(c)
        val h = S.history(u, id)
        return mapOf("info" to h.lastOrNull()?.let(::messageItem), "message_list" to emptyList<Any>(),
            "surplus" to u.point, "free_num" to freeNum(u, id), "intimacy_value" to h.size, "can_get_image" to true)
    }

    /** The opening line of the chosen scene; stored once, when the chat is still empty (later: the first message). */
    fun greetings(c: Call): Any {
        val u = c.me
        val ch = S.character(c.int("bot_id"))
        val scene = ch.scenes.firstOrNull { it.id == c.int("scenario_id") }
        S.history(u, ch.id).firstOrNull()?.let { return messageItem(it) }
        val m = Message(S.newId(), u.id, ch.id, "", scene?.firstMessage ?: ch.firstMessage, scene?.id ?: 0, System.currentTimeMillis())
        S.messages += m
        return messageItem(m)
    }

    fun fetchGreeting(c: Call): Any? {
        val u = c.me
        val ch = S.characters.values.firstOrNull { it.ownerId == 0 && it.id !in u.chatting } ?: return null
        val role = mapOf("avatar" to ch.avatar, "name" to ch.name, "show_id" to ch.id)
        return mapOf("can_chat" to true, "id" to ch.id.toString(), "point" to "0", "reason" to 0, "reply" to ch.firstMessage,
            "scenario_id" to (ch.scenes.minByOrNull { it.sort }?.id ?: 0), "role_info" to role) + role
    }

    fun scenes(c: Call): Any {
        val u = c.me
        val ch = S.character(c.int("bot_id"))
        return mapOf("scenario_list" to ch.scenes.map {
            mapOf("id" to it.id, "role_id" to ch.id.toString(), "relation" to it.relation, "scenario" to it.scenario,
                "first_message" to it.firstMessage, "point" to it.point, "sort" to it.sort, "type" to 0,
                "is_unlock" to (it.point == 0 || it.id in u.unlockedScenes))
        })
    }

    fun unlockScene(c: Call): Any {
        val u = c.me
        val scene = S.character(c.int("bot_id")).scenes.firstOrNull { it.id == c.int("scenario_id") } ?: throw Fail(0, "No such scene")
        if (scene.point > 0) S.chargeOnce(u, u.unlockedScenes, scene.id, scene.point, 23)
        return mapOf("surplus" to u.point)
    }

    /** A paid bubble style, by its resource name: charged once (system/conf's bubble_unlock_cost), then the user's. */
    fun unlockBubble(c: Call): Any {
        val u = c.me
        val name = c.str("bubble_name") ?: throw Fail(0, "No bubble")
        S.chargeOnce(u, u.unlockedBubbles, name, BUBBLE_COST, 28)
        return emptyMap<String, Any>()
    }

    /** The bubble in use: a free one or one the user has unlocked. */
    fun reportBubble(c: Call): Any {
        val name = c.str("bubble_name") ?: throw Fail(0, "No bubble")
        if (c.int("is_free") != 1 && name !in c.me.unlockedBubbles) throw Fail(0, "Bubble locked")
        c.me.bubble = name
        return emptyMap<String, Any>()
    }

    fun unlockedBubbles(c: Call): Any = c.me.unlockedBubbles.mapIndexed { i, n -> mapOf("id" to i + 1, "bubble_name" to n, "is_active" to if (n == c.me.bubble) 1 else 0) }

    /** The user's uploaded backgrounds for a character (VIP only); is_bg marks the one in use. */
    fun backgrounds(c: Call): Any = c.me.diyBackgrounds.filter { it["role_id"] == c.int("role_id") }
        .map { mapOf("diy_id" to it["diy_id"], "img_url" to it["img_url"], "is_bg" to if (c.me.backgrounds[c.int("role_id")] == it["img_url"]) 1 else 0) }

    fun uploadCards(c: Call): Any {
        val u = c.me
        if (u.vipLevel == 0) throw Fail(0, "VIP only")
        for (card in c.params["cards"] as? List<*> ?: emptyList<Any>()) {
            u.diyBackgrounds += mutableMapOf("diy_id" to S.newId(), "role_id" to (c.int("role_id") ?: 0), "img_url" to ((card as Map<*, *>)["url"]?.toString() ?: ""))
        }
        return emptyMap<String, Any>()
    }

    fun saveBackground(c: Call): Any {
        val u = c.me
        val diy = u.diyBackgrounds.firstOrNull { it["diy_id"] == c.int("diy_id") } ?: throw Fail(0, "No such background")
        u.backgrounds[c.int("role_id") ?: 0] = diy["img_url"].toString()
        return emptyMap<String, Any>()
    }

    fun removeDiyItems(c: Call): Any {
        val ids = (c.params["diy_ids"] as? List<*>).orEmpty().map { (it as Number).toInt() }
        c.me.diyBackgrounds.removeAll { it["diy_id"] in ids }
        return emptyMap<String, Any>()
    }

    fun botConfig(c: Call): Any = mapOf("free_num" to freeNum(c.me, botId(c)))

    fun reset(c: Call): Any {
        val u = c.me
        val id = botId(c)
        S.messages.removeAll { it.userId == u.id && it.botId == id }
        return emptyMap<String, Any>()
    }

    /** A picture of the character in the chat, for gems: the next card the user does not have yet. */
    fun requestCard(c: Call): Any {
        val u = c.me
        val ch = S.character(c.int("bot_id"))
        val card = ch.cards.firstOrNull { it.id !in u.unlockedCards } ?: ch.cards.firstOrNull() ?: throw Fail(0, "No pictures")
        S.charge(u, CARD_COST, 6)
        u.unlockedCards += card.id
        val m = Message(S.newId(), u.id, ch.id, "", card.url, c.int("scenario_id") ?: 0, System.currentTimeMillis())
        S.messages += m
        return mapOf("id" to card.id, "chat_id" to m.id, "payload" to CARD_COST, "unread" to true, "extras" to u.point)
    }

    private val QUOTED = Regex("[\u201c\u201d\"\u201e]([^\u201c\u201d\"\u201e]+)[\u201c\u201d\"\u201e]")

    /**
     * A voice rendering of a reply's quoted words: charged by tens of quoted characters times the
     * price of one, the audio file is served under voice/.
     */
    fun requestVoice(c: Call): Any {
        val u = c.me
        val m = S.messages.firstOrNull { it.id == c.int("chat_id") && it.userId == u.id } ?: throw Fail(0, "No such message")
        val tens = kotlin.math.ceil(QUOTED.findAll(m.reply).sumOf { it.groupValues[1].length } / 10f)
        S.charge(u, kotlin.math.ceil(tens * TTS_COST_ONE_CHAR).toInt(), 27)
        val seconds = (m.reply.length / 15f).coerceAtLeast(1f)
        return mapOf("audio_url" to "${S.baseUrl}voice/${m.id}.wav", "duration" to seconds, "text" to m.reply,
            "user_point" to u.point, "unit_price" to TTS_COST_ONE_CHAR.toString())
    }
}
