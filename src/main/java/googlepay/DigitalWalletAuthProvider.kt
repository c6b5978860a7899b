/*
 * Contract for a user session store that can also authorize a digital wallet payment, returning a
 * flow of Resource states wrapping DataStateHolder results for the caller to collect.
 */
package googlepay

import app.screen.compose.DataStateHolder
import app.service.contract.UserSessionStore
import com.galberio.mobile.android.payment.gpay.model.DigitalWalletAuthRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface DigitalWalletAuthProvider : UserSessionStore {
    fun authorize(
        jsonString: String?,
        cookie: String,
        gpayResponse: DigitalWalletAuthRequest?
    ): Flow<Resource<DataStateHolder>>
}
