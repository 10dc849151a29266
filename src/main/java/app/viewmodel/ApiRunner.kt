/*
 * Base of the view models' small request tasks (GetTabsRunner, RefreshTabsRunner, HotKeysRunner):
 * each wraps one API call in run and hands the answer to its view model's flow.
 */
package app.viewmodel

abstract class ApiRunner {
    abstract suspend fun run(): Any?
}
