/*
 * Supplies the List<CardItemInfo?> type through .type so Moshi list adapters can be built.
 */
package app.profile

import app.json.TypeReference
import com.prirazo.john.bean.CardItemInfo

class CardItemListType : TypeReference<List<CardItemInfo?>>()
