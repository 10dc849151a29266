/*
 * Carries one memory entry with id, question, reply and cost, which can be read from JSON and
 * passed between Android components as a Parcelable.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemoryMsg(
    @Json(name = "id")
    val id: Int = -1,
    @Json(name = "question")
    val question: String = "",
    @Json(name = "reply")
    val reply: String = "",
    @Json(name = "cost")
    val cost: Int = 0
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them (int, string, string, int), so
     * changing either side alone corrupts the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(question)
        parcel.writeString(reply)
        parcel.writeInt(cost)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable lookup needs this CREATOR companion, and newArray returns a null-filled array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MemoryMsg> {
        override fun createFromParcel(parcel: Parcel): MemoryMsg = MemoryMsg(parcel)

        override fun newArray(size: Int): Array<MemoryMsg?> = arrayOfNulls(size)
    }

}
