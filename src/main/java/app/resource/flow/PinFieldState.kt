package app.resource.flow

/** The state of the entity PIN's check, under the name the PIN view model gives it. */
typealias PinFieldState = pinstate.VerifyPinState
