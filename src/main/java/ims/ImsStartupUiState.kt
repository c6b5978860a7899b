package ims

/** The IMS start-up state, as the rewards screen names it. */
typealias ImsStartupUiState = StartupModelHolder
