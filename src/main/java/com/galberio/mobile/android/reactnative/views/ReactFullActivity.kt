package com.galberio.mobile.android.reactnative.views

import android.os.Bundle
import app.payment.BackPressHandler
import app.payment.InjectedReactActivityBase
import com.facebook.react.ReactActivityDelegate

/**
 * The React Native screen host that ReactLauncher starts: it shows the component named by the
 * "componentName" extra, with the JSON "entryParameters" extra as its launch option, and hands the
 * back key to the script through BackPressHandler.
 */
class ReactFullActivity : InjectedReactActivityBase() {

    override fun getMainComponentName(): String = intent?.getStringExtra("componentName") ?: "RN_UPSMobile"

    override fun createReactActivityDelegate(): ReactActivityDelegate =
        object : ReactActivityDelegate(this, mainComponentName) {
            override fun getLaunchOptions(): Bundle =
                Bundle().apply { putString("entryParameters", intent?.getStringExtra("entryParameters")) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))
    }
}
