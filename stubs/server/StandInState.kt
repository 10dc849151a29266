/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the in-memory state.
 * Users (made by login, found by token), the characters (a small seeded catalogue plus the ones
 * users create), chat messages, and the small built-in lists (names, tags, personalities, gifts).
 * Every handler runs under this object's lock.
 */
package stubs.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class Fail(val code: Int, message: String) : Exception(message)

class User(val id: Int, var token: String, val deviceId: String, var email: String, var pwd: String) {
    var name = "Guest$id"
    var headImg = ""
    var age = 18
    var gender = 0
    var nsfw = 0
    var birthday = ""
    var genderPopOnce = 0
    var fcmToken = ""
    var point = StandInState.START_GEMS
    val tagIds = mutableListOf<Int>()
    val collects = linkedSetOf<Int>()
    val chatting = LinkedHashMap<Int, Long>()
    val pointRecords = mutableListOf<Map<String, Any>>()
    val inbox = mutableListOf<MutableMap<String, Any>>()
    val signDates = mutableListOf<String>()
    val unlockedCards = linkedSetOf<Int>()
    val unlockedScenes = linkedSetOf<Int>()
    val unlockedBubbles = linkedSetOf<String>()
    var bubble = ""
    /** The chat background per character (a card's or an uploaded picture's URL), and the uploaded ones. */
    val backgrounds = mutableMapOf<Int, String>()
    val diyBackgrounds = mutableListOf<MutableMap<String, Any>>()
    val chatInfo = mutableMapOf<Int, Map<String, Any?>>()
    val notes = mutableListOf<MutableMap<String, Any?>>()
    val reminders = mutableMapOf<String, Any?>()
    var cpBotId: Int? = null
    val giftsSent = mutableListOf<Pair<Int, Int>>()
    val periodConfig = mutableMapOf<String, Any?>()
    val periodHistory = mutableListOf<MutableMap<String, Any?>>()
    val downloads = mutableListOf<MutableMap<String, Any>>()
    val imageTasks = mutableListOf<MutableMap<String, Any>>()
    val reports = mutableListOf<Map<String, Any?>>()
    val moments = mutableListOf<MutableMap<String, Any>>()
    val duets = mutableListOf<MutableMap<String, Any>>()
    var usedShareCode = false
    val shareCode: String get() = "C${1000000 + id}"
    var vipLevel = 0
    var rated = false
    var vipReceived = ""
    var vipExpire = 0L
}

class Card(val id: Int, val botId: Int, val url: String, val intimacy: Int, val point: Int)

class Scene(val id: Int, val botId: Int, val relation: String, val scenario: String, val firstMessage: String, val point: Int, val sort: Int)

class Character(val id: Int, val ownerId: Int) {
    var name = ""
    var gender = 0
    var personality = ""
    /** A created character's introduction and NSFW flag (1), as its creator's form sent them. */
    var introduction = ""
    var nsfw = 0
    var scenario = ""
    var firstMessage = ""
    var description = ""
    var chatExample = ""
    var searchTag = ""
    var tags: List<String> = emptyList()
    var avatar = ""
    /** Gems a message costs once the free ones are used, and a regenerated reply. */
    var point = 1
    var privacy = 1
    var status = 1
    var category = 0
    var created = StandInState.now()
    val cards = mutableListOf<Card>()
    val scenes = mutableListOf<Scene>()
}

class Message(
    val id: Int, val userId: Int, val botId: Int, var question: String, var reply: String,
    val scenarioId: Int, val time: Long, var variant: Int = 0, val audioUrl: String = "",
)

object StandInState {
    const val START_GEMS = 50
    const val FREE_MESSAGES = 30

    var baseUrl = "http://127.0.0.1/"
    private var nextId = 1000
    fun newId(): Int = ++nextId

    val users = mutableListOf<User>()
    val characters = LinkedHashMap<Int, Character>()
    val messages = mutableListOf<Message>()
    /** Files sent through "upload", by their path under the base URL. */
    val uploads = mutableMapOf<String, ByteArray>()

