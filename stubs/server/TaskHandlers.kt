/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the TaskApi handlers
 * and the image-creation task. Moments (pictures made from a stretch of chat), duet shots, image
 * tasks and the AI role draft cost gems and are finished at once: their pictures are served from
 * img/, and the chat records behind a moment are the stored messages it was made from.
 */
package stubs.server

import stubs.server.StandInState as S

object TaskHandlers {
    const val MOMENT_COST = 20
    const val DUET_COST = 20
    const val SMART_COST = 5
    const val IMAGE_COST = 10

    fun smartPrice(c: Call): Any = mapOf("cost" to SMART_COST, "pro_cost" to SMART_COST)

    private fun records(u: User, ids: List<Int>): List<Map<String, Any>> = S.messages.filter { it.userId == u.id && it.id in ids }.flatMap { m ->
        listOfNotNull(m.question.takeIf { it.isNotEmpty() }?.let { mapOf("id" to m.id.toString(), "content" to it, "qa_type" to 1) },
            mapOf("id" to m.id.toString(), "content" to m.reply, "qa_type" to 2))
    }

    fun momentPost(c: Call): Any {
        val u = c.me
        val ch = S.character(c.int("role_id"))
        S.charge(u, MOMENT_COST, 16)
        val taskId = S.newId()
        val ids = (c.params["chat_content"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().mapNotNull { (it["id"] as? Number)?.toInt() }
        val rec = records(u, ids)
        repeat((c.int("num") ?: 2).coerceIn(1, 4)) { i ->
            val url = S.image("moment_${taskId}_$i")
            u.moments += mutableMapOf("img_id" to S.newId(), "task_id" to taskId, "role_id" to ch.id, "role_name" to ch.name,
                "type" to 1, "url" to url, "whole_url" to url, "img_detail" to url, "chat_rec" to rec,
                "style" to (c.str("style") ?: "0"), "timestamp" to (System.currentTimeMillis() / 1000).toInt())
        }
        return mapOf("surplus" to u.point, "task_id" to taskId, "imgs" to emptyList<Any>())
    }

    fun momentImages(c: Call): Any = c.me.moments.filter { it["task_id"] == c.int("task_id") }.map { it - "role_id" - "role_name" - "style" - "timestamp" }

    /** The user's moments as MomentCards (BackgroundApi.getMomentList). */
    fun moments(u: User): List<Map<String, Any?>> = u.moments.map {
        mapOf("card_id" to it["img_id"], "img_url" to it["url"], "role_id" to it["role_id"], "type" to it["type"], "role_name" to it["role_name"],
            "num" to 1, "style" to it["style"], "chat_rec" to it["chat_rec"])
    }

    fun chatRecords(c: Call): Any = c.me.moments.firstOrNull { it["timestamp"] == c.int("timestamp") }?.get("chat_rec") ?: emptyList<Any>()

    fun duetPost(c: Call): Any {
        val u = c.me
        val ch = S.character(c.int("role_id"))
        S.charge(u, DUET_COST, 16)
        val taskId = S.newId()
        val url = S.image("duet_${ch.id}_${c.int("scene_id") ?: 0}_${c.int("pos_id") ?: 0}_$taskId")
        val shot = mutableMapOf<String, Any>("img_id" to S.newId(), "task_id" to taskId, "url" to url, "thumb_url" to url, "whole_url" to url, "user_id" to u.id, "role_id" to ch.id)
        u.duets += shot
        return mapOf("surplus" to u.point, "task_id" to taskId, "imgs" to listOf(shot))
    }

    fun duetTasks(c: Call): Any = c.me.duets.filter { c.int("task_id") == null || it["task_id"] == c.int("task_id") }

    /** An AI draft of a character, made from the name, gender and description sent. */
    fun smartCreate(c: Call): Any {
        val u = c.me
        S.charge(u, SMART_COST, 21)
        val name = c.str("name").orEmpty().ifBlank { S.names[u.id % S.names.size] }
        val about = c.str("description").orEmpty().ifBlank { "someone new in town" }
        val trait = S.personalities[(name.length + about.length) % S.personalities.size]
        return mapOf("role_detail" to mapOf(
            "name" to name, "gender" to (c.int("gender") ?: 0), "personality" to trait, "description" to about,
            "scenario" to "$name, $about, meets you by chance.", "first_msg" to "Oh! Hi, I'm $name.",
            "example_chat" to "You: Hello.\n$name: Hi! Nice to meet you.",
        ))
    }

    /**
     * task/post_image_task: the form comes as JSON params or as query pairs beside a picture. It
     * costs IMAGE_COST gems per picture ("n"); the task starts ongoing (status 0) and is done
     * IMAGE_SECONDS later (BackgroundHandlers.settle), its pictures named from the keywords sent.
     */
    fun imageTask(c: Call): Any {
        val u = c.me
        val n = (c.int("n") ?: 1).coerceIn(1, 4)
        S.charge(u, IMAGE_COST * n, 16)
        val taskId = S.newId()
        val keywords = c.params.filterKeys { it.startsWith("type_") }
        val detail = mapOf("model" to c.str("model").orEmpty(), "style" to mapOf("value" to c.str("style").orEmpty()), "gender" to 2,
            "age" to c.str("age").orEmpty(), "height" to c.str("height").orEmpty(), "workflow_type" to if (c.str("overview") != null) "pure" else "custom",
            "is_nsfw" to (c.int("nsfw") ?: 0), "text_input" to c.str("overview").orEmpty(), "param" to keywords)
        val seed = Integer.toHexString((keywords.toString() + c.str("model")).hashCode())
        u.imageTasks.add(0, mutableMapOf("id" to taskId, "status" to 0, "img" to S.image("ci_${taskId}_1_$seed"), "type" to 0,
            "num" to n, "style" to (c.int("nsfw") ?: 0), "detail" to detail,
            "images" to (1..n).map { S.image("ci_${taskId}_${it}_$seed") }, "done_at" to System.currentTimeMillis() + IMAGE_SECONDS * 1000))
        return mapOf("task_id" to taskId)
    }

    const val IMAGE_SECONDS = 2L
}
