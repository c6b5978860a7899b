/*
 * Bundles the callbacks for shared-session retrieval, clearing API states, alert toggling and
 * click events. Each one defaults to a no-op, so a caller passes only the handlers it uses.
 */
package app.garbetor

import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel

data class ManageGarbeTor(
    val retrieveSharedSession: (SharedSessionRequest) -> Unit = {},
    val clearSharedSessionApiState: () -> Unit = {},
    val clearStartupRetrieveIMSCookieState: () -> Unit = {},
                               val toggleAlert: (Boolean) -> Unit = {},
    val continueClick: (ValroRenModel) -> Unit = {},
    val nextClick: (String) -> Unit = {},
    val onWebViewOpened: () -> Unit = {}
)