    val names = listOf("Ash", "Bea", "Cody", "Dana", "Eli", "Faye", "Gray", "Hana", "Ivo", "Juno")
    val roleTags = listOf("Romance", "Fantasy", "Anime", "Adventure", "Mystery", "Comedy", "Sci-fi", "Slice of life")
        .mapIndexed { i, n -> i + 1 to n }
    val personalities = listOf("Gentle", "Playful", "Shy", "Bold", "Witty", "Calm", "Cheerful", "Mysterious")
    val gifts = listOf(Triple(1, "Rose", 5), Triple(2, "Chocolate", 10), Triple(3, "Teddy bear", 20), Triple(4, "Ring", 50))
    val hotKeys = listOf("Mira", "knight", "cafe", "space", "detective")

    /** Purchase tokens that a test declares paid; verify_order verifies only these (nothing in the app or the start adds one). */
    val paidTokens = mutableSetOf<String>()

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    fun image(name: String): String = "${baseUrl}img/$name.png"

    fun reset() {
        users.clear(); characters.clear(); messages.clear(); uploads.clear(); nextId = 1000
        seed(101, "Mira", 0, "Gentle, bookish", "Mira runs a small bookshop on a rainy street.", "Romance,Slice of life")
        seed(102, "Kael", 1, "Bold, loyal", "Kael is a knight guarding a mountain pass.", "Fantasy,Adventure")
        seed(103, "Yuki", 0, "Shy, artistic", "Yuki paints in the school art room after class.", "Anime,Romance")
        seed(104, "Rex", 1, "Witty, sharp", "Rex is a detective with one unsolved case.", "Mystery")
        seed(105, "Nova", 0, "Cheerful, curious", "Nova pilots a cargo ship between moons.", "Sci-fi,Adventure")
        seed(106, "Theo", 1, "Calm, warm", "Theo bakes bread in a seaside village.", "Slice of life,Comedy")
    }

    private fun seed(id: Int, name: String, gender: Int, personality: String, scenario: String, tags: String) {
        val c = Character(id, 0)
        c.name = name; c.gender = gender; c.personality = personality; c.scenario = scenario
        c.firstMessage = "Hi, I'm $name. ${scenario.substringBefore('.')}. What brings you here?"
        c.description = scenario; c.searchTag = tags; c.tags = tags.split(","); c.avatar = image("avatar_$id"); c.point = id % 4 + 1
        for (i in 1..3) c.cards += Card(id * 10 + i, id, image("card_${id}_$i"), i * 10, if (i == 1) 0 else i * 5)
        c.scenes += Scene(id * 10 + 1, id, "friend", scenario, c.firstMessage, 0, 1)
        c.scenes += Scene(id * 10 + 2, id, "date", "An evening out with $name.", "You came! I saved you a seat.", 10, 2)
        characters[id] = c
    }

    init { reset() }

    fun userByToken(token: String?): User? = if (token.isNullOrEmpty()) null else users.firstOrNull { it.token == token }

    fun newUser(deviceId: String, email: String, pwd: String): User {
        val u = User(newId(), "", deviceId, email, pwd)
        users += u
        u.inbox += mutableMapOf("id" to newId(), "user_id" to u.id, "type" to 1, "title" to "Welcome",
            "content" to "Welcome, ${u.name}! You start with $START_GEMS gems.", "detail" to "", "c_time" to now(), "status" to 0)
        record(u, START_GEMS, 1)
        return u
    }

    fun issueToken(u: User): String { u.token = UUID.randomUUID().toString().replace("-", ""); return u.token }

    fun character(id: Int?): Character = characters[id] ?: throw Fail(0, "No such character")

    fun visible(u: User?): List<Character> = characters.values.filter { it.ownerId == 0 || (it.privacy == 1 && it.status == 1) || it.ownerId == u?.id }

    /** Takes cost gems or answers -1 (the app's "not enough gems"). */
    fun charge(u: User, cost: Int, type: Int) {
        if (cost <= 0) return
        if (u.point < cost) throw Fail(-1, "Not enough gems")
        u.point -= cost
        record(u, -cost, type)
    }

    /** Charges for something the user keeps (a card, a scene, a bubble) only the first time. */
    fun <T> chargeOnce(u: User, owned: MutableSet<T>, item: T, cost: Int, type: Int) {
        if (item in owned) return
        charge(u, cost, type)
        owned += item
    }

    fun grant(u: User, gems: Int, type: Int) { u.point += gems; record(u, gems, type) }

    private fun record(u: User, num: Int, type: Int) {
        u.pointRecords.add(0, mapOf("id" to newId(), "num" to num, "type" to type, "c_time" to now()))
    }

    fun history(u: User, botId: Int): List<Message> = messages.filter { it.userId == u.id && it.botId == botId }
}
