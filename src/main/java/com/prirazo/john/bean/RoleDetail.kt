package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 角色详情实体类，包含角色解锁相关的各种信息
 */
@JsonClass(generateAdapter = true)
data class RoleDetail(
    /**
     * 角色总卡片数量
     */
    @Json(name = "all_card_num") val allCardNum: Int = 0,
    /**
     * 普通用户折扣率
     */
    @Json(name = "discount") val discount: Double = 0.0,
    /**
     * vip用户折扣率
     */
    @Json(name = "discount_vip") val discountVip: Double = 0.0,
    /**
     * 解锁所有卡片原价
     */
    @Json(name = "unlock_all_old_price") val unlockAllOldPrice: Int = 0,
    /**
     * 解锁所有卡片普通用户优惠价格
     */
    @Json(name = "unlock_all_price") val unlockAllPrice: Int = 0,
    /**
     * vip用户优惠价格
     */
    @Json(name = "unlock_all_price_vip") val unlockAllPriceVip: Int = 0,
    /**
     * 已解锁卡片数量
     */
    @Json(name = "unlock_card_num") val unlockCardNum: Int = 0
)
