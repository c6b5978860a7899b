/*
 * Pushes ScreenEvent.Default into eventChannel; send suspends while the channel cannot accept it.
 */
package sysator

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

internal suspend fun sendScreenEvent(viewModel: SysaTorViewModel) {
    viewModel.eventChannel.send(ScreenEvent.Default)
}
