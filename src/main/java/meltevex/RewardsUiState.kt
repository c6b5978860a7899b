package meltevex

/** The rewards load's state, as the rewards screen names it. */
typealias RewardsUiState = EmptyResponseDefaults
