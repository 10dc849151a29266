/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the GirlApi handlers
 * (notes, reminders, the cp character, gifts) and the period-tracking calls under girl/period
 * that UserApi declares. Everything is kept on the user in StandInState; sending a gift costs its
 * price in gems.
 */
package stubs.server

import stubs.server.StandInState as S

object GirlHandlers {

    /** A list of ids sent either as a JSON array or as "1,2,3". */
    private fun ids(v: Any?): List<Int> = when (v) {
        is List<*> -> v.mapNotNull { (it as? Number)?.toInt() ?: it?.toString()?.toIntOrNull() }
        null -> emptyList()
        else -> v.toString().split(',').mapNotNull { it.trim().toDoubleOrNull()?.toInt() }
    }

    private fun note(c: Call) = c.me.notes.firstOrNull { it["id"] == c.int("id") } ?: throw Fail(0, "No such note")

    fun noteAdd(c: Call): Any {
        val id = S.newId()
        c.me.notes.add(0, mutableMapOf("id" to id, "title" to c.str("title").orEmpty(), "content" to c.str("content").orEmpty(),
            "c_time" to S.now(), "u_time" to S.now(), "sort" to 0))
        return id
    }

    fun noteEdit(c: Call): Any {
        val n = note(c)
        c.str("title")?.let { n["title"] = it }
        c.str("content")?.let { n["content"] = it }
        n["u_time"] = S.now()
        return n["id"] as Int
    }

    fun noteDetail(c: Call): Any = note(c)

    fun noteList(c: Call): Any {
        val sorted = c.me.notes.sortedByDescending { it["sort"] as Int }
        return mapOf("total" to sorted.size, "list" to c.page(sorted).map {
            mapOf("id" to it["id"], "title" to it["title"], "preview" to (it["content"] as String).take(80), "sort" to it["sort"], "c_time" to it["c_time"], "u_time" to it["u_time"])
        })
    }

    fun noteDelete(c: Call): Any {
        val ids = ids(c.params["ids"] ?: c.params["id"])
        return c.me.notes.removeAll { it["id"] in ids }
    }

    fun noteTop(c: Call): Any {
        val ids = ids(c.params["note_ids"])
        c.me.notes.filter { it["id"] in ids }.forEach { it["sort"] = if (it["sort"] == 0) 1 else 0 }
        return emptyMap<String, Any>()
    }

    /** Before the user sets it, the drink goal is the app's default (1,800 ml); meal times stay unset. */
    fun reminderInfo(c: Call): Any = mapOf("id" to c.me.id, "drink_goal" to 1800) + c.me.reminders

    fun reminderSet(c: Call): Any {
        c.me.reminders.putAll(c.params)
        return true
    }

    fun cpGet(c: Call): Any = c.me.cpBotId?.let { S.characters[it] }?.let { BackgroundHandlers.roleItem(it, c.me) } ?: emptyMap<String, Any>()

    fun cpSet(c: Call): Any {
        c.me.cpBotId = S.character(c.int("role_id")).id
        return true
    }

    fun giftList(c: Call): Any = S.gifts.map { (id, name, price) ->
        mapOf("id" to id, "name" to name, "price" to price, "intimacy" to price, "sort" to id, "img_url" to S.image("gift_$id"), "img_detail" to S.image("gift_$id"))
    }

    fun giftGallery(c: Call): Any {
        val role = c.int("role_id")
        val counts = S.users.flatMap { it.giftsSent }.filter { it.first == role }.groupingBy { it.second }.eachCount()
        return counts.map { (giftId, n) ->
            val g = S.gifts.first { it.first == giftId }
            mapOf("gift_id" to giftId, "gift_total" to n, "gift_name" to g.second, "gift_image_url" to S.image("gift_$giftId"))
        }
    }

