/*
 * A single shared message item that survives parceling by identity: writing emits only a one-int
 * marker, and reading consumes that marker and returns UNLIMITED.
 */
package app.chat.conversation

import android.os.Parcel
import android.os.Parcelable

class UnlimitedItem(
    messageId: Int, roleId: Int, type: Int
) : BaseMessage(messageId, roleId, type) {

    /**
     * The reported role is always 0, whatever roleId the constructor received.
     */
    override val roleId: Int
        get() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Built once with messageId Int.MAX_VALUE and type 46, and every parcel round trip yields
         * this same object.
         */
        @JvmField
        val UNLIMITED = UnlimitedItem(Int.MAX_VALUE, 0, 46)
        @JvmField
        val CREATOR: Parcelable.Creator<UnlimitedItem> = UnlimitedCreator()
    }

    class UnlimitedCreator : Parcelable.Creator<UnlimitedItem> {
        // Always hands back the shared instance
        override fun createFromParcel(p0: Parcel): UnlimitedItem? {
            // The marker is read so the parcel position matches the single int that was written.
            p0.readInt()
            return UNLIMITED
        }

        override fun newArray(p0: Int): Array<UnlimitedItem?> {
            return arrayOfNulls(p0)
        }
    }
}
