/*
 * Lets JavaScript open NativeCommunicationActivity with a route string. The activity is started
 * for result from the current foreground activity, so the outcome returns to that activity's
 * result callback under reqCode.
 */
package com.galberio.mobile.android.reactnative.nativemodules

import android.content.Intent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.galberio.mobile.android.reactnative.views.NativeCommunicationActivity
import app.support.Logger2

class NavigationViewModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    val moduleName: String = "NavigationViewModule"

    override fun getName(): String {
        return moduleName
    }

    @ReactMethod
    fun navigateTo(route: String) {
        val currentActivity = currentActivity
        // Logs the foreground activity's class at error level as a diagnostic. It prints "null"
        // when none is attached.
        Logger2.e("NAV_CHECK", "Current activity: ${currentActivity?.javaClass?.name}")

        val intent = Intent(getCurrentActivity(), NativeCommunicationActivity::class.java)
        // Marks the launch as coming from React Native. The route extra then carries the
        // JS-supplied destination.
        intent.putExtra("navigateFrom", "React-native")
        intent.putExtra("route", route)
        getCurrentActivity()?.startActivityForResult(intent, reqCode)

    }

    companion object {
        /**
         * The request code that lets the launching activity recognise this navigation's result.
         */
        const val reqCode = 12121
    }
}
