/*
 * A Parcelable chat message that maps its own fields onto BaseMessage, passing type as the base
 * version and isRevoked as isWithdraw.
 */
package app.chat.conversation

import android.os.Parcel
import android.os.Parcelable

class ChatMessage(
    var position: Int = 0,
    override val roleId: Int = 0,
    override val type: Int = 0,
    override var message: String = "",
    override val isRevoked: Boolean = false,
    val extra: Int = 0

) : BaseMessage(position = position,
    roleId = roleId,
    version = type,
    message = message,
    isWithdraw = isRevoked) {
    /**
     * Reading or writing id goes through position, so setting id changes the value that gets
     * written to the parcel.
     */
    /** Set once the card behind this image has been read; a read card opens its preview. */
    var flagged2: Boolean = false

    override var id: Int
        get() = position
        set(value) {position = value}

    /**
     * Reads fields in exactly the order writeToParcel writes them. isRevoked travels as 1 or 0,
     * and the message string must be present because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        out.writeInt(roleId)
        out.writeInt(type)
        out.writeString(message)
        out.writeInt(if (isRevoked) 1 else 0)
        out.writeInt(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            return ChatMessage(parcel)
        }

        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls(size)
        }
    }
}
