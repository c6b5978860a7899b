package meltevex

import com.galberio.mobile.android.rewards.model.WalletAccountRewardsResponse
import com.galberio.mobile.android.rewards.model.WalletAccountTransactionsResponse
import uistate.BaseState

// The defaults are built on construction but not kept.
class EmptyResponseDefaults(
    rewardsData: WalletAccountRewardsResponse = WalletAccountRewardsResponse(),
    transactionsData: WalletAccountTransactionsResponse = WalletAccountTransactionsResponse(),
) : BaseState()
