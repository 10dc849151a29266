/*
 * Holds the single ChatApi instance, created on first use from ApiClient's Retrofit.
 */
package app.api

object ChatApiProvider {
    val api: ChatApi by lazy { ApiClient.retrofit.create(ChatApi::class.java) }
}
