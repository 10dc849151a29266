/*
 * The one "loading more" row kept at the end of the list while older messages are fetched.
 */
package app.chat.conversation

import android.os.Parcel

object LoadingItem : BaseMessage(Int.MAX_VALUE, 0, 45) {

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }
}
