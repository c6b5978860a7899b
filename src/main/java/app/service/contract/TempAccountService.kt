/*
 * Fetches a temporary account from a request and a cookie, emitting Resource-wrapped
 * TempAccountViewState values.
 */
package app.service.contract

import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import payment.TempAccountViewState

interface TempAccountService {
    fun getTempAccount(request: GetTempAccountRequest, cookie: String): Flow<Resource<TempAccountViewState>>
}
