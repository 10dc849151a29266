/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the UserApi handlers.
 * Login (guest by device id, or email + password) makes or finds a user and gives a new token;
 * u/info and u/update read and change that user; collections, the chatting list, gems (sign-in,
 * ad rewards, share codes), the inbox and the user's own characters (user/create_bot, my_bot,
 * my_bot_info) all work on StandInState. No call here grants VIP.
 */
package stubs.server

import stubs.server.StandInState as S

object UserHandlers {

    fun empty(c: Call): Any = emptyMap<String, Any>()

    fun userInfo(u: User): Map<String, Any?> = mapOf(
        "id" to u.id, "name" to u.name, "head_img" to u.headImg, "email" to u.email, "age" to u.age,
        "gender" to u.gender, "nsfw_status" to u.nsfw, "birthday_date" to u.birthday,
        "gender_pop_once" to u.genderPopOnce, "point" to u.point, "is_pay" to if (u.vipLevel > 0) 1 else 0, "vip_level" to u.vipLevel,
        "vip_expire_int" to u.vipExpire, "status" to 1, "fcm_tag" to emptyList<String>(),
        "bind_tag_list" to u.tagIds.map { id -> mapOf("tag_id" to id, "tag_name" to S.roleTags.first { it.first == id }.second) },
    )

    fun login(c: Call): Any {
        val email = c.str("email").orEmpty()
        val pwd = c.str("pwd").orEmpty()
        val deviceId = c.header["d-id"]?.toString().orEmpty()
        val u = if (c.str("platform") == "email") {
            if (email.isBlank() || pwd.isBlank()) throw Fail(0, "Enter email and password")
            val found = S.users.firstOrNull { it.email.equals(email, true) }
            if (found != null && found.pwd != pwd) throw Fail(0, "Wrong email or password")
            found ?: S.newUser(deviceId, email, pwd).also { it.name = email.substringBefore('@') }
        } else {
            S.users.firstOrNull { it.email.isEmpty() && it.deviceId == deviceId && deviceId.isNotEmpty() }
                ?: S.newUser(deviceId, "", "")
        }
        return mapOf("token" to S.issueToken(u), "user_id" to u.id)
    }

    fun names(c: Call): Any = mapOf("list" to S.names)

    fun info(c: Call): Any = userInfo(c.me)

    fun update(c: Call): Any {
        val u = c.me
        c.str("nick_name")?.takeIf { it.isNotBlank() }?.let { u.name = it }
        c.str("avatar_url")?.let { u.headImg = it }
        c.int("age")?.let { u.age = it }
        c.int("gender")?.let { u.gender = it }
        c.int("nsfw")?.let { u.nsfw = it }
        c.str("fcm_token")?.let { u.fcmToken = it }
        c.str("birthday_date")?.let { u.birthday = it }
        c.int("gender_pop_once")?.let { u.genderPopOnce = it }
        return userInfo(u)
    }

    fun setChatInfo(c: Call): Any {
        val botId = c.int("bot_id") ?: c.int("role_id") ?: throw Fail(0, "No character")
        c.me.chatInfo[botId] = c.params - "bot_id" - "role_id"
        return emptyMap<String, Any>()
    }

    fun messageList(c: Call): Any = mapOf("list" to c.page(c.me.inbox))

    fun messageDetail(c: Call): Any {
        val m = c.me.inbox.firstOrNull { it["id"] == c.int("id") } ?: throw Fail(0, "No such message")
        m["status"] = 1
        return m
    }

    fun deleteMessage(c: Call): Any {
        c.me.inbox.removeAll { it["id"] == c.int("id") }
        return emptyMap<String, Any>()
    }

    fun readAll(c: Call): Any {
        c.me.inbox.forEach { it["status"] = 1 }
        return emptyMap<String, Any>()
    }

    fun unreadNum(c: Call): Any = mapOf("unread_num" to c.me.inbox.count { it["status"] == 0 })

    fun collect(c: Call): Any {
        val u = c.me
        val id = S.character(c.int("bot_id")).id
        if (!u.collects.remove(id)) u.collects += id
        return mapOf("is_collect" to if (id in u.collects) 1 else 0)
    }

