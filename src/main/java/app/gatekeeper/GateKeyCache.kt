/*
 * Thread-safe two-level map of GateKeeper entries, keyed first by gate name and then by key name.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeyCache {
    /**
     * gate name, key name
     */
    val gates: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> =
        ConcurrentHashMap()
}
