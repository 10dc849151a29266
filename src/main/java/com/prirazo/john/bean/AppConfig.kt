package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//app配置
@JsonClass(generateAdapter = true)
data class AppConfig(
    @Json(name = "auto_translate")
    val autoTranslate: Int = 0,
    @Json(name = "contact_us_url")
    val contactUsUrl: String = "",
    @Json(name = "customer_service_url")
    val customerServiceUrl: String = "",
    @Json(name = "guid_detail")
    val guidDetail: GuidDetail? = null,
    @Json(name = "result")
    val adult: Boolean = false,
    @Json(name = "app_notice")
    val appNotice: String = "",
    @Json(name = "intimacy_gradient_table")
    val memoryIntimacy: List<Int> = emptyList(),//亲密度规则
    @Json(name = "bubble_unlock_cost")//解锁成本
    val bubbleUnlockCost: Int = 0,
    @Json(name = "tts_cost_one_char")//语音合成每字成本
    var ttsCostOneChar: Float = 0f,
    @Json(name = "cp_unlock_intimacy")//解锁亲密度
    val cpUnlockIntimacy: Int = 0,
    @Json(name = "moment_cost")//动态发布成本
    val momentCost: Int=0,
    @Json(name = "download_chat_cost")//导出聊天记录消耗
    val downLoadCost:Int=0,
    @Json(name = "create_co_image_point")//合影消耗(积分)
    val coShotCost:Int=0
)