    fun collectList(c: Call): Any {
        val u = c.me
        return c.page(u.collects.reversed().mapNotNull { S.characters[it] }.map { BackgroundHandlers.chatListItem(it, u) })
    }

    fun chattingList(c: Call): Any {
        val u = c.me
        val ids = u.chatting.entries.sortedByDescending { it.value }.map { it.key }
        return c.page(ids.mapNotNull { S.characters[it] }.map { BackgroundHandlers.chatListItem(it, u) })
    }

    /** Each reward's gems and its gem record type, as the app's gem history names them. */
    private val adRewards = mapOf("normal" to (10 to 9), "share" to (20 to 12), "evaluation" to (30 to 18), "ad_in_chat_page" to (5 to 11))

    fun getPoint(c: Call): Any {
        val u = c.me
        val (gems, type) = adRewards[c.str("ad_type")] ?: throw Fail(0, "Unknown reward")
        if (c.str("ad_type") == "evaluation") { if (u.rated) throw Fail(0, "Already rated"); u.rated = true }
        S.grant(u, gems, type)
        return mapOf("point" to gems, "surplus" to u.point)
    }

    /** Filtered by "type" when sent and by "year"/"month" (of c_time). */
    fun pointRecord(c: Call): Any {
        val month = if (c.int("year") != null && c.int("month") != null) String.format("%04d-%02d", c.int("year"), c.int("month")) else ""
        return c.page(c.me.pointRecords.filter { (c.int("type") == null || it["type"] == c.int("type")) && it["c_time"].toString().startsWith(month) })
    }

    /** A report (u/report_v2) is kept with its sender. */
    fun report(c: Call): Any {
        c.me.reports += c.params
        return emptyMap<String, Any>()
    }

    private val signRewards = listOf(5, 5, 10, 10, 15, 15, 30)

    /** Consecutive days signed, counting back from today (or yesterday when today is not signed yet). */
    private fun streak(u: User): Int {
        val fmt = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        val cal = java.util.Calendar.getInstance()
        if (S.today() !in u.signDates) cal.add(java.util.Calendar.DAY_OF_MONTH, -1)
        var n = 0
        while (fmt.format(cal.time) in u.signDates) { n++; cal.add(java.util.Calendar.DAY_OF_MONTH, -1) }
        return n
    }

    fun sign(c: Call): Any {
        val u = c.me
        if (S.today() in u.signDates) throw Fail(0, "Already signed in today")
        val reward = signRewards[streak(u) % signRewards.size]
        u.signDates += S.today()
        S.grant(u, reward, 1)
        return mapOf("point" to reward, "surplus" to u.point)
    }

    fun signList(c: Call): Any {
        val u = c.me
        val days = streak(u)
        val signed = S.today() in u.signDates
        val week = signRewards.mapIndexed { i, r -> mapOf("days" to i + 1, "reward" to r, "is_sign" to (i < days % 7 || (days > 0 && days % 7 == 0 && signed))) }
        return mapOf("sign_days" to days, "is_sign" to signed, "task_list" to week, "vip_task_list" to emptyList<Any>())
    }

    fun taskList(c: Call): Any = listOf(
        mapOf("type" to "sign_in", "title" to "Daily sign-in", "msg" to "Sign in every day", "point" to "5", "num" to if (S.today() in c.me.signDates) 1 else 0, "max_num" to 1, "icon" to S.image("task_sign")),
        mapOf("type" to "ad_normal", "title" to "Watch a video", "msg" to "Get gems for a video", "point" to "10", "num" to 0, "max_num" to 5, "icon" to S.image("task_ad")),
        mapOf("type" to "share", "title" to "Share the app", "msg" to "Share with a friend", "point" to "20", "num" to 0, "max_num" to 1, "icon" to S.image("task_share")),
        mapOf("type" to "evaluation", "title" to "Rate us", "msg" to "Rate the app", "point" to "30", "num" to if (c.me.rated) 1 else 0, "max_num" to 1, "icon" to S.image("task_rate")),
        mapOf("type" to "invite", "title" to "Invite friends", "msg" to "Share your invite code", "point" to "30", "num" to 0, "max_num" to 10, "icon" to S.image("task_invite")),
        mapOf("type" to "enter_code", "title" to "Enter a code", "msg" to "A friend's invite code", "point" to "30", "num" to if (c.me.usedShareCode) 1 else 0, "max_num" to 1, "icon" to S.image("task_code")),
    )

