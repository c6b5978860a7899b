/*
 * Sends a new ScreenEvent.Reset through eventChannel and suspends until a collector receives it.
 */
package app.addphonenumber

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class SendBackEventJob(val viewModel: PinVerificationViewModel) {
    
    suspend fun run() {
        viewModel.eventChannel.send(ScreenEvent.Reset())
    }
}
