package app.ui.noop

/** The rewards account's totals, formatted, and its transactions (null until they are loaded). */
data class RewardsPointsUiState(
    val totalPointsAvailable: String = "",
    val totalPointsEarned: String = "",
    val totalPointsRedeemed: String = "",
    val rewardList: List<RewardPointsModel>? = null,
)
