/*
 * Fetches the VIP list from the API inside CoroutineLauncher's scope, serialises it with Moshi,
 * and hands the JSON to AppPrefs.kvStore.put together with "subDatas".
 */
package app.image

import app.api.UserApiClient
import app.helper.AppPrefs
import app.helper.SubDataListType
import app.json.MoshiFactory
import app.util.CoroutineLauncher
import com.prirazo.john.bean.SubData
import com.squareup.moshi.JsonAdapter

internal suspend fun initSubData() {
    CoroutineLauncher.runInScope {
        subDataLoad()
    }
}

private suspend fun subDataLoad() {
    val response = UserApiClient.api.getVipList(mapOf())
    // A response without a list entry stores an empty list.
    val list = response["list"] as List<SubData>? ?: emptyList<SubData>()
    //这里方便知道订阅产品的id，得先转字符串再存储
    AppPrefs.kvStore.put(
        try {
            // If serialisation throws, an empty string is stored instead of failing the load.
            val adapter: JsonAdapter<Any> = MoshiFactory.createMoshi().adapter(SubDataListType().type)
            adapter.toJson(list)
        } catch (e: Throwable) {
            ""
        },
        "subDatas",
    )
}
