package usecase

import app.wallet.account.WalletAccountProvider
import com.galberio.mobile.android.rewards.model.WalletAccountRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import meltevex.RewardPointsResponseData

/** The reward points of the user's wallet account: the call's outcome, the last state the repository gives. */
class RewardPointsUseCase(private val repository: WalletAccountProvider) {
    fun fetch(request: WalletAccountRequest): Flow<Resource<RewardPointsResponseData>> =
        // The repository's flow is read to its end (loading, then the outcome): stopping it at the
        // outcome would land in the repository's own error handling.
        flow { emit(repository.getWalletAccount(request).last()) }
}
