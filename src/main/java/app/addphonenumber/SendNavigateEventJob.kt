/*
 * Sends ScreenEvent.Default through eventChannel and suspends until a collector receives it.
 */
package app.addphonenumber

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class SendNavigateEventJob(val viewModel: PinVerificationViewModel) {
    
    suspend fun run() {
        viewModel.eventChannel.send(ScreenEvent.Default)
    }
}
