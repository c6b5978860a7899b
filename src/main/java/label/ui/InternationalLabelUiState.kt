/*
 * Carries a mutable InternationalResponseData, starting empty, as a DataStateHolder subtype.
 */
package label.ui

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData

class InternationalLabelUiState(
    var response: InternationalResponseData = InternationalResponseData()
) : BaseState() {
    /**
     * The Int argument is ignored, so this builds the same default state as the no-argument
     * constructor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}
