package com.prirazo.john.base.room.robot

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.bean.Scenario
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *@description 角色资料缓存实体类
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "Profile")
data class CacheProfile(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "cache_id") @Json(name = "cache_id") val cacheId:String = "",
    //头像
    @ColumnInfo(name = "avatar") @Json(name = "avatar") var avatar:String = "",
    //机器人Id
    @ColumnInfo(name = "id") @Json(name = "id")  val id:Int = 0,
    //亲密值
    @ColumnInfo(name = "intimacy_value") @Json(name = "intimacy_value") var intimacyValue:Int = 0,
    //是否可获取图片
    @ColumnInfo(name = "can_get_image") @Json(name = "can_get_image") var canGetImage:Boolean = false,
    //场景预设
    @ColumnInfo(name = "scenario") @Json(name = "scenario") var scenario:String = "",
    //名称
    @ColumnInfo(name = "name") @Json(name = "name") var name:String = "",
    //聊天屏数
    @ColumnInfo(name = "card_num") @Json(name = "card_num") var cardNum:Int = 0,
    //角色个性
    @ColumnInfo(name = "personality") @Json(name = "personality") var personality:String = "",
    //点赞数
    @ColumnInfo(name = "point") @Json(name = "point") var point:Int = 0,
    //当前性别
    @ColumnInfo(name = "gender") @Json(name = "gender") var gender:Int = 0,
    //是否是收藏角色
    @ColumnInfo(name = "is_collect") @Json(name = "is_collect") var isCollect:Int = 0,
    //收藏数
    @ColumnInfo(name = "collect_num") val collectNum:Int = 0,
    //背景图
    @ColumnInfo(name = "background_img") @Json(name = "background_img") var background : String = "",
    //当前聊天模式
    @ColumnInfo(name = "chat_mode") @Json(name = "chat_mode") var hasChatMode : Boolean = false,
    //聊天备注名
    @ColumnInfo(name = "chat_name") @Json(name = "chat_name") var chatName : String = "",
    //聊天备注性别
    @ColumnInfo(name = "chat_gender") @Json(name = "chat_gender") var chatGender : Int = 1,
    //聊天备注简介
    @ColumnInfo(name = "chat_dec") @Json(name = "chat_dec") var chatDec : String = "",
    //用户昵称
    @ColumnInfo(name = "user_name") @Json(name = "user_name") var userName : String = "",
    //创建用户id
    @ColumnInfo(name = "user_id") @Json(name = "user_id") var userId : Int = 0,
    //标签列表
    @ColumnInfo(name = "tag_list") @Json(name = "tag_list") var roleTag:String = "",
    //剧情id列表
    @ColumnInfo(name = "card_list") @Json(name = "card_list") var cardList:List<CardItemInfo> = emptyList(),
    //是否是cp机器人
    @ColumnInfo(name = "ic_cp") @Json(name = "ic_cp") val isCp:Boolean = false,
    //切换场景列表
    @ColumnInfo(name = "scenario_list") @Json(name = "scenario_list") var scenarioList:List<Scenario> = emptyList(),
    //默认场景id
    @ColumnInfo(name = "default_scenario_id") @Json(name = "default_scenario_id") val defaultScenarioId:Int = 0
){
    // Declares no members; extension functions written on CacheProfile.Companion can be called on
    // the class name itself.
    companion object
}
