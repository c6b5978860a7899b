/*
 * Holds a replaceable Google Pay config on the base state, default-constructed unless one is
 * passed.
 */
package app.payment.gpay

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.payment.gpay.model.GooglePayConfig

class GooglePayConfigState(
    config: GooglePayConfig = GooglePayConfig(),
) : BaseState() {
    var gPayConfig: GooglePayConfig = config
}
