/*
 * Contract that fetches a temporary account for a request and locale, as a flow of view-state
 * resources.
 */
package app.shipping.cpc

import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import payment.TempAccountViewState

interface TempAccountRepository {
    fun getTempAccount(
        getTempAccountRequest: GetTempAccountRequest,
        locale: String
    ): Flow<Resource<TempAccountViewState>>
}
