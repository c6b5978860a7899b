/*
 * Logs a cancel event through Logger2 for screen 7 (package ID) or screen 2 (carbon impact) and
 * sends it at once; other ids log nothing.
 */
package app.shipping

import app.nav.Logger2

class ShipCancelTracker(val screenId: Int) {
    fun track() {
        when (screenId) {
            7 -> { Logger2.log("Ship a package - Package Details - Package Id - Cancel")
                                .send()
                    }
            2 -> { Logger2.log("Ship a package - Review & Pay - Ship Options - Carbon Impact - Cancel")
                                .send()
                    }
        }
    }
}
