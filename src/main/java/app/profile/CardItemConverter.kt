/*
 * Room type converter that turns stored JSON text back into a card item list. A null result or a
 * parse failure, including for an empty string, gives an empty mutable list.
 */
package app.profile

import androidx.room.TypeConverter
import app.json.MoshiFactory
import app.json.TypeReference
import com.prirazo.john.bean.CardItemInfo

object CardItemConverter {
    @TypeConverter
    @JvmStatic
    fun toCardItemList(content: String): List<CardItemInfo> = runCatching {
        MoshiFactory.createMoshi().adapter<List<CardItemInfo>>(object : TypeReference<List<CardItemInfo?>?>() {}.type).fromJson(content)
    }.getOrNull() ?: mutableListOf()
}
