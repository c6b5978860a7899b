/*
 * Sends ScreenEvent.Default into the owning LoginViewModel's event channel, suspending until it is
 * accepted.
 */
package app.login2

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class ScreenEventSender(private val owner: LoginViewModel) {

    suspend operator fun invoke() {
        owner.eventChannel.send(
            ScreenEvent.Default
        )
    }
}
