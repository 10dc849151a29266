/*
 * A text message the user sent. Its parcel form writes id, role and text in that order, and
 * TextCreator reads them back in the same order.
 */
package app.chat.conversation

import android.os.Parcel
import android.os.Parcelable

class TextMessage(
    id: Int,
    role: Int = 0,
    message: String = ""
) : ContentMessage(id, role, 0, message) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(roleId)
        out.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextMessage> = TextCreator()
    }

    class TextCreator : Parcelable.Creator<TextMessage> {
        override fun createFromParcel(parcel: Parcel): TextMessage {
            return TextMessage(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TextMessage?> {
            return arrayOfNulls(size)
        }
    }
}
