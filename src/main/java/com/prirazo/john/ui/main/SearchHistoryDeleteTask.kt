/*
 * Removes every stored search row whose owner matches the value returned by
 * UserUtil.getUserLevel().
 */
package com.prirazo.john.ui.main

import app.image.UserUtil
import com.prirazo.john.base.room.search.SearchDatabase

class SearchHistoryDeleteTask {
    suspend fun execute() {
        SearchDatabase.instance.dao.deleteByOwner(UserUtil.getUserLevel())
    }
}
