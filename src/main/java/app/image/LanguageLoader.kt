/*
 * Loads the language list from the language.json asset. The text is parsed into Triple rows,
 * and the first two fields of each row are Base64-decoded into an AppLanguage. The result is
 * sorted by name.
 */
package app.image

import app.context.AppContext
import com.prirazo.john.bean.AppLanguage
import java.io.InputStreamReader

class LanguageLoader {
    suspend fun load(): List<AppLanguage> = try {
        // 读取混合数据文件
        val jsonString = InputStreamReader(AppContext.getAppContext().assets.open("language.json")).use { it.readText() }
        LanguageJsonUtil.logMessage("DEBUG", "读取混合数据", null)

        // 解析 JSON
        val jsonArray = LanguageJsonUtil.parseLanguageJson(jsonString)
        LanguageJsonUtil.logMessage("INFO", "获取集合数量: ${jsonArray.size}", null)

        // 映射为 AppLanguage，并进行 Base64 解码
        val items = jsonArray.map { TripleValue ->
            val decodedX = LanguageJsonUtil.decodeBase64(TripleValue.first)
            val decodedY = LanguageJsonUtil.decodeBase64(TripleValue.second)

            AppLanguage(decodedX, decodedY)
        }

        // 按名称排序
        items.sortedWith(LanguageComparator())
    } catch (e: Exception) {
        // Any exception, such as a missing asset, prints its message and yields an empty list.
        println("[UnitContainer][ERROR] 获取集合异常: ${e.message}")
        emptyList()
    }


    private  class LanguageComparator : Comparator<AppLanguage> {
        /**
         * compareValues orders names in natural string order.
         */
        override fun compare(o1: AppLanguage, o2: AppLanguage): Int = compareValues(o1.name, o2.name)
    }



}
