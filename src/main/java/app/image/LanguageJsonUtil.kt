/*
 * Parses a JSON array of objects into Triple rows from the keys x, y and z. It also decodes
 * Base64 strings as UTF-8 and prints tagged log lines. LanguageLoader calls the parser first, then
 * the decoder on each row.
 */
package app.image

import java.util.Base64
import org.json.JSONArray

/**
 * 语言文件加载工具类
 */
object LanguageJsonUtil {

    /**
     * 解析语言 JSON 数组
     * @param jsonString JSON 字符串
     * @return Triple 列表
     */
    fun parseLanguageJson(jsonString: String): ArrayList<Triple<String, String, String>> {
        val list = ArrayList<Triple<String, String, String>>()

        // If parsing fails, the rows collected before the failure are returned, so an element that
        // is not an object partway through yields a partial list.
        return try {
            val jsonArray = JSONArray(jsonString)
            for (i in 0 until jsonArray.length()) {
                val jasonObject = jsonArray.getJSONObject(i)
                // Missing keys become empty strings.
                val language = Triple(
                    jasonObject.optString("x", ""),
                    jasonObject.optString("y", ""),
                    jasonObject.optString("z", ""),
                    )
                list.add(language)
            }
            list
        } catch (e: Exception) {
            logMessage("ERROR", "解析异常", e)
            list
        }
    }

    /**
     * Invalid Base64 logs the input and returns an empty string instead of throwing.
     */
    fun decodeBase64(value: String): String = try {
        String(Base64.getDecoder().decode(value), charset = Charsets.UTF_8)
    } catch (e: Exception) {
        logMessage("ERROR", "Base64解码异常: $value", e)
        ""
    }

    /**
     * 简易logger
     */
    fun logMessage(level: String, message: String, throwable: Exception?) {
        // When a throwable is given, its message is appended after a colon.
        val msg = throwable?.let { "$message: ${it.message}" } ?: message
        println("[UnitContainer][$level] $msg")
    }
}
