/*
 * Single-method function interface, so a lambda can stand in for it.
 */
package payment2

import paymentdata.GooglePayAuthData
import com.galberio.mobile.android.payment.gpay.model.DigitalWalletAuthRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Port for the Google Pay authentication call.
 */
fun interface GooglePayAuthRepository {
    /**
     * GooglePayAuthCollectionJob passes an empty transactionId when the store response carries
     * none.
     */
    fun authenticateDigitalWallet(
        transactionId: String,
        cookie: String,
        request: DigitalWalletAuthRequest,
    ): Flow<Resource<GooglePayAuthData>>
}
