package app.wallet.account

import com.galberio.mobile.android.rewards.model.WalletAccountRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import meltevex.TransactionsResponseData

/**
 * Supplies the transactions of a wallet account as a flow of loading, success and error
 * resources.
 */
interface WalletAccountSource {
    fun getWalletAccount(request: WalletAccountRequest): Flow<Resource<TransactionsResponseData>>
}
