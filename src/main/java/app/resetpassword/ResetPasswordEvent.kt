package app.resetpassword

import app.support.FieldKey

sealed class ResetPasswordEvent {
    object Idle : ResetPasswordEvent()
    /**
     * Every Step instance carries the same fixed step value of 1.
     */
    class Step : ResetPasswordEvent(){
        val step = 1
    }
    class TextChanged(val textFieldKey: FieldKey): ResetPasswordEvent()
    class LoadingChanged(val visible:Boolean) : ResetPasswordEvent()
    /** The service sent the PIN: the user goes on to enter it. */
    object NavigateToLoginPwdRecovery : ResetPasswordEvent()
}
