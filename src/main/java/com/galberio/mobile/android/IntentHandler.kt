/*
 * Handles an Intent by reading its tracking-number extra at once, or an empty string if the extra
 * is absent. It then launches the suspending navigation work on the given scope through a nested
 * helper.
 */
package com.galberio.mobile.android

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IntentHandler(
    private val scope: CoroutineScope,
    private val intent: Intent,
    private val activity: MainActivity
) {
    fun handle() {
        // Extract the tracking number from the intent
        val trackingNumber = intent.getStringExtra("?trackingNumber=") ?: ""
        scope.launch {
            // Use the helper class to handle navigation logic
            IntentNavigator(activity, trackingNumber, intent).navigate()
        }
    }

    private class IntentNavigator(
        private val activity: MainActivity,
        private val trackingNumber: String,
        private val intent: Intent
    ) {
        suspend fun navigate() {
            // The tracking number goes to the profile view model only for signed-out users, and
            // this happens before the push notification is handled.
            if (!activity.getProfileViewModel().repository.isLoggedIn()) {
                activity.getProfileViewModel().onTrackingNumber(trackingNumber)
            }
            val navController = activity.navController
            activity.handlePushNotification(intent, navController, activity.getProfileViewModel(), false)
        }
    }
}
