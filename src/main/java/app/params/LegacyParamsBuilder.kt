/*
 * Holds the partner role fetched last (getCurrentPartner records it), or null before the first
 * fetch.
 */
package app.params

import com.prirazo.john.bean.RoleListData

object LegacyParamsBuilder {
    var lastRole: RoleListData? = null
}
