/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the entry point, the
 * HTTP plumbing and the one routing table. It binds 127.0.0.1 only. A POST body is opened with
 * StandInCrypto into {"header": {...}, "param": "<json>"}; the header's access-token picks the
 * user, and a route that needs one answers code -2 for an unknown token. Replies are the envelope
 * {"code", "data", "time", "msg"} sealed the way MoshiResponseBodyConverter reads it; the chat
 * stream routes answer text/event-stream, and task/post_image_task answers plain JSON (its caller
 * reads the raw body). GET serves the pictures and export files that the replies point at.
 */
package stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** One request, opened: the path under the base, the URL query, the envelope header and the JSON params. */
class Call(val path: String, val query: Map<String, String>, val header: Map<String, Any?>, val params: Map<String, Any?>, val user: User?, val body: ByteArray = ByteArray(0)) {
    val me: User get() = user ?: throw Fail(-2, "Login expired")

    fun str(name: String): String? = when (val v = params[name] ?: query[name]) {
        null -> null
        is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
        else -> v.toString()
    }

    fun int(name: String): Int? = when (val v = params[name] ?: query[name]) {
        is Number -> v.toInt()
        null -> null
        else -> v.toString().toDoubleOrNull()?.toInt()
    }

    fun <T> page(list: List<T>): List<T> {
        val size = (int("size") ?: 20).coerceAtLeast(1).toLong()
        val from = ((int("page") ?: 1).coerceAtLeast(1) - 1) * size
        return if (from >= list.size) emptyList() else list.subList(from.toInt(), minOf(list.size.toLong(), from + size).toInt())
    }
}

/** needsUser: an unknown token answers -2. kind: "json" (sealed envelope), "sse" (handler returns the chunks), "plain" (unsealed envelope). */
class Route(val needsUser: Boolean, val kind: String = "json", val handle: (Call) -> Any?)

object StandInServer {
    private fun open(h: (Call) -> Any?) = Route(false, handle = h)
    private fun user(h: (Call) -> Any?) = Route(true, handle = h)

