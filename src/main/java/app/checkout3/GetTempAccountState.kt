/*
 * Holds a temporary-account response as a charge state, starting from an empty default response.
 */
package app.checkout3

import app.uistate.ChargeState
import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountResponse

class GetTempAccountState (
  var getTempAccountResponse: GetTempAccountResponse = GetTempAccountResponse()
): ChargeState()
