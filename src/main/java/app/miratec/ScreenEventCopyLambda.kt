/*
 * Sends a ScreenEvent.Reset through the view model's events channel from a coroutine in
 * viewModelScope.
 */
package app.miratec

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.launch

fun screenEventCopyLambda(
    viewModel: DravoVexViewModel,
) {
    viewModel.viewModelScope.launch {
        viewModel.events.send(
            ScreenEvent.Reset()
        )
    }
}