    /** A member (vip_level set by a verified plan) claims gems once a day: 50 on the monthly plan (11, 6), else 10. */
    fun vipStatus(c: Call): Any = mapOf("can_receive" to if (c.me.vipLevel > 0 && c.me.vipReceived != S.today()) 1 else 0, "num" to dailyGems(c.me), "title" to "", "content" to "")

    private fun dailyGems(u: User) = if (u.vipLevel == 11 || u.vipLevel == 6) 50 else 10

    fun vipReceive(c: Call): Any {
        val u = c.me
        if (u.vipLevel == 0) throw Fail(0, "Not a member")
        if (u.vipReceived == S.today()) throw Fail(0, "Already received today")
        u.vipReceived = S.today()
        val gems = dailyGems(u)
        S.grant(u, gems, 4)
        return mapOf("point" to gems)
    }

    fun bindEmail(c: Call): Any {
        val u = c.me
        val email = c.str("email").orEmpty()
        if (email.isBlank() || c.str("pwd").isNullOrBlank()) throw Fail(0, "Enter email and password")
        if (S.users.any { it !== u && it.email.equals(email, true) }) throw Fail(0, "Email already bound")
        u.email = email; u.pwd = c.str("pwd")!!
        return emptyMap<String, Any>()
    }

    fun resetPassword(c: Call): Any {
        val u = c.me
        if (u.pwd != c.str("old_pd")) throw Fail(0, "Wrong password")
        val p1 = c.str("new_pd_1").orEmpty()
        if (p1.isBlank() || p1 != c.str("new_pd_2")) throw Fail(0, "Passwords differ")
        u.pwd = p1
        return emptyMap<String, Any>()
    }

    fun writeCode(c: Call): Any {
        val u = c.me
        val owner = S.users.firstOrNull { it.shareCode == c.str("code") || it.shareCode == c.str("invite_code") }
        if (owner == null || owner === u || u.usedShareCode) throw Fail(0, "Invalid code")
        u.usedShareCode = true
        S.grant(u, 30, 20)
        return mapOf("point" to 30)
    }

    fun actList(c: Call): Any = mapOf("countdown" to 3600, "first_time" to S.today(), "first_timestamp" to 0, "act_list" to listOf(mapOf(
        "id" to 1, "act_title" to "Limited offer", "act_subtitle" to "Today only", "act_des" to "Extra gems", "banner_url" to S.image("act_banner"),
        "pic_url" to "${S.baseUrl}anim/act_pic.json", "icon_url" to S.image("act_icon"), "gift_num" to 50, "participate_num" to 0,
        "product_list" to listOf(mapOf("id" to 21, "type" to 5, "price" to 2.99, "old_price" to 5.99, "point" to 300, "attr_info" to "", "status" to 1, "apple_id" to "gems_300")))))

    fun codeInfo(c: Call): Any = mapOf(
        "invite_code" to c.me.shareCode, "invite_uid" to c.me.id, "invite_user_code" to "",
        "lang" to (c.header["lang"]?.toString() ?: "en"), "share_content" to "Join me, code ${c.me.shareCode}", "status" to if (c.me.usedShareCode) 1 else 0,
    )

    fun deleteUser(c: Call): Any {
        S.users.remove(c.me)
        S.characters.values.removeAll { it.ownerId == c.me.id }
        return emptyMap<String, Any>()
    }

