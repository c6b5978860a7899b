package payment

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountResponse

/** [DataStateHolder] for temporary payment account data. */
class TempAccountViewState(
    var accountResponse: GetTempAccountResponse = GetTempAccountResponse()
) : DataStateHolder()
