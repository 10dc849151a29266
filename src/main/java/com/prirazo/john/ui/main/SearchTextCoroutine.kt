/*
 * Passes the keyword to the activity's view model; a null keyword is searched as empty.
 */
package com.prirazo.john.ui.main

suspend fun SearchTextCoroutine(activity: SearchActivity, keyword: String?) {
    activity.viewModel.search(keyword.orEmpty())
}
