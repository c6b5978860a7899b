/*
 * Exposes wallet-account transactions as a cold Flow. Each collection creates a
 * TransactionsFetchContinuation that emits into the flow. An exception escaping the flow becomes a
 * final ERROR emission through TransactionsErrorContinuation.
 */
package app.wallet.account

import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.rewards.model.WalletAccountRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import meltevex.TransactionsResponseData

class TransactionsRepository(
    val client: AuthRepository,
    val dataStore: DataStoreManager,
) : WalletAccountSource {
    override fun getWalletAccount(walletAccountRequest: WalletAccountRequest): Flow<Resource<TransactionsResponseData>> {
        return flow<Resource<TransactionsResponseData>> {
            // Runs only when the flow is collected, so collecting it twice sends the request
            // twice.
            TransactionsFetchContinuation(this@TransactionsRepository, walletAccountRequest).invoke(this)
        }.catch { error ->
            TransactionsErrorContinuation(this@TransactionsRepository).invoke(this, error)
        }
    }
}
