package app.ui.noop

/** The rewards list's tabs: every transaction, the points earned, the points redeemed. */
enum class RewardFilter { ALL, EARNED, REDEEMED }