    private val routes: Map<String, Route> = mapOf(
        // UserApi
        "u/login" to open(UserHandlers::login),
        "u/name" to open(UserHandlers::names),
        "u/info" to user(UserHandlers::info),
        "u/update" to user(UserHandlers::update),
        "u/set_chat_info" to user(UserHandlers::setChatInfo),
        "u/message_list_v2" to user(UserHandlers::messageList),
        "u/message_detail" to user(UserHandlers::messageDetail),
        "u/del_message" to user(UserHandlers::deleteMessage),
        "u/read_all_message" to user(UserHandlers::readAll),
        "u/getMessageState" to user(UserHandlers::readAll),
        "u/message_unread_num" to user(UserHandlers::unreadNum),
        "u/collect" to user(UserHandlers::collect),
        "u/my_collect_list" to user(UserHandlers::collectList),
        "u/chatting_list" to user(UserHandlers::chattingList),
        "u/get_point" to user(UserHandlers::getPoint),
        "u/user_point_record" to user(UserHandlers::pointRecord),
        "u/sign" to user(UserHandlers::sign),
        "u/sign_list" to user(UserHandlers::signList),
        "u/v2/task_list" to user(UserHandlers::taskList),
        "u/vip_status" to user(UserHandlers::vipStatus),
        "u/vip_receive" to user(UserHandlers::vipReceive),
        "u/bind_email" to user(UserHandlers::bindEmail),
        "u/reset_pd" to user(UserHandlers::resetPassword),
        "u/write_code" to user(UserHandlers::writeCode),
        "u/get_code_info" to user(UserHandlers::codeInfo),
        "u/get_act_list" to user(UserHandlers::actList),
        "u/deal_act_item" to user(UserHandlers::empty),
        "u/del" to user(UserHandlers::deleteUser),
        "u/report_v2" to user(UserHandlers::report),
        "u/del_user_card" to user(UserHandlers::deleteUserCard),
        "u/moment_card/my/del" to user(UserHandlers::deleteShot),
        "u/role_card/my/list" to user(UserHandlers::myCards),
        "u/role_card/my/detail" to user(UserHandlers::myCardDetail),
        "u/role/memory" to user(UserHandlers::roleMemory),
        "u/role/memory_chat" to user(UserHandlers::memoryChat),
        "user/create_bot" to user(UserHandlers::createBot),
        "user/update_bot" to user(UserHandlers::updateBot),
        "u/del_user_role" to user(UserHandlers::deleteUserRole),
        "user/my_bot" to user(UserHandlers::myBots),
        "user/my_bot_info" to user(UserHandlers::myBotInfo),
        "common/bot_card_config" to open(UserHandlers::botCardConfig),
        "common/vip_list" to open(SystemHandlers::vipList),
        "common/pro_list" to open(SystemHandlers::proList),
        "girl/character/list" to open(UserHandlers::personalities),
        "girl/role_tag/list" to open(UserHandlers::roleTags),
        "girl/role_tag/bind" to user(UserHandlers::bindRoleTag),
        "task/ai_role_info_cost" to open(TaskHandlers::smartPrice),
        "girl/period/set" to user(GirlHandlers::periodSet),
        "girl/period/setting/info" to user(GirlHandlers::periodInfo),
        "girl/period/history/add" to user(GirlHandlers::periodAdd),
        "girl/period/history/list" to user(GirlHandlers::periodList),
        "girl/period/history/stat" to user(GirlHandlers::periodStat),
        "girl/period/history/del" to user(GirlHandlers::periodDelete),
        "girl/period/history/edit" to user(GirlHandlers::periodEdit),
        // SystemApi
        "common/verify_order" to user(SystemHandlers::verifyOrder),
        "system/event_report" to open(SystemHandlers::empty),
        "system/conf" to open(SystemHandlers::conf),
        "common/ad_config" to open(SystemHandlers::adConfig),
        // GirlApi
        "girl/note/add" to user(GirlHandlers::noteAdd),
        "girl/note/detail" to user(GirlHandlers::noteDetail),
        "girl/note/list" to user(GirlHandlers::noteList),
        "girl/note/del" to user(GirlHandlers::noteDelete),
        "girl/note/edit" to user(GirlHandlers::noteEdit),
        "girl/note/batch_top" to user(GirlHandlers::noteTop),
        "girl/reminder/info" to user(GirlHandlers::reminderInfo),
        "girl/reminder/birthday_set" to user(GirlHandlers::reminderSet),
        "girl/reminder/sleep_set" to user(GirlHandlers::reminderSet),
        "girl/reminder/meal_set" to user(GirlHandlers::reminderSet),
        "girl/reminder/drink_set" to user(GirlHandlers::reminderSet),
        "girl/cp/get" to user(GirlHandlers::cpGet),
        "girl/cp/set" to user(GirlHandlers::cpSet),
        "girl/gift/list" to open(GirlHandlers::giftList),
        "girl/gift/gallery" to user(GirlHandlers::giftGallery),
        "girl/gift/send" to user(GirlHandlers::giftSend),
        // TaskApi
        "task/moment_image/get" to user(TaskHandlers::momentImages),
        "task/moment_image/post" to user(TaskHandlers::momentPost),
        "task/co_image/get" to user(TaskHandlers::duetTasks),
        "task/co_image/post" to user(TaskHandlers::duetPost),
        "task/role_info_by_ai" to user(TaskHandlers::smartCreate),
        "task/getChatRecords" to user(TaskHandlers::chatRecords),
        "task/post_image_task" to Route(true, "plain", TaskHandlers::imageTask),
        // app.network.ApiClient.service.upload (pictures, voice clips): plain JSON, data.url
        "upload" to Route(false, "plain", ::upload),
        // BackgroundApi (+ BackgroundRepository)
        "background/getTabs" to open(BackgroundHandlers::tabs),
        "background/fetchList" to open(BackgroundHandlers::roleList),
        "background/getRoleList" to open(BackgroundHandlers::roleList),
        "background/searchRoles" to open(BackgroundHandlers::search),
        "background/getHotKeys" to open(BackgroundHandlers::hotKeys),
        "background/fetchHotKeys" to open(BackgroundHandlers::hotKeys),
        "background/fetchBotInfo" to open(BackgroundHandlers::botInfo),
        "background/fetchCards" to open(BackgroundHandlers::botCards),
        "background/getBotList" to open(BackgroundHandlers::botCards),
        "background/getRoleDetail" to open(BackgroundHandlers::roleDetail),
        "background/selectCard" to user(BackgroundHandlers::empty),
        "background/unlockCard" to user(BackgroundHandlers::unlockCard),
        "background/unlockAll" to user(BackgroundHandlers::unlockAll),
        "background/applyCardBackground" to user(BackgroundHandlers::applyCardBackground),
        "background/getMomentList" to user(BackgroundHandlers::momentList),
        "background/removeMoment" to user(BackgroundHandlers::removeMoment),
        "background/getDuetShotContent" to open(BackgroundHandlers::duetContent),
        "background/deleteBot" to user(BackgroundHandlers::deleteBot),
        "background/getCreateImage" to open(BackgroundHandlers::createImage),
        "background/getCardParam" to open(BackgroundHandlers::cardParam),
        "background/getImageList" to user(BackgroundHandlers::imageList),
        "background/fetchTaskResult" to user(BackgroundHandlers::taskResult),
        // ChatApi
        "chat/getChatHistory" to user(ChatHandlers::history),
        "chat/getHistory" to user(ChatHandlers::history),
        "chat/getNewMessageCount" to user(ChatHandlers::newCount),
        "chat/getLastMessage" to user(ChatHandlers::lastMessage),
        "chat/getGreetings" to user(ChatHandlers::greetings),
        "chat/requestCard" to user(ChatHandlers::requestCard),
        "chat/requestVoice" to user(ChatHandlers::requestVoice),
        "chat/resetChat" to user(ChatHandlers::reset),
        "chat/unlockScene" to user(ChatHandlers::unlockScene),
        "chat/getBotConfig" to user(ChatHandlers::botConfig),
        "chat/sendMessage" to user(ChatHandlers::sendMessage),
        "chat/fetchGreeting" to user(ChatHandlers::fetchGreeting),
        "chat/getScenes" to user(ChatHandlers::scenes),
        "chat/getUnlockBubbles" to user(ChatHandlers::unlockedBubbles),
        "chat/unlockBubble" to user(ChatHandlers::unlockBubble),
        "chat/reportBubble" to user(ChatHandlers::reportBubble),
        "chat/fetchBackgrounds" to user(ChatHandlers::backgrounds),
        "chat/saveBackground" to user(ChatHandlers::saveBackground),
        "chat/uploadCards" to user(ChatHandlers::uploadCards),
        "chat/removeDiyItems" to user(ChatHandlers::removeDiyItems),
        // the chat stream (ChatStreamRepository, on the "app.api.streamUrl" base)
        "bot/chat_new" to Route(true, "sse", ChatHandlers::streamNew),
        "bot/chat_stream_refresh" to Route(true, "sse", ChatHandlers::streamRefresh),
        "girl/voice/chat" to Route(true, "sse", ChatHandlers::streamVoice),
        // DownloadApiClient
        "download/submitRequest" to user(DownloadHandlers::submit),
        "download/getDownloadTask" to user(DownloadHandlers::task),
        "download/getMessagePage" to user(DownloadHandlers::page),
    )

