/*
 * Carries a mutable, non-null DorroLioResponse, starting empty, as a DataStateHolder subtype.
 */
package label.ui

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioResponse

class DorroLioUiState(
    var response: DorroLioResponse = DorroLioResponse()
) : BaseState()