    fun myCards(c: Call): Any {
        val u = c.me
        val cards = S.characters.values.flatMap { ch -> ch.cards.filter { it.id in u.unlockedCards }.map { ch to it } }
        return c.page(cards.map { (ch, card) -> mapOf("card_id" to card.id, "img_url" to card.url, "role_id" to ch.id, "type" to 1, "role_name" to ch.name, "num" to 1, "style" to "") })
    }

    fun myCardDetail(c: Call): Any {
        @Suppress("UNCHECKED_CAST")
        val all = myCards(Call(c.path, c.query, c.header, mapOf("size" to 1000), c.user)) as List<Map<String, Any>>
        // One role's unlocked cards (type 0, RoleCardFragment) or its duet shots (type 2, DuetShotFragment).
        if (c.int("type") == 2) return c.page(c.me.duets.filter { it["role_id"] == c.int("role_id") }.map {
            mapOf("card_id" to it["img_id"], "img_url" to it["url"], "role_id" to it["role_id"], "type" to 2, "role_name" to S.character(c.int("role_id")).name, "num" to 1, "style" to "")
        })
        return if (c.int("type") == 0) c.page(all.filter { it["role_id"] == c.int("role_id") }) else emptyList<Any>()
    }

    /** u/moment_card/my/del {card_id} (RemoveShotCoroutine): the duet shot is gone. */
    fun deleteShot(c: Call): Any {
        c.me.duets.removeAll { it["img_id"] == c.int("card_id") }
        return emptyMap<String, Any>()
    }

    /** u/del_user_card {card_list: "id,id"}: the cards leave the user's unlocked set. */
    fun deleteUserCard(c: Call): Any {
        c.me.unlockedCards.removeAll(c.str("card_list").orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.toSet())
        return emptyMap<String, Any>()
    }

    fun roleMemory(c: Call): Any {
        val u = c.me
        val botId = c.int("role_id") ?: c.int("bot_id") ?: 0
        val h = S.history(u, botId)
        if (h.isEmpty()) return emptyList<Any>()
        return c.page(listOf(mapOf("id" to h.first().id, "user_id" to u.id, "role_id" to botId, "scenario_id" to h.last().scenarioId,
            "memory_scope_start_id" to h.first().id, "memory_scope_end_id" to h.last().id,
            "memory_content" to "You talked about: " + h.takeLast(3).joinToString("; ") { it.question.take(40) },
            "memory_timestamp" to S.now())))
    }

    /** The messages a memory was made from (by memory_id: its first message, on to the chat's last). */
    fun memoryChat(c: Call): Any {
        val first = S.messages.firstOrNull { it.id == c.int("memory_id") && it.userId == c.me.id } ?: return emptyList<Any>()
        return c.page(S.history(c.me, first.botId).filter { it.id >= first.id }.map { mapOf("id" to it.id, "question" to it.question, "reply" to it.reply, "cost" to 0) })
    }

    /** Fills a character from the create/update form (CreateRoleViewModel.buildRoleMap). */
    private fun fill(ch: Character, c: Call) {
        c.str("name")?.let { ch.name = it }
        c.int("gender")?.let { ch.gender = it }
        c.str("avatar")?.let { ch.avatar = it }
        c.str("character")?.let { ch.personality = it }
        c.str("scenario")?.let { ch.scenario = it }
        c.str("first_message")?.let { ch.firstMessage = it }
        c.str("description")?.let { ch.description = it }
        c.str("introduction")?.let { ch.introduction = it }
        c.str("introduction")?.takeIf { ch.description.isBlank() }?.let { ch.description = it }
        c.int("nsfw")?.let { ch.nsfw = it }
        c.str("chat_example")?.let { ch.chatExample = it }
        c.str("search_tag")?.let { ch.searchTag = it; ch.tags = it.split(',').filter(String::isNotBlank) }
        c.int("privacy")?.let { ch.privacy = it }
        c.int("category")?.let { ch.category = it }
        (c.params["card_list"] as? List<*>)?.let { list ->
            ch.cards.clear()
            list.filterIsInstance<Map<*, *>>().forEachIndexed { i, m ->
                ch.cards += Card(S.newId(), ch.id, m["url"]?.toString().orEmpty(), i * 10, if (i == 0) 0 else 5)
            }
        }
        (c.params["scenario_list"] as? List<*>)?.let { list ->
            ch.scenes.clear()
            list.filterIsInstance<Map<*, *>>().forEachIndexed { i, m ->
                ch.scenes += Scene(S.newId(), ch.id, m["relation"]?.toString().orEmpty(), m["scenario"]?.toString().orEmpty(),
                    m["first_message"]?.toString().orEmpty(), 0, (m["sort"] as? Number)?.toInt() ?: i)
            }
        }
        if (ch.firstMessage.isBlank()) ch.firstMessage = "Hi, I'm ${ch.name}."
    }

