/*
 * Registers the app's native bridge with React Native as a ReactPackage. For a given
 * ReactApplicationContext, it builds eleven native modules and one view manager. The React Native
 * host calls createNativeModules and createViewManagers, and each call builds new instances bound
 * to the context it was given.
 */
package app.reactnative.location

import com.facebook.react.ReactPackage as N_2
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.uimanager.ViewManager
import com.galberio.mobile.android.reactnative.nativemodules.CalendarModule
import com.galberio.mobile.android.reactnative.nativemodules.ComposeViewModule
import com.galberio.mobile.android.reactnative.nativemodules.DynatraceModule
import com.galberio.mobile.android.reactnative.nativemodules.LocationHelperModule
import com.galberio.mobile.android.reactnative.nativemodules.NativeApiCallModule
import com.galberio.mobile.android.reactnative.nativemodules.NativeDataModule
import com.galberio.mobile.android.reactnative.nativemodules.NavigationViewModule
import com.galberio.mobile.android.reactnative.nativemodules.NotifyModule
import com.galberio.mobile.android.reactnative.nativemodules.ReactNativeApiBridgeModule
import com.galberio.mobile.android.reactnative.nativemodules.TealiumModule
import com.galberio.mobile.android.reactnative.nativemodules.TrackingValidationModule
import com.galberio.mobile.android.reactnative.nativemodules.UpsLinksModule

class ReactNativeModulePackage : N_2 {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // The list is typed as ReactContextBaseJavaModule, so every entry must extend that base
        // class. It is returned as List<NativeModule>, which the read-only List's covariance
        // allows.
        return listOf<ReactContextBaseJavaModule>(
            LocationHelperModule(reactContext),
            NotifyModule(reactContext),
            NativeDataModule(reactContext),
            NativeApiCallModule(reactContext),
            DynatraceModule(reactContext),
            TealiumModule(reactContext),
            ReactNativeApiBridgeModule(reactContext),
            NavigationViewModule(reactContext),
            TrackingValidationModule(reactContext),
            UpsLinksModule(reactContext),
            CalendarModule(reactContext)
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // ComposeViewModule is the only view manager and, unlike the modules, it is built without
        // the context.
        return listOf<ViewManager<*, *>>(ComposeViewModule())
    }
}
