/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the SystemApi handlers
 * and the store lists. The app config carries the gem prices that the other handlers charge.
 * verify_order verifies only a purchase token that a test put in StandInState.paidTokens (nothing
 * else grants VIP or gems here): a plan makes the user VIP until its term ends and pays its
 * extra_point gems, a pack pays its gems.
 */
package stubs.server

import stubs.server.StandInState as S

object SystemHandlers {

    fun empty(c: Call): Any = emptyMap<String, Any>()

    fun verifyOrder(c: Call): Any {
        if (c.str("purchases_token") !in S.paidTokens) throw Fail(0, "The order could not be verified")
        S.paidTokens -= c.str("purchases_token")!!
        val u = c.me
        when (val sku = c.str("sku_id")) {
            "sub_weekly", "sub_monthly" -> { u.vipLevel = if (sku == "sub_weekly") 12 else 11; u.vipExpire = System.currentTimeMillis() / 1000 + if (sku == "sub_weekly") 7 * 86400 else 30 * 86400
                S.grant(u, plans.first { it["apple_id"] == sku }["extra_point"] as Int, 5) }
            else -> S.grant(u, sku?.removePrefix("gems_")?.toIntOrNull() ?: throw Fail(0, "Unknown product"), 2)
        }
        return emptyMap<String, Any>()
    }

    fun conf(c: Call): Any = mapOf(
        "result" to false, "auto_translate" to 0, "app_notice" to "", "contact_us_url" to "${S.baseUrl}contact",
        "customer_service_url" to "${S.baseUrl}contact", "intimacy_gradient_table" to listOf(0, 10, 30, 60, 100),
        "bubble_unlock_cost" to 10, "tts_cost_one_char" to ChatHandlers.TTS_COST_ONE_CHAR, "cp_unlock_intimacy" to 10,
        "moment_cost" to TaskHandlers.MOMENT_COST, "download_chat_cost" to DownloadHandlers.COST, "create_co_image_point" to TaskHandlers.DUET_COST,
    )

    fun adConfig(c: Call): Any = mapOf("ad_buy_page_id" to "", "ad_chat_page_id" to "", "ad_normal_id" to "", "ad_sign_page_id" to "")

    fun vipList(c: Call): Any = mapOf("list" to plans)

    private val plans = listOf(
        mapOf("id" to 1, "app_id" to 1, "name" to "Weekly", "type" to 9, "price" to 4.99, "old_price" to 6.99, "extra_point" to 150, "attr_info" to "", "status" to 1, "c_time" to "", "u_time" to "", "apple_id" to "sub_weekly", "chat_num" to 0, "point" to 0),
        mapOf("id" to 2, "app_id" to 1, "name" to "Monthly", "type" to 8, "price" to 9.99, "old_price" to 14.99, "extra_point" to 500, "attr_info" to "", "status" to 1, "c_time" to "", "u_time" to "", "apple_id" to "sub_monthly", "chat_num" to 0, "point" to 0),
    )

    fun proList(c: Call): Any = mapOf("first_pay" to mapOf("id" to 10, "type" to 6, "price" to 0.99, "old_price" to 1.99, "point" to 100, "attr_info" to "", "status" to 1, "apple_id" to "gems_first"), "list" to listOf(100, 500, 1200).mapIndexed { i, gems ->
        mapOf("id" to i + 1, "type" to 5, "price" to listOf(1.99, 7.99, 15.99)[i], "old_price" to listOf(2.99, 9.99, 19.99)[i],
            "point" to gems, "attr_info" to "", "status" to 1, "apple_id" to "gems_$gems")
    })
}