    val moshi: Moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    fun parse(text: String?): Map<String, Any?> =
        if (text.isNullOrBlank()) emptyMap() else (runCatching { json.fromJson(text) }.getOrNull() as? Map<String, Any?>) ?: emptyMap()

    fun toJson(value: Any?): String = json.toJson(value)

    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    /** Starts on 127.0.0.1 (port 0 = any free port) with fresh state; returns the base URL. */
    @Synchronized
    fun start(port: Int = 0): String {
        stop()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        val p = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        s.executor = p
        s.createContext("/") { ex -> runCatching { serve(ex) }.onFailure { it.printStackTrace() }; ex.close() }
        s.start()
        server = s; pool = p
        val base = "http://127.0.0.1:${s.address.port}/"
        synchronized(StandInState) { StandInState.baseUrl = base; StandInState.reset() }
        return base
    }

    @Synchronized
    fun stop() {
        server?.stop(0); pool?.shutdownNow()
        server = null; pool = null
    }

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val body = ex.requestBody.readBytes()
        if (ex.requestMethod == "GET") return serveFile(ex, path)
        val route = routes[path] ?: return send(ex, 404, "text/plain", "No route $path".toByteArray())

        // An encrypted body is {"data": ...}; a multipart or empty body carries no envelope.
        val sealed = parse(String(body, Charsets.UTF_8))["data"] as? String
        val envelope = sealed?.let { parse(runCatching { StandInCrypto.open(it) }.getOrDefault("")) } ?: emptyMap()
        @Suppress("UNCHECKED_CAST")
        val header = envelope["header"] as? Map<String, Any?> ?: emptyMap()
        val params = parse(envelope["param"] as? String)

