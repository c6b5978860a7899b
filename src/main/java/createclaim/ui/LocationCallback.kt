/*
 * LocationCallback forwards each value and then calls onResetList with null.
 * LocationResultCallback yields a lambda that hands a location settings response, along with the
 * module and promise it captured, to LocationHelperModule.onLocationResult.
 */
package createclaim.ui

import com.facebook.react.bridge.Promise
import com.google.android.gms.location.LocationSettingsResponse
import com.galberio.mobile.android.reactnative.nativemodules.LocationHelperModule

internal fun LocationCallback(onValueChanged: (String) -> Unit, onResetList: (String?) -> Unit): (String) -> Unit {
    return { value ->
        onValueChanged(value)
        onResetList(null)
    }
}

internal fun LocationResultCallback(module: LocationHelperModule, promise: Promise) =
    { result: LocationSettingsResponse -> LocationHelperModule.onLocationResult(module, promise, result) }
