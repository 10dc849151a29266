/*
 * The one marker row that holds the action bar (copy, delete, report ...) under a selected
 * message. cachedBase is the message the bar acts on. It never goes into a parcel.
 */
package app.chat.conversation

import android.os.Parcel

object EmptyMessage : BaseMessage(0, 0, 0) {

    var cachedBase: BaseMessage? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }
}
