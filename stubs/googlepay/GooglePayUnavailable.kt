/*
 * Stand-in of the Google Pay payment steps (a billing service, outside): the digital wallet's
 * session and its authentication of a stored payment. Google Pay is never ready to pay on this
 * machine (the wallet client in stubs/com/google/android/gms/wallet says so), so every call
 * answers an error saying it is not available; no payment is ever made.
 */
package googlepay

import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.service.contract.SessionDataStoreRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.gpay.model.DigitalWalletAuthRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import paymentdata.GooglePayAuthData
import payment2.GooglePayAuthRepository

class GooglePayUnavailable(dataStore: DataStoreManager) : SessionDataStoreRepository(dataStore), SessionFlowProvider, GooglePayAuthRepository {
    override fun fetchSessionFlow(jsonString: String, cookie: String): Flow<Resource<DataStateHolder>> =
        flowOf(Resource.Error(data = GooglePayAuthData().apply { dataState = DataState.ERROR }, message = UNAVAILABLE, errorCode = UNAVAILABLE))

    override fun authenticateDigitalWallet(transactionId: String, cookie: String, request: DigitalWalletAuthRequest): Flow<Resource<GooglePayAuthData>> =
        flowOf(Resource.Error(data = GooglePayAuthData().apply { dataState = DataState.ERROR }, message = UNAVAILABLE, errorCode = UNAVAILABLE))

    private companion object {
        const val UNAVAILABLE = "Google Pay is not available"
    }
}
