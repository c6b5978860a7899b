/*
 * Wraps the route content in the app theme and composes it, passing the controller, activity and
 * route through unchanged.
 */
package com.galberio.mobile.android.reactnative.views

import androidx.compose.runtime.Composable
import app.support.SnackbarController
import app.ui.theme2.AppTheme

class NavigationRouteHost(
    private val contentState: SnackbarController,
    private val activity: NativeCommunicationActivity,
    private val route: String?
) {
    @Composable
    operator fun invoke() {
        AppTheme(false) {
            NavigationRouteContent(contentState, activity, route)()
        }
    }
}
