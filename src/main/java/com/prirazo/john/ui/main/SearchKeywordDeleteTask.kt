/*
 * Removes the stored search rows whose key equals the key of the SearchBean given at construction.
 */
package com.prirazo.john.ui.main

import com.prirazo.john.base.room.search.SearchDatabase
import com.prirazo.john.bean.SearchBean

class SearchKeywordDeleteTask(private val bean: SearchBean) {
    suspend fun execute() {
        SearchDatabase.instance.dao.deleteByKey(key = bean.key)
    }
}
