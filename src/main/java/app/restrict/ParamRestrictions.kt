/*
 * Keeps per-event parameter rules parsed from the app's fetched settings and answers which value a
 * rule gives an event's parameter. loadRules must run first: it rebuilds restrictiveRules and
 * eventsToProcess from the restrictive data setting, and getMatchedParam then searches those
 * rules. Both methods return early when CrashShield ignores this object, and both report
 * non-Exception throwables to it.
 */
package app.restrict

import androidx.annotation.RestrictTo
import app.crash3.CrashShield
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Provide methods for parameters restriction use cases
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ParamRestrictions {

    /**
     * Maps one event name to its parameter keys and the value each key maps to.
     */
    class Rule(var eventName: String, var params: HashMap<String, String>)

    var enabled = false
    val restrictiveRules: ArrayList<Rule> = arrayListOf()
    /**
     * Events whose setting entry has a process_event_name key, whether or not they also have
     * restrictive params.
     */
    val eventsToProcess: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()

    /**
     * Check whether param should be checked for restriction
     * Param is restricted if a rule of the event has the same key.
     * @param eventName [String] of event name.
     * @param paramName [String] of param name.
     * @return the value the matching rule maps the param to, or null.
     */
    fun getMatchedParam(eventName: String?, paramName: String?): String? {
        if (CrashShield.isIgnored(this)) return null
        try {
            // Iterates over a copy so that loadRules clearing or refilling the list does not
            // disturb the loop.
            val rulesCopy = ArrayList(restrictiveRules)
            for (rule in rulesCopy) {
                if (rule != null && eventName == rule.eventName) {
                    val keys = rule.params.keys
                    for (key in keys) {
                        if (paramName == key) {
                            return rule.params[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Ordinary exceptions give null without reporting; other throwables are reported and
            // also end in null.
            return null
        } catch (t: Throwable) {
            CrashShield.reportCrash(this, t)
        }
        return null
    }

    /**
     * Extract the param restrictive rules from remote setting
     */
    fun loadRules() {
        if (CrashShield.isIgnored(this)) return
        try {
            val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
            if (settings != null) {
                val restrictiveParamJsonString = settings.restrictiveDataSetting
                // A null or empty setting leaves the previous rules and events untouched.
                if (restrictiveParamJsonString != null && restrictiveParamJsonString.isNotEmpty()) {
                    val restrictiveParamJson = JSONObject(restrictiveParamJsonString)
                    // Both collections are cleared only after the JSON parses, so malformed JSON
                    // keeps the old rules.
                    restrictiveRules.clear()
                    eventsToProcess.clear()

                    val keysItr = restrictiveParamJson.keys()
                    while (keysItr.hasNext()) {
                        val eventName: String = keysItr.next()
                        // getJSONObject throws if an entry isn't an object, which ends the loop
                        // through the catch below with only the earlier events loaded.
                        val values = restrictiveParamJson.getJSONObject(eventName)?.let {
                            Rule(
                                eventName = eventName,
                                params = HashMap(),
                            )
                        }
                        if (values != null) {
                            val restrictiveParam = restrictiveParamJson
                                .getJSONObject(eventName)
                                .optJSONObject("restrictive_param")
                            // For example, {"checkout":{"restrictive_param":{"card":"1"}}} yields
                            // a rule, so getMatchedParam("checkout", "card") returns "1". An entry
                            // without restrictive_param adds no rule.
                            if (restrictiveParam != null) {
                                values.params = HashMap(Utility.convertJSONObjectToStringMap(restrictiveParam))
                                restrictiveRules.add(values)
                            }
                            if (restrictiveParamJson.getJSONObject(eventName)
                                    .has("process_event_name")
                            ) {
                                eventsToProcess.add(eventName)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashShield.reportCrash(this, t)
        }
    }
}
