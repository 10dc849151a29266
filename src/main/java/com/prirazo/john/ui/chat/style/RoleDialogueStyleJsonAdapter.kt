/*
 * Converts RoleDialogueStyle to and from a JSON object for Moshi. fromJson reads keys in any order
 * and records in a bitmask which of the eight properties appeared. If all eight were present, it
 * builds the object through the plain constructor; otherwise it uses the Kotlin defaults
 * constructor found by reflection, so absent keys take the class defaults. That reflective
 * constructor is looked up on first need and kept in constructorRef. toJson always writes all
 * eight keys in a fixed order.
 */
package com.prirazo.john.ui.chat.style

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoleDialogueStyleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoleDialogueStyle>() {
    /**
     * Caches the defaults constructor. It is volatile so a reference stored by one thread is seen
     * by others, and concurrent first uses at worst each look it up and store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RoleDialogueStyle>? = null

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("font_size", "chat_italic",
        "desc_italic", "other_italic", "chat_color", "desc_color", "other_color",
        "background_color_alpha")
    /**
     * One Int adapter and one Boolean adapter serve all properties of that type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "fontSize")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "chatItalic")

    override fun fromJson(reader: JsonReader): RoleDialogueStyle {
        // These starting values only reach the object in the full-constructor case, where every
        // one has been overwritten; otherwise a set mask bit makes the constructor use the class
        // default instead.
        var fontSize1 = 15
        var chatItalic1 = false
        var descItalic1 = true
        var otherItalic1 = false
        var chatColor1 = -1
        var descColor1 = -1
        var otherColor1 = -1
        var transparency = 100
        // Each set bit marks a property missing from the JSON, to be filled with its default.
        var mask0 = -1

        return reader.run {
            beginObject()
            while (hasNext()) {
                // A repeated key overwrites the earlier value, and its bit is already cleared.
                when (selectName(options)) {
                    0 -> {
                        // An explicit JSON null throws rather than being treated as missing.
                        fontSize1 = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("fontSize", "font_size", this)
                        // Example: a JSON object with only font_size and chat_color clears bits
                        // 0x1 and 0x10, leaving mask0 = -18.
                        mask0 = mask0 and 0x1.inv()
                    }
                    1 -> {
                        chatItalic1 = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("chatItalic", "chat_italic", this)
                        mask0 = mask0 and 0x2.inv()
                    }
                    2 -> {
                        descItalic1 = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("descItalic", "desc_italic", this)
                        mask0 = mask0 and 0x4.inv()
                    }
                    3 -> {
                        otherItalic1 = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("otherItalic", "other_italic", this)
                        mask0 = mask0 and 0x8.inv()
                    }
                    4 -> {
                        chatColor1 = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("chatColor", "chat_color", this)
                        mask0 = mask0 and 0x10.inv()
                    }
                    5 -> {
                        descColor1 = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("descColor", "desc_color", this)
                        mask0 = mask0 and 0x20.inv()
                     }
                    6 -> {
                        otherColor1 = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("otherColor", "other_color", this)
                        mask0 = mask0 and 0x40.inv()
                    }
                    7 -> {
                        transparency = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("transparency", "background_color_alpha", this)
                        mask0 = mask0 and 0x80.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // All eight properties were read.
            if (mask0 == -256) {
                RoleDialogueStyle(
                    fontSize1,
                    chatItalic1,
                    descItalic1,
                    otherItalic1,
                    chatColor1,
                    descColor1,
                    otherColor1,
                    transparency,
                )
            } else {
                // The signature is the eight property types, then an Int mask, then the defaults
                // marker type, matching the constructor Kotlin generates for a class with default
                // arguments.
                val localConstructor: Constructor<RoleDialogueStyle> = constructorRef
                    ?: RoleDialogueStyle::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                // The mask tells the constructor which arguments to replace with defaults; the
                // marker argument is passed as null.
                localConstructor.newInstance(
                    fontSize1,
                    chatItalic1,
                    descItalic1,
                    otherItalic1,
                    chatColor1,
                    descColor1,
                    otherColor1,
                    transparency,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: RoleDialogueStyle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Writes every property even when it equals its default, so the output always has all
            // eight keys.
            beginObject()
            name("font_size")
            intAdapter.toJson(this, value.fontSize)
            name("chat_italic")
            booleanAdapter.toJson(this, value.chatItalic)
            name("desc_italic")
            booleanAdapter.toJson(this, value.descItalic)
            name("other_italic")
            booleanAdapter.toJson(this, value.otherItalic)
            name("chat_color")
            intAdapter.toJson(this, value.chatColor)
            name("desc_color")
            intAdapter.toJson(this, value.descColor)
            name("other_color")
            intAdapter.toJson(this, value.otherColor)
            name("background_color_alpha")
            intAdapter.toJson(this, value.transparency)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoleDialogueStyle)"
}
