/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the BackgroundApi
 * handlers (and BackgroundRepository's task result). The character catalogue: tabs (one per role
 * tag), role lists filtered by tab, keyword search, hot keys, detail and cards of the seeded and
 * public user-made characters; card unlocks cost gems, and a free or unlocked card can become
 * the chat background with its character; deleteBot takes a character off the user's chatting
 * list.
 */
package stubs.server

import stubs.server.StandInState as S

object BackgroundHandlers {

    fun empty(c: Call): Any = emptyMap<String, Any>()

    private fun tagList(ch: Character) = ch.tags.map { t ->
        val id = (S.roleTags.firstOrNull { it.second == t }?.first ?: 0).toString()
        mapOf("id" to id, "tag_id" to id, "tag_name" to t, "name" to t)
    }

    private fun collected(ch: Character, u: User?) = u != null && ch.id in u.collects

    private fun owner(ch: Character) = mapOf("id" to ch.ownerId.toString(), "name" to (S.users.firstOrNull { it.id == ch.ownerId }?.name ?: "Stand-in"))

    /** A RoleListData. */
    fun roleItem(ch: Character, u: User?): Map<String, Any?> = mapOf(
        "id" to ch.id, "role_id" to ch.id, "name" to ch.name, "gender" to ch.gender, "personality" to ch.personality,
        "scenario" to ch.scenario, "first_message" to ch.firstMessage, "avatar" to mapOf("url" to ch.avatar),
        "avatar_detail" to ch.avatar, "background_img" to ch.avatar, "cover_image" to mapOf("url" to ch.avatar),
        "card_num" to ch.cards.size, "gift_num" to S.users.sumOf { us -> us.giftsSent.count { it.first == ch.id } },
        "collect_num" to S.users.count { ch.id in it.collects }, "is_collect" to collected(ch, u), "is_vip" to 0,
        "intimacy_value" to 0, "point" to ch.point, "show_id" to ch.id.toString(), "tag_list" to tagList(ch), "type" to 0,
        "user_id" to ch.ownerId, "user_info" to owner(ch),
    )

