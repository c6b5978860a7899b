/*
 * A zero-argument function whose action is chosen by `kind`; `primary` and `secondary` are cast to
 * the types that kind needs. A mismatched pairing throws `ClassCastException` only when invoked.
 * Kind 0 copies a preference-load resource's message, `dataState` and error code into
 * `resourceState`. Kinds 1 and the fallback launch a coroutine in the given scope; kind 2 updates
 * address-edit fields. Kind 3 alone returns something other than `Unit`: an error resource for a
 * premium upgrade.
 */
package app.account.flows

import androidx.compose.material3.SheetState
import app.account.ResultState
import app.account3.HomeViewModel
import app.addressbook4.AddressEditViewModel
import app.home.SuspendRefresh as VerificationCoroutine
import app.home.RefreshOnStartLambda as HomeRefreshEffect
import app.premium.PremiumUpgradeResponse
import app.ralvabex.UpgradeEventHolder
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.util.Resource
import ims.SharedSessionHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.state3.ResourceData2

class PreferenceUpdateCallback(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?
) : () -> Any {

    override fun invoke(): Any = when (kind) {

        // `LoadPreferencesCollector` dispatches only inside `data?.dataState?.let`, so `data` is
        // non-null when built from there.
        0 -> {
            val vm = primary as LorleLioViewModel
            val resource = secondary as Resource<ResourceData2>
            vm.resourceState.value = ResultState(
                SharedSessionHolder().apply {
                    message = resource.data!!.message
                    setDataState(resource.data!!.dataState)
                    errorCode = resource.errorCode
                }
            )
            Unit
        }

        1 -> {
            val scope = primary as CoroutineScope
            val vm = secondary as HomeViewModel
            scope.launch(block = HomeRefreshEffect(vm))
            Unit
        }

        2 -> {
            val vm = primary as AddressEditViewModel
            val newFirstLine = secondary as String
            vm.onStateLabelChanged("", newFirstLine)
            vm.onStreet2Changed("")
            Unit
        }

        3 -> {
            val holder = primary as Ref.ObjectRef<DataStateHolder?>
            val resource = secondary as Resource<PremiumUpgradeResponse?>
            val upgrade = UpgradeEventHolder(resource.data)
            // The upgrade is stored in the caller's `Ref` before the error is built, so the caller
            // sees it through the holder as well.
            holder.element = upgrade
            upgrade.setDataState(DataState.ERROR)
            // An empty error list still yields a blank error entry; a missing response yields none
            val firstError = resource.data?.response?.errors?.let { if (it.isNotEmpty()) it[0] else Errors("", "") }
            // Example: errorCode "" takes the first error's code, "E1" stays "E1", and null stays
            // null without reading the errors.
            val mergedCode =
                resource.errorCode?.let { code -> if (code.isEmpty()) firstError?.code else code }
            // A null message falls back to the first error's message; an empty message is kept as
            // it is.
            val mergedMsg =
                resource.message ?: firstError?.message
            Resource.Error(
                data = holder.element,
                message = mergedMsg,
                errorCode = mergedCode
            )
        }

        else -> {
            val scope = primary as CoroutineScope
            val state = secondary as SheetState
            scope.launch(block = VerificationCoroutine(state))
            Unit
        }
    }
}
