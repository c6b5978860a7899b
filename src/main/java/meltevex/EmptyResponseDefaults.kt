package meltevex

import com.galberio.mobile.android.rewards.model.WalletAccountRewardsResponse
import com.galberio.mobile.android.rewards.model.WalletAccountTransactionsResponse
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder as BaseState
// The defaults are built on construction but not kept.
class EmptyResponseDefaults(
    rewardsData: WalletAccountRewardsResponse = WalletAccountRewardsResponse(),
    transactionsData: WalletAccountTransactionsResponse = WalletAccountTransactionsResponse(),
) : BaseState() {
    /** The load's [DataState], under the names the rewards view model and screen use. */
    var state: DataState?
        get() = dataState
        set(value) { dataState = value }

    val status: DataState? get() = dataState
}
