/*
 * Wraps two deferred actions behind one no-argument function, chosen by kind: publishing a shared
 * session's data state into the view model, or opening a link with a context. primary and
 * secondary change type with kind.
 */
package app.account.flows

import android.content.Context
import app.account.ResultState
import app.support.ExternalLinkOpener
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.util.Resource
import ims.SharedSessionHolder
import startupmodel.SharedSessionData

class SharedSessionResultProvider(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val vm = primary as LorleLioViewModel
                val response = secondary as Resource<*>
                val holder = SharedSessionHolder(null)
                // The resource must carry SharedSessionData; a null payload throws here. Only its
                // data state reaches the published holder, which starts from a null response.
                val sharedSession = response.data as SharedSessionData
                val data: SharedSessionResponse? = sharedSession.sharedSessionResponse
                val deliveryState = (response.data as SharedSessionData).dataState
                holder.applyDataState(deliveryState)
                val state = vm.sharedSessionState
                val existing = vm.sharedSessionStateFlow.value as ResultState<*>
                state.setValue(ResultState(holder))
                Unit
            }
            else -> {
                val url = primary as String
                val context = secondary as Context?
                ExternalLinkOpener.open(context!!, url)
                Unit
            }
        }
}