    fun giftSend(c: Call): Any {
        val u = c.me
        val ch = S.character(c.int("role_id"))
        val sends = (c.params["gifts"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
            .map { ((it["gift_id"] as? Number)?.toInt() ?: 0) to ((it["gift_num"] as? Number)?.toInt() ?: 1) }
        val cost = sends.sumOf { (id, n) -> (S.gifts.firstOrNull { it.first == id } ?: throw Fail(0, "No such gift")).third * n }
        S.charge(u, cost, 24)
        sends.forEach { (id, n) -> repeat(n) { u.giftsSent += ch.id to id } }
        // A gift may bring the next locked picture of the character.
        val card = ch.cards.firstOrNull { it.id !in u.unlockedCards } ?: return emptyList<Any>()
        u.unlockedCards += card.id
        return listOf(mapOf("card_id" to card.id, "role_card_id" to card.id, "img_url" to card.url, "width" to 64, "height" to 64,
            "intimacy_value" to u.giftsSent.count { it.first == ch.id }, "point" to u.point, "last_intimacy_unlock" to false))
    }

    fun periodSet(c: Call): Any {
        c.me.periodConfig.putAll(c.params)
        return emptyMap<String, Any>()
    }

    fun periodInfo(c: Call): Any = mapOf("id" to c.me.id, "period_days" to 28, "duration_days" to 5, "reminder_on" to 0) + c.me.periodConfig

    private fun days(start: String, end: String): Int = runCatching {
        (java.time.LocalDate.parse(end).toEpochDay() - java.time.LocalDate.parse(start).toEpochDay()).toInt() + 1
    }.getOrDefault(0)

    fun periodAdd(c: Call): Any {
        val id = S.newId()
        val start = c.str("start").orEmpty()
        val end = c.str("end").orEmpty()
        c.me.periodHistory += mutableMapOf("id" to id, "period_start" to start, "period_end" to end, "duration_days" to days(start, end), "is_predicted" to 0)
        return id
    }

    fun periodEdit(c: Call): Any {
        val h = c.me.periodHistory.firstOrNull { it["id"] == c.int("id") } ?: throw Fail(0, "No such record")
        c.str("start")?.let { h["period_start"] = it }
        c.str("end")?.let { h["period_end"] = it }
        h["duration_days"] = days(h["period_start"].toString(), h["period_end"].toString())
        return emptyMap<String, Any>()
    }

    fun periodDelete(c: Call): Any {
        c.me.periodHistory.removeAll { it["id"] == c.int("id") }
        return emptyMap<String, Any>()
    }

    fun periodList(c: Call): Any {
        val list = c.me.periodHistory.sortedByDescending { it["period_start"].toString() }
        val year = c.str("year")?.takeIf { it != "0" }  // year 0: every year
        // period_days is the cycle: the days up to the next start, or the configured cycle for the last one.
        val cycles = list.mapIndexed { i, h -> h + ("period_days" to (list.getOrNull(i - 1)?.let { days(h["period_start"].toString(), it["period_start"].toString()) - 1 }
            ?: (periodInfo(c) as Map<*, *>)["period_days"])) }
        return mapOf("list" to c.page(cycles.filter { year == null || it["period_start"].toString().startsWith(year) }), "days_to_next" to 0)
    }

    fun periodStat(c: Call): Any {
        val h = c.me.periodHistory
        val durations = h.map { (it["duration_days"] as Int).toFloat() }.ifEmpty { listOf(0f) }
        val starts = h.mapNotNull { runCatching { java.time.LocalDate.parse(it["period_start"].toString()).toEpochDay() }.getOrNull() }.sorted()
        val cycles = starts.zipWithNext { a, b -> (b - a).toFloat() }.ifEmpty { listOf(0f) }
        return mapOf("avg_duration_days" to durations.average(), "max_duration_days" to durations.max(), "min_duration_days" to durations.min(),
            "avg_period_days" to cycles.average(), "max_period_days" to cycles.max(), "min_period_days" to cycles.min())
    }
}
