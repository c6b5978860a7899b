/*
 * A callback that switches on kind, where 0 opens payload as a link using extra as the context.
 * Otherwise it builds a new screen state from the data state in a Resource whose data must be
 * ResourceData2. It then publishes that state as the home view model's shared session state.
 */
package app.actions2

import android.content.Context
import app.account.ResultState
import app.account3.HomeViewModel
import app.screen.compose.DataStateHolder as BaseState
import app.state3.ResourceData2
import app.screen.compose.DataStateHolder as ScreenState
import app.support.ExternalLinkOpener
import com.galberio.mobile.android.util.Resource

class SessionAction(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                ExternalLinkOpener.open(extra as Context, payload as String?)
            }
            else -> {
                val homeViewModel= payload as HomeViewModel
                val resourceResponse = extra as Resource<*>
                // A fresh holder starts from null and only receives the data state, so the
                // published state carries nothing else from the response.
                val state: BaseState = ScreenState(null)
                val sharedSessionResponse = (resourceResponse.data as ResourceData2).response
                state.updateDataState((resourceResponse.data as ResourceData2).dataState)

                // The current value must be present before it is replaced
                homeViewModel.sharedSessionStateCopy.value!!
                homeViewModel.sharedSessionState.value = ResultState(state)
            }

        }
    }


}
