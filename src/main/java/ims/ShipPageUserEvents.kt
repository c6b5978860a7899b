/*
 * Ship page clear-state callbacks; the empty constructor makes both no-ops.
 */
package ims

data class ShipPageUserEvents(val clearSharedSessionApiState: ()->Unit,
                              val clearStartupRetrieveIMSCookieState: ()->Unit) {
    constructor() : this({}, {})
}
