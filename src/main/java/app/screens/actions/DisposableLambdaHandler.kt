/*
 * Puts two unrelated callbacks behind one Function1 and picks between them by kind. Kind 0 handles
 * a picked address exactly as AddressSelectionHandler does, and any other kind reacts to a
 * permission result. The four constructor values are stored as Any and cast on every call, so what
 * each one means depends on kind.
 */
package app.screens.actions

import android.content.Intent
import android.location.Address
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import launcher.PermissionLauncher
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState
import storelocator.StoreLocatorUiType
import storelocator.StoreLocatorEntryUIState
import storelocator.StoreLocatorData
import androidx.compose.runtime.MutableState

internal class DisposableLambdaHandler(
    private val anchor: Any,
    private val sink: Any,
    private val holder: Any,
    private val store: Any,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts p and the stored fields to the types it needs. If kind does not match the
     * supplied objects, the call throws ClassCastException.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val it = p as Address
                val a0 = anchor as Address
                val actions = sink as StoreLocatorEvents
                val locationState = holder as StoreLocatorState
                val uiState = store as MutableState<StoreLocatorEntryUIState>

                if (isLocationChanged(it.latitude, it.longitude, a0)) {
                    actions.notEligibleAlert.invoke(it)
                    actions.getStoreLocatorByLatLng.invoke(
                        it.latitude.toString(),
                        it.longitude.toString(),
                        "FROM_UPS_STORE_PASS",
                        it.countryCode
                    )
                } else {
                    val locations =
                        (locationState.locations.value as StoreLocatorData).storeLocatorList
                    if (!locations.isNullOrEmpty()) {
                        uiState.value = uiState.value.copy(
                            storeLocatorUi = StoreLocatorUiType.ClosestStoreUi
                        )
                    } else {
                        uiState.value = uiState.value.copy(
                            storeLocatorUi = StoreLocatorUiType.FindYourStoreUi
                        )
                    }
                }
            }
            else -> {
                // Here anchor is the lifecycle owner, sink the observer, holder the launcher and
                // store the intent to launch.
                val granted = p as Boolean
                val lifecycleOwner = anchor as LifecycleOwner
                val observer = sink as LifecycleEventObserver
                val launcher = holder as PermissionLauncher
                val intent = store as Intent

                // When permission is granted, the observer is attached before the launch so it is
                // already registered when the lifecycle changes. When it is denied, the observer
                // is detached so none is left registered.
                if (granted) {
                    lifecycleOwner.lifecycle.addObserver(observer)
                    launcher.launch(intent)
                } else {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
        }
    }
}