    fun createBot(c: Call): Any {
        if (c.str("name").isNullOrBlank()) throw Fail(0, "Name required")
        val ch = Character(S.newId(), c.me.id)
        fill(ch, c)
        S.characters[ch.id] = ch
        return mapOf("id" to ch.id)
    }

    private fun own(c: Call, id: Int?): Character {
        val ch = S.characters[id]
        if (ch == null || ch.ownerId != c.me.id) throw Fail(0, "No such character")
        return ch
    }

    fun updateBot(c: Call): Any {
        fill(own(c, c.int("id")), c)
        return mapOf("id" to c.int("id"))
    }

    fun deleteUserRole(c: Call): Any {
        c.str("draft_id_list").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }.forEach { id ->
            if (S.characters[id]?.ownerId == c.me.id) S.characters.remove(id)
        }
        return emptyMap<String, Any>()
    }

    fun myBots(c: Call): Any {
        val privacy = c.int("privacy")
        val status = c.int("status")
        val mine = S.characters.values.filter { it.ownerId == c.me.id && (privacy == null || it.privacy == privacy) && (status == null || it.status == status) }
        return mapOf("role_list" to c.page(mine.reversed()).map { ch ->
            mapOf("id" to ch.id, "bot_id" to ch.id, "name" to ch.name, "bot_name" to ch.name, "character_name" to ch.personality,
                "avatar" to ch.avatar, "avatar_detail" to ch.avatar, "card_num" to ch.cards.size, "collect_num" to S.users.count { ch.id in it.collects },
                "c_time" to ch.created, "u_time" to ch.created, "category" to ch.category, "chat_example" to ch.chatExample,
                "description" to ch.description, "first_message" to ch.firstMessage, "gender" to ch.gender, "personality" to ch.introduction,
                "privacy" to ch.privacy, "reject_msg" to "", "scenario" to ch.scenario, "status" to ch.status, "search_tag" to ch.searchTag,
                "type" to ch.nsfw, "user_id" to ch.ownerId, "cover_image" to mapOf("url" to ch.avatar),
                "scenario_list" to ch.scenes.map { mapOf("scenario_id" to it.id, "relation" to it.relation, "scenario" to it.scenario, "first_message" to it.firstMessage, "sort" to it.sort) })
        })
    }

    fun myBotInfo(c: Call): Any {
        val ch = own(c, c.int("id"))
        return mapOf("card_list" to ch.cards.map { mapOf("id" to it.id, "img_url" to it.url, "img_detail" to it.url, "intimacy_value" to it.intimacy, "point" to it.point, "role_id" to ch.id, "status" to 1) })
    }

    fun botCardConfig(c: Call): Any = mapOf("max_card_num" to 6, "list" to (0..5).map { mapOf("intimacy" to it * 10, "point" to if (it == 0) 0 else 5) })

    fun personalities(c: Call): Any = S.personalities.mapIndexed { i, n -> mapOf("id" to i + 1, "name" to n) }

    fun roleTags(c: Call): Any = S.roleTags.map { (id, n) -> mapOf("id" to id, "name" to n, "use_num" to S.users.count { id in it.tagIds }) }

    fun bindRoleTag(c: Call): Any {
        val ids = (c.params["tags"] as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toInt() }.filter { id -> S.roleTags.any { it.first == id } }
        c.me.tagIds.clear(); c.me.tagIds += ids
        return emptyMap<String, Any>()
    }
}
