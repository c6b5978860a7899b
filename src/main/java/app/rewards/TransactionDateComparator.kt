package app.rewards

import app.ui.noop.RewardPointsModel

// Orders transactions newest first by their raw timestamp; unparsable dates count as 0.
class TransactionDateComparator : Comparator<RewardPointsModel> {
    override fun compare(
        p0: RewardPointsModel?,
        p1: RewardPointsModel?
    ): Int {
        // The arguments are compared in reverse order (p1 against p0), which puts later timestamps
        // first. An entry whose date parses to null sorts as epoch 0, so it ends up last.
        return RewardsViewModel.parseTransactionDate(p1?.date)?.time.let { it1 ->
            RewardsViewModel.parseTransactionDate(p0?.date)?.time.let { it2 ->
                (it1 ?: 0L).compareTo((it2 ?: 0L))
            }
        }
    }
}
