package usecase

import app.wallet.account.WalletAccountSource
import com.galberio.mobile.android.rewards.model.WalletAccountRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import meltevex.TransactionsResponseData

/** The transactions of the user's wallet account: the call's outcome, the last state the repository gives. */
class TransactionsUseCase(private val repository: WalletAccountSource) {
    fun fetch(request: WalletAccountRequest): Flow<Resource<TransactionsResponseData>> =
        // The repository's flow is read to its end (loading, then the outcome): stopping it at the
        // outcome would land in the repository's own error handling.
        flow { emit(repository.getWalletAccount(request).last()) }
}
