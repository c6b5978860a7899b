/*
 * Holds a rewards response, empty by default, together with the load state it inherits, and
 * equality and hashing look only at that response, not at the inherited state.
 */
package meltevex

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.rewards.model.WalletAccountRewardsResponse

class RewardPointsResponseData(
    var data: WalletAccountRewardsResponse? = WalletAccountRewardsResponse(),
) : DataStateHolder() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardPointsResponseData) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null response hashes to 0, in line with equals treating two null responses as equal.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetAvailableRewardPointsResponseData(data=${data})"
    }
}
