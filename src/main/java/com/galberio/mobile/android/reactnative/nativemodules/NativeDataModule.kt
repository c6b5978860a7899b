/*
 * Exposes app data and a few device actions to JavaScript over the React Native bridge. Most
 * methods launch on a shared background coroutine scope and settle the JS promise: resolve with a
 * result, or reject with a per-method error code and the exception. Dependencies come from a
 * lazily resolved Hilt entry point, app-wide config objects and the session holder, all read on
 * each call.
 */
package com.galberio.mobile.android.reactnative.nativemodules

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.Gson
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.globalization.model.Country
import app.forms.ReactHostConfig
import app.util.buildSessionData as createBaseDataModel
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.PickupsEligibility
import app.support.AppSessionHolder as SessionHolder
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@ReactModule(name = "NotifyModule")
class NativeDataModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(
    reactContext
) {
    override fun getName(): String {
        return "NativeDataModule"
    }

    /**
     * Resolved from the application context on first access, so the Hilt graph is only looked up
     * when getUserData first runs.
     */
    private val appDataEntryPoint: ReactHostConfig by lazy {
        EntryPointAccessors.fromApplication(
            reactContext.getApplicationContext(),
            ReactHostConfig::class.java
        )
    }
    /**
     * SupervisorJob keeps one failed call from cancelling the scope or other in-flight calls. The
     * IO dispatcher keeps this work off the bridge's calling thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob().plus(
        Dispatchers.IO))

    @ReactMethod
    fun getUserData(promise: Promise) {
        scope.launch {
            try {
                // The preferences are serialized to a JSON string with Gson, so JS receives a
                // string it must parse, not a map.
                val prefs = appDataEntryPoint.analyticsTracker.fetchUserDataPreference()
                promise.resolve(Gson().toJson(prefs))
            } catch (e: Exception) {
                promise.reject("GET_USER_DATA_ERROR", e.message, e)
            }
        }
    }

    @ReactMethod
    fun getIob(promise: Promise) {
        scope.launch {
            try {
                // The session value and app instance go to the aliased session-data builder, and
                // its string is passed to JS unchanged.
                val jsonString = createBaseDataModel(SessionHolder.getInstance().sessionValue, UpsApp.instance)
                promise.resolve(jsonString)
            } catch (e: Exception) {
                promise.reject("getIob", e.message, e)
            }
        }
    }

    @ReactMethod
    fun copyToClipboard(copyText: String) {
        // Runs synchronously on the bridge thread with no promise, so JS gets no confirmation or
        // error back.
        val clipboard = reactContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", copyText)
        clipboard.setPrimaryClip(clip)
    }

    @ReactMethod
    fun getPhonePrefix(countryCode: String, promise: Promise) {
        scope.launch {
            try {
                val countryList = AppConfig.countryList
                // Every entry with a matching code is collected, but only the first is used. For
                // example, with two "US" entries, the first one's phoneCountryCode is returned.
                val country: MutableList<Country> = ArrayList()
                for (i in countryList) {
                    if (i.code == countryCode) {
                        country.add(i)
                    }
                }
                // An unknown code resolves to an empty string rather than rejecting.
                promise.resolve(if (country.isNotEmpty()) country[0].phoneCountryCode else "")
            } catch (e: Exception) {
                promise.reject("GET_USER_DATA_ERROR", e.message, e)
            }
        }
    }

    @ReactMethod
    fun checkIsPrepaidOrReturnPickupEnabled(promise: Promise) {
        scope.launch {
            try {
                // The lazily loaded pickups configuration is passed as is, whether or not it has
                // been loaded.
                promise.resolve(
                    PickupsEligibility.isReturnOrPrepaidPickupEnabled(AppConfig.getPickupsConfigurationLazy().value)
                )
            } catch (e: Exception) {
                promise.reject("CheckIsPrepaidOrReturnPickupEnabled", e.message, e)
            }
        }
    }

    @ReactMethod
    fun checkIsChargeableCountry(countryCode: String, promise: Promise) {
        scope.launch {
            try {
                val config = AppConfig.getPickupsConfigurationLazy().value
                // The result depends on the app locale's country, not on the countryCode argument.
                val deviceLocale = LocaleConfig.toLocale(AppConfig.appLocale)
                val countries =
                    config?.features?.get("chargeableCountryList") as? List<String> ?: emptyList()
                // Resolves true when the country is absent from the list. For example, list ["DE"]
                // with locale country "FR" gives true.
                promise.resolve(!countries.contains(deviceLocale.country))
            } catch (e: Exception) {
                promise.reject("checkIsChargeableCountry", e.message, e)
            }
        }
    }

    companion object {
        /**
         * Matches the string returned by getName.
         */
        const val NAME: String = "NativeDataModule"
    }
}
