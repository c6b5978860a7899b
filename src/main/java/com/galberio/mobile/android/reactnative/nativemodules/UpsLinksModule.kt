package com.galberio.mobile.android.reactnative.nativemodules

import app.support.ExternalLinkOpener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import eula.util.EulaUrls

/**
 * Lets React Native open the terms and conditions page.
 */
class UpsLinksModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript reaches this module through the name "UpsLinks".
     */
    override fun getName(): String = "UpsLinks"

    @ReactMethod
    fun openTermsAndConditions() {
        // The link goes to the URL given by EulaUrls.getLegalTermsOrTariffUrl().
        ExternalLinkOpener.open(
            reactApplicationContext,
            EulaUrls.getLegalTermsOrTariffUrl()
        )
    }
}
