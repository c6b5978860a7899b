/*
 * A callback with three branches chosen by kind. With 0 it opens payload as a link. With 1 it
 * publishes a Resource's data state to the home view model's shared session state. Any other value
 * ends an error-reporting sink and fires a back-navigation tag handler chosen by the selected
 * location's type. Branch 1 does the same as SessionAction's else branch, with payload and extra
 * swapped.
 */
package app.actions2

import android.content.Context
import app.account.ResultState
import app.account3.HomeViewModel
import app.screen.compose.DataStateHolder as BaseState
import app.state3.ResourceData2
import app.hold.HoldErrorReporter
import app.hold.TealiumTag
import app.screen.compose.DataStateHolder as ScreenState
import app.support.ExternalLinkOpener
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import com.galberio.mobile.android.util.Resource
import deliverylocation.SelectedLocationState

class SwitchableAction(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                ExternalLinkOpener.open(extra as Context, payload as String?)
            }
            1 -> {
                val resource = payload as Resource<*>
                val homeViewModel = extra as HomeViewModel
                val state: BaseState = ScreenState(null)
                state.updateDataState((resource.data as ResourceData2).dataState)

                // The current value must be present before it is replaced
                homeViewModel.sharedSessionStateCopy.value!!
                homeViewModel.sharedSessionState.value = ResultState(state)
            }
            else -> {
                val payload = payload as SelectedLocationState
                val selectedLocationModel = extra as LocationModel?
                HoldErrorReporter.errorSink4?.end()
                val tapActionTag =  payload.dalleNorTealiumUtil


                // A null location model or null type becomes an empty string, which matches no
                // branch below, so no tag fires.
                val action =  selectedLocationModel?.locationType ?: ""
                when (action) {
                    "002" -> {
                        val handler = tapActionTag.tagHandlers
                        // A key absent from the map yields null, and the safe call then skips it.
                        handler[TealiumTag.SELECT_HOLD_LOCATION_STORE_BACK_TAG]?.invoke()
                    }
                    "003" -> {
                        val handler = tapActionTag.tagHandlers
                        handler[TealiumTag.SELECT_HOLD_LOCATION_SELF_SVC_BACK_TAG]?.invoke()
                    }
                    "018" -> {
                        val handler = tapActionTag.tagHandlers
                        handler[TealiumTag.SELECT_HOLD_LOCATION_ACCESS_PT_BACK_TAG]?.invoke()
                    }
                }

            }

        }
    }


}
