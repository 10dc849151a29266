/*
 * Converts CacheMessage objects to and from JSON objects with fifteen snake_case keys, using
 * Moshi's shared adapters for Int, String, Boolean and Float values. toJson writes every property
 * in a fixed order and never omits one. fromJson reads keys in any order, skips unknown ones,
 * rejects explicit nulls and records in an integer bitmask which keys arrived. When every key
 * arrived it calls the primary constructor; otherwise it calls CacheMessage's synthetic
 * default-argument constructor, found by reflection once and cached in constructorRef, so absent
 * properties take their Kotlin defaults.
 */
package com.prirazo.john.ui.chat.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CacheMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CacheMessage>() {
    /**
     * Key order here fixes the index selectName returns and the mask bit that key clears in
     * fromJson: index n clears bit n, so "id" is bit 0 (value 1) and "last_intimacy_unlock" is bit
     * 14 (value 16384). Adding a key means extending the when branches and both constructor calls
     * to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("id", "user_id", "card_id", "bot_id", "question", "reply", "type", "unlock", "point", "scenario_id", "question_audio_url", "reply_audio_url", "question_duration", "reply_duration", "last_intimacy_unlock"))

    /**
     * One adapter per value type is shared by every property of that type, and the name argument
     * is only the first property that uses it; intAdapter also serves user_id, card_id, bot_id,
     * type, point and scenario_id.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(), "send")

    private val booleanAdapter: JsonAdapter<kotlin.Boolean> = moshi.adapter(kotlin.Boolean::class.java, emptySet(), "unlock")

    private val floatAdapter: JsonAdapter<kotlin.Float> = moshi.adapter(kotlin.Float::class.java, emptySet(), "questionDuration")

    @Volatile
    private var constructorRef: Constructor<CacheMessage>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(CacheMessage)"
    }

    /**
     * A null message throws instead of writing JSON null, so callers needing null output must wrap
     * the adapter with nullSafe(). Every property is written, default values included, so the
     * output always carries all fifteen keys.
     */
    override fun toJson(jsonWriter: JsonWriter, cacheMessage: CacheMessage?) {
        if (cacheMessage == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("id")
        this.intAdapter.toJson(jsonWriter, cacheMessage.id)
        jsonWriter.name("user_id")
        this.intAdapter.toJson(jsonWriter, cacheMessage.userId)
        jsonWriter.name("card_id")
        this.intAdapter.toJson(jsonWriter, cacheMessage.cardId)
        jsonWriter.name("bot_id")
        this.intAdapter.toJson(jsonWriter, cacheMessage.botId)
        jsonWriter.name("question")
        this.stringAdapter.toJson(jsonWriter, cacheMessage.send)
        jsonWriter.name("reply")
        this.stringAdapter.toJson(jsonWriter, cacheMessage.receive)
        jsonWriter.name("type")
        this.intAdapter.toJson(jsonWriter, cacheMessage.type)
        jsonWriter.name("unlock")
        this.booleanAdapter.toJson(jsonWriter, cacheMessage.unlock)
        jsonWriter.name("point")
        this.intAdapter.toJson(jsonWriter, cacheMessage.point)
        jsonWriter.name("scenario_id")
        this.intAdapter.toJson(jsonWriter, cacheMessage.scenarioId)
        jsonWriter.name("question_audio_url")
        this.stringAdapter.toJson(jsonWriter, cacheMessage.questionAudioUrl)
        jsonWriter.name("reply_audio_url")
        this.stringAdapter.toJson(jsonWriter, cacheMessage.replyAudioUrl)
        jsonWriter.name("question_duration")
        this.floatAdapter.toJson(jsonWriter, cacheMessage.questionDuration)
        jsonWriter.name("reply_duration")
        this.floatAdapter.toJson(jsonWriter, cacheMessage.replyDuration)
        jsonWriter.name("last_intimacy_unlock")
        this.booleanAdapter.toJson(jsonWriter, cacheMessage.lastIntimacy)
        jsonWriter.endObject()
    }

    /**
     * Each local starts as a placeholder (0, false or null) that is replaced only if its key
     * arrives. For an absent key the placeholder is still passed, but its set mask bit tells the
     * synthetic constructor to use the declared default instead.
     */
    override fun fromJson(jsonReader: JsonReader): CacheMessage {
        val _reader = jsonReader
        var id = 0
        // Each bit still set marks a property absent from the JSON
        var maskNum = -1
        var intimacyUnlock = false
        var point = 0
        var scenarioId = 0
        var question: String? = null
        var reply: String? = null
        var userId = 0
        var questionAudioUrl: String? = null
        var replyAudioUrl: String? = null
        var cardId = 0
        var botId = 0
        var questionDuration = 0.0f
        var type = 0
        var replyDuration = 0.0f
        var unlock = false;

        _reader.beginObject()
        while (_reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for an
            // unlisted key.
            when (_reader.selectName(this.options)) {
                -1 -> {
                    // The key is skipped together with its whole value, nested objects and arrays
                    // included, so extra fields do not stop parsing.
                    _reader.skipName()
                    _reader.skipValue()
                }

                0 -> {
                    val numB = this.intAdapter.fromJson(_reader)
                    if (numB == null) {
                        // A key present with a JSON null counts as an error, not as absent: the
                        // exception built by Util.unexpectedNull names both the Kotlin property
                        // and the JSON key, and throwing it aborts the whole read.
                        throw Util.unexpectedNull("id", "id", _reader)
                    }
                    id = numB.toInt()
                    // A repeated key overwrites the earlier value and clears an already-cleared
                    // bit, so the last occurrence wins.
                    maskNum = maskNum and 1.inv()
                }

                1 -> {
                    val numB = this.intAdapter.fromJson(_reader)
                    if (numB == null) {
                        throw Util.unexpectedNull("userId", "user_id", _reader)
                    }
                    userId = numB.toInt()
                    maskNum = maskNum and 2.inv()
                }

                2 -> {
                    val numB = this.intAdapter.fromJson(_reader)
                    if (numB == null) {
                        throw Util.unexpectedNull("cardId", "card_id", _reader)
                    }
                    cardId = numB.toInt()
                    maskNum = maskNum and 4.inv()
                }

                3 -> {
                    val numB = this.intAdapter.fromJson(_reader)
                    if (numB == null) {
                        throw Util.unexpectedNull("botId", "bot_id", _reader)
                    }
                    botId = numB.toInt()
                    maskNum = maskNum and 8.inv()
                }

                4 -> {
                    val strA = this.stringAdapter.fromJson(_reader)
                    if (strA == null) {
                        // The error reports the Kotlin property send while the JSON key is
                        // question; the same renaming applies to receive and reply, and to
                        // lastIntimacy and last_intimacy_unlock.
                        throw Util.unexpectedNull("send", "question", _reader)
                    }
                    question = strA
                    maskNum = maskNum and 16.inv()
                }

                5 -> {
                    val strA = this.stringAdapter.fromJson(_reader)
                    if (strA == null) {
                        throw Util.unexpectedNull("receive", "reply", _reader)
                    }
                    reply = strA
                    maskNum = maskNum and 32.inv()
                }

                6 -> {
                    val numB = this.intAdapter.fromJson(_reader)
                    if (numB == null) {
                        throw Util.unexpectedNull("type", "type", _reader)
                    }
                    type = numB.toInt()
                    maskNum = maskNum and 64.inv()
                }

                7 -> {
                    val boolB = this.booleanAdapter.fromJson(_reader)
                    if (boolB == null) {
                        throw Util.unexpectedNull("unlock", "unlock", _reader)
                    }
                    unlock = boolB
                    maskNum = maskNum and 128.inv()
                }

                8 -> {
                    val numB = this.intAdapter.fromJson(_reader)
                    if (numB == null) {
                        throw Util.unexpectedNull("point", "point", _reader)
                    }
                    point = numB.toInt()
                    maskNum = maskNum and 256.inv()
                }

                9 -> {
                    val numB = this.intAdapter.fromJson(_reader)
                    if (numB == null) {
                        throw Util.unexpectedNull("scenarioId", "scenario_id", _reader)
                    }
                    scenarioId = numB.toInt()
                    maskNum = maskNum and 512.inv()
                }

                10 -> {
                    val strA = this.stringAdapter.fromJson(_reader)
                    if (strA == null) {
                        throw Util.unexpectedNull(
                            "questionAudioUrl", "question_audio_url", _reader
                        )
                    }
                    questionAudioUrl = strA
                    maskNum = maskNum and 1024.inv()
                }

                11 -> {
                    val strA = this.stringAdapter.fromJson(_reader)
                    if (strA == null) {
                        throw Util.unexpectedNull(
                            "replyAudioUrl", "reply_audio_url", _reader
                        )
                    }
                    replyAudioUrl = strA
                    maskNum = maskNum and 2048.inv()
                }

                12 -> {
                    val numA = this.floatAdapter.fromJson(_reader)
                    if (numA == null) {
                        throw Util.unexpectedNull(
                            "questionDuration", "question_duration", _reader
                        )
                    }
                    questionDuration = numA.toFloat()
                    maskNum = maskNum and 4096.inv()
                }

                13 -> {
                    val numA = this.floatAdapter.fromJson(_reader)
                    if (numA == null) {
                        throw Util.unexpectedNull(
                            "replyDuration", "reply_duration", _reader
                        )
                    }
                    replyDuration = numA.toFloat()
                    maskNum = maskNum and 8192.inv()
                }

                14 -> {
                    val boolB = this.booleanAdapter.fromJson(_reader)
                    if (boolB == null) {
                        throw Util.unexpectedNull(
                            "lastIntimacy", "last_intimacy_unlock", _reader
                        )
                    }
                    intimacyUnlock = boolB
                    maskNum = maskNum and 16384.inv()
                }

                else -> {}
            }
        }
        _reader.endObject()
        // All properties were present: use the primary constructor
        if (maskNum == -32768) {
            // Worked number: only bits 0 to 14 are ever cleared and bits 15 to 31 stay set, so -1
            // with bits 0–14 cleared is -32768. On this path question, reply and both URLs were
            // each assigned a non-null value, which makes the as String casts hold.
            return CacheMessage(
                id,
                userId,
                cardId,
                botId,
                question as String,
                reply as String,
                type,
                unlock,
                point,
                scenarioId,
                questionAudioUrl as String,
                replyAudioUrl as String,
                questionDuration,
                replyDuration,
                intimacyUnlock
            )
        }

        // Some properties were absent: use the synthetic constructor that applies the defaults
        val constructor = this.constructorRef
        // Example: JSON holding only id and type clears bits 0 and 6, giving -1 - 1 - 64 = -66, so
        // execution reaches here. The parameter types list the fifteen properties in declaration
        // order, then one Int mask and the DefaultConstructorMarker; if they no longer match
        // CacheMessage's constructor, getDeclaredConstructor throws NoSuchMethodException.
        val constructor2: Constructor<CacheMessage> = if (constructor == null) {
            val constructor3 = CacheMessage::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor3
            constructor3
        } else {
            constructor
        }

        // Arguments follow the same order as the parameter types. Bits still set in maskNum make
        // the constructor discard the passed placeholder for that property, and the trailing null
        // fills the marker slot.
        val newInstance = constructor2.newInstance(id, userId, cardId, botId, question, reply, type, unlock, point, scenarioId, questionAudioUrl, replyAudioUrl, questionDuration, replyDuration, intimacyUnlock, maskNum, null)

        return newInstance
    }
}
