/*
 * Models a count plus a list of tasks, where each task holds chat entries made of a question, an
 * id and a reply. Every level works both with Moshi and as a Parcelable. Each level writes its
 * fields in a fixed order, and its CREATOR reads them back in the same order. MomentTaskCount
 * writes num, then the task count, then each TaskList. Each TaskList writes its id, then the chat
 * count, then the three strings of each ChatRec. The nested writeToParcel and createFromParcel
 * calls must stay paired, because a parcel has no field names to realign on.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MomentTaskCount(
    @Json(name = "num")
    val num: Int= 0,
    @Json(name = "task_list")
    val taskList: List<TaskList> = listOf()
):Parcelable{
  @JsonClass(generateAdapter = true)
  data class TaskList(
      @Json(name = "id")
      val id: Int = 0,
      @Json(name = "chat_list")
      val chatList: List<ChatRec> = listOf()
    ):Parcelable {
      companion object CREATOR : Parcelable.Creator<TaskList> {
          override fun createFromParcel(parcel: Parcel): TaskList {
              // The first int is the id. The second is the entry count written by writeToParcel,
              // and it decides how many ChatRec objects are read.
              return TaskList(parcel.readInt(), parcel.readInt().let { size ->
                      ArrayList<ChatRec>(size).apply {
                          repeat(size) {
                              // Goes through the ChatRec companion, which reads three strings for
                              // each entry.
                              add(ChatRec.createFromParcel(parcel))
                          }
                      }
              })
          }

          override fun newArray(size: Int): Array<TaskList?> {
              return arrayOfNulls(size)
          }
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(parcel: Parcel, flags: Int) {
          with(parcel){
              writeInt(id)
              writeInt(chatList.size)
              for (cl in chatList){
                  cl.writeToParcel(this, flags)
              }
          }
      }
  }
    @JsonClass(generateAdapter = true)
    data class ChatRec(
        @Json(name = "question")
        val question: String = "",
        @Json(name = "id")
        val id: String = "",
        @Json(name = "reply")
        val reply: String = ""
    ):Parcelable {
        companion object CREATOR : Parcelable.Creator<ChatRec> {
            override fun createFromParcel(parcel: Parcel): ChatRec {
                // Reads question, id and reply in the order writeToParcel writes them. The !!
                // holds because those properties are non-null strings.
                return ChatRec(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ChatRec?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(question)
                writeString(id)
                writeString(reply)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<MomentTaskCount> {
        override fun createFromParcel(parcel: Parcel): MomentTaskCount {
            // For example, a count with num 3 and two tasks is read as 3, then 2, then two
            // TaskList records one after the other.
            return MomentTaskCount(parcel.readInt(), parcel.readInt().let { size ->
                ArrayList<TaskList>(size).apply {
                    repeat(size) {
                        add(TaskList.createFromParcel(parcel))
                    }
                }
            })
        }

        override fun newArray(size: Int): Array<MomentTaskCount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(num)
            writeInt(taskList.size)
            // Each TaskList writes its own nested chat entries straight after its id, before the
            // next task starts.
            for (tl in taskList){
                tl.writeToParcel(this, flags)
            }
        }
    }
}