    /** A ChatListBean, with the user's last reply from this character. */
    fun chatListItem(ch: Character, u: User): Map<String, Any?> {
        val last = S.history(u, ch.id).lastOrNull()
        val info = u.chatInfo[ch.id].orEmpty()
        return mapOf(
            "id" to ch.id, "bot_id" to ch.id, "name" to ch.name, "gender" to ch.gender, "personality" to ch.personality,
            "scenario" to ch.scenario, "first_message" to ch.firstMessage, "description" to ch.description,
            "avatar" to mapOf("url" to ch.avatar), "avatar_detail" to ch.avatar, "background_img" to ch.avatar,
            "cover_image" to mapOf("url" to ch.avatar), "card_num" to ch.cards.size, "collect_num" to S.users.count { ch.id in it.collects },
            "is_collect" to (ch.id in u.collects), "point" to ch.point, "is_cp" to if (u.cpBotId == ch.id) 1 else 0,
            "chat_name" to (info["chat_name"]?.toString() ?: u.name), "chat_num" to S.history(u, ch.id).size,
            "last_chat_id" to (last?.id ?: 0), "last_reply" to (last?.reply ?: ch.firstMessage),
            "last_reply_time" to (last?.let { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(it.time)) } ?: ""),
            "last_reply_time_int" to ((last?.time ?: 0L) / 1000).toInt(), "search_tag" to ch.searchTag, "show_id" to ch.id,
            "status" to 1, "user_id" to ch.ownerId, "user_info" to owner(ch), "tag_list" to tagList(ch), "c_time" to ch.created,
        )
    }

    /** The ranking tab (sort_model 3, the app's top list): every character, most collected first. */
    private const val RANK_TAB = 900

    fun tabs(c: Call): Any = listOf(mapOf("id" to 0, "role_name" to "For you", "sort_model" to 0)) +
        S.roleTags.map { (id, n) -> mapOf("id" to id, "role_name" to n, "sort_model" to 0) } +
        mapOf("id" to RANK_TAB, "role_name" to "Top", "sort_model" to 3)

    /** fetchList / getRoleList: r_id is a tab id (0 or absent: every character). */
    fun roleList(c: Call): Any {
        val tag = S.roleTags.firstOrNull { it.first == c.int("r_id") }?.second
        val list = if (c.int("r_id") == RANK_TAB) S.visible(c.user).sortedByDescending { ch -> S.users.count { ch.id in it.collects } }
            else S.visible(c.user).filter { tag == null || tag in it.tags }
        return mapOf("list" to c.page(list).map { roleItem(it, c.user) })
    }

    fun search(c: Call): Any {
        // hot words and tag searches come with a leading "#"
        val key = c.str("keyword").orEmpty().trim().removePrefix("#")
        val list = S.visible(c.user).filter {
            key.isNotEmpty() && (it.name.contains(key, true) || it.personality.contains(key, true) || it.scenario.contains(key, true) || it.searchTag.contains(key, true))
        }
        return mapOf("list" to c.page(list).map { roleItem(it, c.user) })
    }

    fun hotKeys(c: Call): Any = mapOf("list" to S.hotKeys)

    fun botInfo(c: Call): Any {
        val ch = S.character(c.int("bot_id"))
        val u = c.user
        val info = u?.chatInfo?.get(ch.id).orEmpty()
        return mapOf(
            "id" to ch.id, "name" to ch.name, "avatar" to mapOf("url" to ch.avatar), "background_img" to (u?.backgrounds?.get(ch.id) ?: ch.avatar),
            "can_get_image" to true, "intimacy_value" to (u?.let { S.history(it, ch.id).size } ?: 0),
            "is_collect" to if (collected(ch, u)) 1 else 0, "card_num" to ch.cards.size, "collect_num" to S.users.count { ch.id in it.collects },
            "personality" to ch.personality, "point" to ch.point, "scenario" to ch.scenario,
            "default_scenario_id" to (ch.scenes.minByOrNull { it.sort }?.id ?: 0), "gender" to ch.gender,
            "user_info" to owner(ch), "tag_list" to tagList(ch), "chat_name" to (info["chat_name"]?.toString() ?: u?.name ?: ""),
            "chat_gender" to ((info["chat_gender"] as? Number)?.toInt() ?: 1), "chat_dec" to (info["chat_dec"]?.toString() ?: ""),
            "is_cp" to if (u?.cpBotId == ch.id) 1 else 0,
        )
    }

    private fun cardItem(card: Card, u: User?) = mapOf(
        "id" to card.id, "card_url" to card.url, "intimacy_value" to card.intimacy, "pro_intimacy_value" to card.intimacy,
        "point" to card.point, "is_unlock" to (card.point == 0 || (u != null && card.id in u.unlockedCards)),
    )

    private fun lockedCost(ch: Character, u: User?) = ch.cards.filter { it.point > 0 && (u == null || it.id !in u.unlockedCards) }.sumOf { it.point }

    /** fetchCards / getBotList: a BotListData. */
    fun botCards(c: Call): Any {
        val ch = S.character(c.int("bot_id"))
        val u = c.user
        return mapOf(
            "bot_info" to mapOf("id" to ch.id, "name" to ch.name, "avatar" to mapOf("url" to ch.avatar), "personality" to ch.personality,
                "gender" to ch.gender, "background_img" to ch.avatar, "all_card_num" to ch.cards.size, "point" to ch.point,
                "is_collect" to if (collected(ch, u)) 1 else 0, "unlock_all_need_point" to lockedCost(ch, u),
                "unlock_card_num" to ch.cards.count { cardItem(it, u)["is_unlock"] == true }, "user_info" to owner(ch), "tag_list" to tagList(ch)),
            "card_list" to c.page(ch.cards).map { cardItem(it, u) },
        )
    }

    fun roleDetail(c: Call): Any {
        val ch = S.character(c.int("bot_id"))
        val cost = lockedCost(ch, c.user)
        return mapOf("all_card_num" to ch.cards.size, "unlock_card_num" to ch.cards.count { cardItem(it, c.user)["is_unlock"] == true },
            "unlock_all_price" to cost, "unlock_all_old_price" to cost, "unlock_all_price_vip" to cost, "discount" to 1.0, "discount_vip" to 1.0)
    }

    fun unlockCard(c: Call): Any {
        val u = c.me
        val card = S.characters.values.flatMap { it.cards }.firstOrNull { it.id == c.int("card_id") } ?: throw Fail(0, "No such card")
        S.chargeOnce(u, u.unlockedCards, card.id, card.point, 6)
        return mapOf("surplus" to u.point)
    }

    /** A card the user may see (free or unlocked) becomes the chat background with this character. */
    fun applyCardBackground(c: Call): Any {
        val u = c.me
        val ch = S.character(c.int("bot_id"))
        val card = ch.cards.firstOrNull { it.id == c.int("card_id") } ?: throw Fail(0, "No such card")
        if (card.point > 0 && card.id !in u.unlockedCards) throw Fail(0, "Card locked")
        u.backgrounds[ch.id] = card.url
        return emptyMap<String, Any>()
    }

    fun unlockAll(c: Call): Any {
        val u = c.me
        val ch = S.character(c.int("bot_id"))
        S.charge(u, lockedCost(ch, u), 25)
        u.unlockedCards += ch.cards.map { it.id }
        return mapOf("surplus" to u.point)
    }

    fun momentList(c: Call): Any {
        val role = c.int("role_id") ?: c.int("bot_id")
        return c.page(TaskHandlers.moments(c.me).filter { role == null || it["role_id"] == role })
    }

    fun removeMoment(c: Call): Any {
        c.me.moments.removeAll { it["img_id"] == c.int("card_id") }
        return emptyMap<String, Any>()
    }

    fun duetContent(c: Call): Any = mapOf(
        "scenes" to listOf("Beach", "Cafe", "Snow").mapIndexed { i, n -> mapOf("id" to i + 1, "name" to n, "name_app" to n, "type" to 1, "img_url" to S.image("scene_$i"), "whole_url" to S.image("scene_$i")) },
        "poses" to listOf("Hug", "Selfie", "Walk").mapIndexed { i, n -> mapOf("id" to i + 1, "name" to n, "name_app" to n, "type" to 2, "img_url" to S.image("pose_$i"), "whole_url" to S.image("pose_$i")) },
    )

    fun deleteBot(c: Call): Any {
        // the chat list and the collected page both send this
        val id = c.int("bot_id")
        c.me.chatting.remove(id)
        c.me.collects.remove(id)
        return emptyMap<String, Any>()
    }

    /** An ongoing image task whose time has come is done. */
    private fun settle(u: User) = u.imageTasks.forEach { if (it["status"] == 0 && System.currentTimeMillis() >= it["done_at"] as Long) it["status"] = 1 }

    /** status: 1 done, 0 ongoing, -1 failed; none = all. */
    fun imageList(c: Call): Any {
        settle(c.me)
        val status = c.int("status")
        return c.page(c.me.imageTasks.filter { status == null || it["status"] == status }.map { it - "images" - "done_at" })
    }

    fun taskResult(c: Call): Any {
        settle(c.me)
        val t = c.me.imageTasks.firstOrNull { it["id"] == c.int("task_id") } ?: throw Fail(0, "No such task")
        return mapOf("aws_result" to if (t["status"] == 1) t["images"] else emptyList<String>())
    }

    private fun chips(vararg names: String) = names.map { mapOf("name_en" to it.replaceFirstChar(Char::uppercase), "prompt" to it) }

    /** A keyword card (CardOption); the same chips with NSFW on and off. */
    private fun option(id: Int, code: String, name: String, required: Int, vararg names: String) = mapOf("id" to id, "code" to code, "name_en" to name,
        "type" to 0, "status" to 1, "is_mul" to 1, "is_require" to required, "max_selected" to 2, "value" to emptyList<Any>(),
        "nsfw_on" to chips(*names), "nsfw_off" to chips(*names))

    private val keywordCards = listOf(
        option(1, "type_action", "Action", 1, "sitting", "walking", "reading"),
        option(2, "type_hair_color", "Hair color", 0, "black", "blonde", "silver"),
        option(3, "type_scenes", "Scene", 0, "beach", "cafe", "forest"),
    )

    private fun model(name: String, vararg styles: String) = mapOf("name" to name, "image" to S.image("model_$name"), "value" to name.lowercase(),
        "status" to 1, "weight" to "1", "style_list" to styles.map { mapOf("name" to it, "image" to S.image("style_$it"), "value" to it.lowercase(), "status" to 1) })

    /** The image form (CreateImage): the price per picture, the models and the keyword cards. */
    fun createImage(c: Call): Any = mapOf("cost" to TaskHandlers.IMAGE_COST,
        "model_list" to mapOf("real" to listOf(model("Photo", "Soft", "Film")), "cartoon" to listOf(model("Anime", "Cel", "Pastel"))),
        "param_list" to mapOf("nsfw_on" to keywordCards, "nsfw_off" to keywordCards))

    /** The AI writer's keyword cards (CardParam.param_list). */
    fun cardParam(c: Call): Any = mapOf("param_list" to keywordCards)
}
