/*
 * Starts in DataState.LOADING and carries a replaceable Google Pay config, default-constructed
 * unless one is passed.
 */
package app.payment.gpay

import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.gpay.model.GooglePayConfig

class GooglePayLoadingState(
    config: GooglePayConfig = GooglePayConfig(),
) : DataStateHolder(DataState.LOADING) {
    var config: GooglePayConfig = config
}
