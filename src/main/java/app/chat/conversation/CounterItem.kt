/*
 * A message item of fixed type 44 that carries only an id and a role id.
 */
package app.chat.conversation

import android.os.Parcel
import android.os.Parcelable

class CounterItem(
    override var id: Int, override val roleId: Int
) : BaseMessage(id, roleId, 44) {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here, id then roleId, must match CounterCreator's reads, or the two values swap on
     * the way back.
     */
    override fun writeToParcel(out: Parcel, type: Int) {
        out.writeInt(id)
        out.writeInt(roleId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CounterItem> = CounterCreator()
    }

    class CounterCreator : Parcelable.Creator<CounterItem> {
        override fun createFromParcel(parcel: Parcel): CounterItem? {
            // Kotlin evaluates arguments left to right, so the first readInt becomes id and the
            // second becomes roleId.
            return CounterItem(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<CounterItem?> {
            return arrayOfNulls(size)
        }
    }
}
