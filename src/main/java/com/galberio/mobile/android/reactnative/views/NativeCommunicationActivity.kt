package com.galberio.mobile.android.reactnative.views

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import app.payment.InjectedActivityBase
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import app.support.rememberSnackbarController

/**
 * The native screen host that the React Native modules start (NotifyModule.launchNativeUi,
 * NavigationViewModule.navigateTo): it shows the app's navigation graph opened at the screen named
 * by the "route" extra.
 */
class NativeCommunicationActivity : InjectedActivityBase() {

    lateinit var navController: NavHostController
    var environment: DefaultEnvironment = DefaultEnvironment.PRODUCTION
    var stagingEnvironment: DefaultVAEnvironment = DefaultVAEnvironment.PRODUCTION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val contentState = rememberSnackbarController()
            navController = contentState.snackBarDataHolder!!
            NavigationRouteHost(contentState, this, intent.getStringExtra("route"))()
        }
    }
}