        val reply: Map<String, Any?> = synchronized(StandInState) {
            val user = StandInState.userByToken(header["access-token"] as? String)
            val call = Call(path, query, header, params, user, body)
            try {
                if (route.needsUser && user == null) throw Fail(-2, "Login expired")
                envelope(1, route.handle(call), "")
            } catch (f: Fail) {
                envelope(f.code, null, f.message ?: "")
            }
        }
        when (route.kind) {
            "sse" -> stream(ex, reply)
            "plain" -> send(ex, 200, "application/json", toJson(reply).toByteArray())
            else -> send(ex, 200, "text/plain", StandInCrypto.seal(toJson(reply)).toByteArray())
        }
    }

    /** Keeps the one multipart part's bytes; GET uploads/<id>_<file name> serves them back. */
    private fun upload(c: Call): Any {
        val text = String(c.body, Charsets.ISO_8859_1)
        val name = Regex("filename=\"([^\"]*)\"").find(text)?.groupValues?.get(1)?.replace(Regex("[^A-Za-z0-9._-]"), "_") ?: "file"
        val from = text.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: throw Fail(0, "No file")
        val to = text.lastIndexOf("\r\n--").takeIf { it > from } ?: text.length
        val key = "uploads/${StandInState.newId()}_$name"
        StandInState.uploads[key] = c.body.copyOfRange(from + 4, to)
        return mapOf("url" to StandInState.baseUrl + key)
    }

    private fun envelope(code: Int, data: Any?, msg: String): Map<String, Any?> =
        mapOf("code" to code, "data" to data, "time" to (System.currentTimeMillis() / 1000).toString(), "msg" to msg)

    /**
     * Writes the reply as server-sent events: one "data:" event per chunk (a chunk's own line
     * breaks become further data lines), a few milliseconds apart; the end of the reply is the end
     * of the stream. A failed request (code != 1) answers HTTP 401 (-2) or 400 with the msg instead.
     */
    private fun stream(ex: HttpExchange, reply: Map<String, Any?>) {
        val code = reply["code"] as Int
        if (code != 1) return send(ex, if (code == -2) 401 else 400, "text/plain", (reply["msg"] as String).toByteArray())
        ex.responseHeaders.add("Content-Type", "text/event-stream")
        ex.responseHeaders.add("Cache-Control", "no-cache")
        ex.sendResponseHeaders(200, 0)
        val out = ex.responseBody
        for (chunk in reply["data"] as List<*>) {
            val event = chunk.toString().split('\n').joinToString("") { "data: $it\n" } + "\n"
            out.write(event.toByteArray(Charsets.UTF_8))
            out.flush()
            Thread.sleep(20)
        }
        out.close()
    }

    /** img/<name>.png: a small picture coloured from its name; files/ and voice/: see DownloadHandlers.file. */
    private fun serveFile(ex: HttpExchange, path: String) {
        if (path.startsWith("img/")) {
            val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics()
            g.color = Color(0x404040 or (path.hashCode() and 0xBFBFBF))
            g.fillRect(0, 0, 64, 64)
            g.dispose()
            val bytes = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
            return send(ex, 200, "image/png", bytes)
        }
        val bytes = synchronized(StandInState) { StandInState.uploads[path] ?: DownloadHandlers.file(path) }
            ?: return send(ex, 404, "text/plain", "Not found".toByteArray())
        send(ex, 200, if (path.startsWith("voice/")) "audio/wav" else "text/plain; charset=utf-8", bytes)
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println(start(args.firstOrNull()?.toIntOrNull() ?: 0))
        Thread.currentThread().join()
    }
}
