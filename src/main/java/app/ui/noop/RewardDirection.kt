package app.ui.noop

/** Whether a rewards transaction added points to the account or took them off. */
enum class RewardDirection { EARNED, REDEEMED, REVERSED }
