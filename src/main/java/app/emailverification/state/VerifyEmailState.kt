package app.emailverification.state

/** The PIN screen's name for the e-mail check's state. */
typealias VerifyEmailState = state.VerifyEmailPinState
