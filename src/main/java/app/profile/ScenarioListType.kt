/*
 * Supplies the List<Scenario?> type through .type so Moshi list adapters can be built.
 */
package app.profile

import app.json.TypeReference
import com.prirazo.john.bean.Scenario

class ScenarioListType : TypeReference<List<Scenario?>>()
