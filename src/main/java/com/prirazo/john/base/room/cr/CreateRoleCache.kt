/*
 * Holds a draft of a role being created. The draft is stored as a Room entity, mapped to JSON by a
 * Moshi-generated adapter, and passed between Android components as a Parcelable. The Parcel form
 * is hand-written: writeToParcel emits every constructor field in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. The nested photo and scenario lists are each framed by a count, followed by each
 * element's own Parcelable encoding. Defaults such as nsfw (UserUtil.isMember()) and createTime
 * (current millis) are evaluated each time an instance is built without those values.
 */
package com.prirazo.john.base.room.cr

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.image.UserUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * roleId = 0
 * 创建角色的缓存
 */
@JsonClass(generateAdapter = true)
@Entity
data class CreateRoleCache(
    // 手动控制该字段的自增
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "id") @Json(name = "id") val roleId: Int = 0,
    @ColumnInfo(name = "nick_name") @Json(name = "nick_name") val nickName: String = "",//角色名
    @ColumnInfo(name = "avatar") @Json(name = "avatar") var avatar: String = "",
    @ColumnInfo(name = "gender") @Json(name = "gender") var gender: Int = 1,//性别
    @ColumnInfo(name = "nsfw") @Json(name = "nsfw") val nsfw: Boolean = UserUtil.isMember(),//是否限制级角色
    @ColumnInfo(name = "public") @Json(name = "public") val isPublic: Boolean = false,//角色可见性 公开 OR 私人可见
    @ColumnInfo(name = "category") @Json(name = "category") val category: Int = 1,//角色分类一级
    @ColumnInfo(name = "introduction") @Json(name = "introduction") val introduction: String = "",//介绍
    @ColumnInfo(name = "search_tag") @Json(name = "search_tag") val searchTags: List<String> = emptyList(), // 角色分类2级
    @ColumnInfo(name = "description") @Json(name = "description") var description: String = "",//性格
    @ColumnInfo(name = "scenario") @Json(name = "scenario") var scenario: String = "",//人物设定
    @ColumnInfo(name = "character") @Json(name = "character") val character: String = "",//性格标签
    @ColumnInfo(name = "first_message") @Json(name = "first_message") var firstMessage: String = "",//开场白
    @ColumnInfo(name = "chat_example") @Json(name = "chat_example") var chatExample: String = "",//例子对话
    @ColumnInfo(name = "card_list") @Json(name = "card_list") var cardList: List<RoleCachePhoto> = emptyList(),//照片列表

    /*user info*/
    @ColumnInfo(name = "create_id") @Json(name = "create_id") val createId: Int = -1,
    @ColumnInfo(name = "bot_id") @Json(name = "bot_id") val botId: Int = -1,
    @ColumnInfo(name = "card_num") @Json(name = "card_num") val cardNum: Int = 0,
    @ColumnInfo(name = "collect_num") @Json(name = "collect_num") val collectNum: Int = 0,
    @ColumnInfo(name = "status") @Json(name = "status") val status: Int = 0,
    @ColumnInfo(name = "statusReply") @Json(name = "statusReply") val statusReply: String = "",
    @ColumnInfo(name = "create_time") @Json(name = "create_time") val createTime: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "scenario_list") @Json(name = "scenario_list") var scenarioList: List<RoleScen> = emptyList()
) : Parcelable {

    // Returns 0, declaring no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    // The field order here is the wire format, and CREATOR reads the same sequence, so adding or
    // reordering a write without the matching read shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roleId)
        out.writeString(nickName)
        out.writeString(avatar)
        out.writeInt(gender)
        // Booleans go out as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        out.writeInt(if (nsfw) 1 else 0)
        out.writeInt(if (isPublic) 1 else 0)
        out.writeInt(category)
        out.writeString(introduction)
        // The string list is read back by createStringArrayList as an ArrayList.
        out.writeStringList(searchTags)
        out.writeString(description)
        out.writeString(scenario)
        out.writeString(character)
        out.writeString(firstMessage)
        out.writeString(chatExample)
        // The count tells the reader how many photo records follow: three cards write 3 and then
        // three photo encodings, while an empty list writes just 0.
        out.writeInt(cardList.size)
        for (photo in cardList) {
            // Each photo writes itself inline, relying on RoleCachePhoto.CREATOR to consume
            // exactly what this writes.
            photo.writeToParcel(out, flags)
        }
        out.writeInt(createId)
        out.writeInt(botId)
        out.writeInt(cardNum)
        out.writeInt(collectNum)
        out.writeInt(status)
        out.writeString(statusReply)
        out.writeLong(createTime)
        // The scenario list uses the same count-then-elements framing as cards and closes the
        // record.
        out.writeInt(scenarioList.size)
        for (scen in scenarioList) {
            scen.writeToParcel(out, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreateRoleCache> = object : Parcelable.Creator<CreateRoleCache> {
            override fun createFromParcel(parcel: Parcel): CreateRoleCache {
                val roleId = parcel.readInt()
                // The non-null assertion holds because writeToParcel writes only non-null strings;
                // a parcel written any other way would throw here.
                val nickName = parcel.readString()!!
                val avatar = parcel.readString()!!
                val gender = parcel.readInt()
                val nsfw = parcel.readInt() != 0
                val isPublic = parcel.readInt() != 0
                val category = parcel.readInt()
                val introduction = parcel.readString()!!
                val searchTags = parcel.createStringArrayList()!!
                val description = parcel.readString()!!
                val scenario = parcel.readString()!!
                val character = parcel.readString()!!
                val firstMessage = parcel.readString()!!
                val chatExample = parcel.readString()!!
                // The count read here sizes the list up front and bounds the loop, and a count of
                // zero yields an empty list.
                val cardSize = parcel.readInt()
                val cardList = ArrayList<RoleCachePhoto>(cardSize)
                for (i in 0 until cardSize) {
                    // Each element is read with its own type's creator, at the same position where
                    // it was written.
                    cardList.add(RoleCachePhoto.CREATOR.createFromParcel(parcel))
                }
                val createId = parcel.readInt()
                val botId = parcel.readInt()
                val cardNum = parcel.readInt()
                val collectNum = parcel.readInt()
                val status = parcel.readInt()
                val statusReply = parcel.readString()!!
                val createTime = parcel.readLong()
                val scenarioSize = parcel.readInt()
                val scenarioList = ArrayList<RoleScen>(scenarioSize)
                for (i in 0 until scenarioSize) {
                    scenarioList.add(RoleScen.CREATOR.createFromParcel(parcel))
                }
                // Arguments are positional and must follow the constructor's parameter order;
                // swapping two values of the same type, such as cardNum and collectNum, would
                // still compile.
                return CreateRoleCache(
                    roleId, nickName, avatar, gender, nsfw, isPublic, category, introduction,
                    searchTags, description, scenario, character, firstMessage, chatExample,
                    cardList, createId, botId, cardNum, collectNum, status, statusReply,
                    createTime, scenarioList
                )
            }

            // Supplies a null-filled array of the requested length for bulk unparceling.
            override fun newArray(size: Int): Array<CreateRoleCache?> = arrayOfNulls(size)
        }
    }
}
