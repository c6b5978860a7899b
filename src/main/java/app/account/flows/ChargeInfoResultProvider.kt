/*
 * Packs three deferred actions into one no-argument function, picked by kind: publishing an ims
 * cookie data state into the view model's side-effect state, opening a link, or turning a failed
 * charge-info load into an error resource. primary and secondary carry the arguments of the chosen
 * branch, and their types change with kind, so a mismatched pair fails at the casts when invoke
 * runs.
 */
package app.account.flows

import android.content.Context
import app.account.ResultState
import app.support.ExternalLinkOpener
import app.chargeinfo.ChargeInfoState as ChargeInfoDataState
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponse
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import ims.StartupModelHolder as ImsCookieUiState
import app.state3.ImsCookieData

class ChargeInfoResultProvider(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val response = primary as Resource<*>
                val vm = secondary as LorleLioViewModel
                val holder = ImsCookieUiState(0)
                // The resource must carry ImsCookieData; a null payload throws at this cast.
                val infoResponse = response.data as ImsCookieData
                holder.applyDataState(infoResponse.dataState)
                val state = vm.sideEffectState
                val existing = vm.sideEffectStateFlow.value as ResultState<*>
                state.value = ResultState(holder)
                Unit
            }
            1 -> {
                val url = primary as String
                // The context is typed nullable here but must be non-null when the link opens
                // below, or the call throws NullPointerException.
                val context = secondary as Context?
                ExternalLinkOpener.open(context!!, url)
                Unit
            }
            else -> {
                val successData = primary as Resource<*>
                val failure = secondary as Resource<*>
                val holder = ChargeInfoDataState(successData.data as GetChargeInfoResponse?)
                holder.dataState = DataState.ERROR
                holder.message = failure.message
                holder.errorCode = failure.errorCode
                // The returned error keeps the failure's response code, while its data is the
                // ERROR state built from the success payload.
                Resource.Error(failure.responseCode, holder, failure.message, failure.errorCode)
            }
        }
}
