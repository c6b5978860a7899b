/*
 * Passes the request and locale straight to the temp-account service and returns its flow
 * unchanged, so loading, error and retry behaviour come entirely from that service.
 */
package app.shipping.cpc

import app.service.contract.TempAccountService
import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import payment.TempAccountViewState

class TempAccountRepositoryImpl(private val api: TempAccountService) : TempAccountRepository {
    override fun getTempAccount(
        getTempAccountRequest: GetTempAccountRequest,
        locale: String
    ): Flow<Resource<TempAccountViewState>> =
        api.getTempAccount(getTempAccountRequest, locale)
}
