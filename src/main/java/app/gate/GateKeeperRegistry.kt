/*
 * Holds a concurrent two-level map of GateKeeper entries, keyed by two strings.
 */
package app.gate

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    @JvmField
    val gates = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()


}
