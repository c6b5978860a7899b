/*
 * Distinguishes idle, sent and failed phone verification states.
 */
package app.verify.phone

sealed class PhoneVerifyState {
    object IdleState : PhoneVerifyState()
    class SentState : PhoneVerifyState()
    class FailedState : PhoneVerifyState()
}
