/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the SystemApi handlers
 * and the store lists. The app config carries the gem prices that the other handlers charge.
 * verify_order never verifies an order (no purchase is granted here, no VIP, no gems).
 */
package stubs.server

import stubs.server.StandInState as S

object SystemHandlers {

    fun empty(c: Call): Any = emptyMap<String, Any>()

    fun verifyOrder(c: Call): Any = throw Fail(0, "The order could not be verified")

    fun conf(c: Call): Any = mapOf(
        "result" to false, "auto_translate" to 0, "app_notice" to "", "contact_us_url" to "${S.baseUrl}contact",
        "customer_service_url" to "${S.baseUrl}contact", "intimacy_gradient_table" to listOf(0, 10, 30, 60, 100),
        "bubble_unlock_cost" to 10, "tts_cost_one_char" to ChatHandlers.TTS_COST_ONE_CHAR, "cp_unlock_intimacy" to 10,
        "moment_cost" to TaskHandlers.MOMENT_COST, "download_chat_cost" to DownloadHandlers.COST, "create_co_image_point" to TaskHandlers.DUET_COST,
    )

    fun adConfig(c: Call): Any = mapOf("ad_buy_page_id" to "", "ad_chat_page_id" to "", "ad_normal_id" to "", "ad_sign_page_id" to "")

    fun vipList(c: Call): Any = mapOf("list" to listOf(
        mapOf("id" to 1, "app_id" to 1, "name" to "Weekly", "type" to 1, "price" to 4.99, "old_price" to 6.99, "extra_point" to 50, "attr_info" to "", "status" to 1, "c_time" to "", "u_time" to "", "apple_id" to "sub_weekly", "chat_num" to 0, "point" to 0),
        mapOf("id" to 2, "app_id" to 1, "name" to "Yearly", "type" to 3, "price" to 49.99, "old_price" to 79.99, "extra_point" to 500, "attr_info" to "", "status" to 1, "c_time" to "", "u_time" to "", "apple_id" to "sub_yearly", "chat_num" to 0, "point" to 0),
    ))

    fun proList(c: Call): Any = mapOf("first_pay" to 0, "list" to listOf(100, 500, 1200).mapIndexed { i, gems ->
        mapOf("id" to i + 1, "type" to 5, "price" to listOf(1.99, 7.99, 15.99)[i], "old_price" to listOf(2.99, 9.99, 19.99)[i],
            "point" to gems, "attr_info" to "", "status" to 1, "apple_id" to "gems_$gems")
    })
}
