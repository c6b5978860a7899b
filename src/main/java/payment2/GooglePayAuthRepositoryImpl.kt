/*
 * Implements GooglePayAuthRepository by passing the transaction id, cookie and request unchanged
 * to DigitalWalletAuthProvider.authorize. It returns that provider's flow and adds no mapping or
 * state of its own.
 */
package payment2

import paymentdata.GooglePayAuthData
import com.galberio.mobile.android.payment.gpay.model.DigitalWalletAuthRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import googlepay.DigitalWalletAuthProvider

class GooglePayAuthRepositoryImpl(
    private val remoteApi: DigitalWalletAuthProvider,
) : GooglePayAuthRepository {

    override fun authenticateDigitalWallet(
        transactionId: String,
        cookie: String,
        request: DigitalWalletAuthRequest,
    ): Flow<Resource<GooglePayAuthData>> =
        remoteApi.authorize(transactionId, cookie, request)
}
