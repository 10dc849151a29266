/*
 * Passes the keyword, which may be null, straight to the activity's view model.
 */
package com.prirazo.john.ui.main

suspend fun SearchTextCoroutine(activity: SearchActivity, keyword: String?) {
    activity.viewModel.search(keyword)
}
