/*
 * Runs a pin resend and routes each emitted Resource into the view model's resend state.
 */
package com.galberio.mobile.android.login.userlogin.viewmodel

internal suspend fun VerifyEmailViewModel.resendPin(userId: String, languageCode: String) {
    resendEmailPinRepo.resendEmailVerificationPin(userId, languageCode).collect(
        ResendPinStateCollector(
            this
        )
    )
}
