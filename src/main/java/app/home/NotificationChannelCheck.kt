/*
 * Handles push notification setup on the home screen. If the device token is already known, the
 * code clears the banner and reminder and then navigates. If the token is empty, it requests one
 * from Firebase Messaging, and the success listener continues the flow. The request is made only
 * when Play services, app notifications and the notification channels all permit it.
 */
package app.home

import android.app.NotificationManager
import android.content.Context
import app.account3.HomeViewModel
import androidx.navigation.NavController
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.common.ConnectionResult

class NotificationChannelCheck(private val pushEnabled: Boolean?,
                               private val viewModel: HomeViewModel,
                               private val context: Context,
                               private val navController: NavController,
                               private val homeActions: HomeActions) {

    fun run() {
        // A null setting returns at once. A false setting also does nothing, because all the work
        // sits inside the true branch below.
        if (pushEnabled == null) return
        if (pushEnabled) {
            if (viewModel.deviceToken.value.isEmpty()) {
                viewModel.clearBannerState()
                viewModel.showPushReminder.value = false
                // The banner and reminder were cleared before these three checks run. If Play
                // services are unavailable, notifications are disabled, or a channel is blocked,
                // the token request is skipped without any feedback.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                    val notificationManager = context.getSystemService(NotificationManager::class.java)
                    if (notificationManager.areNotificationsEnabled()) {
                        // If the app has no channels, any() returns false, which counts as not
                        // blocked.
                        val isChannelBlocked = notificationManager.notificationChannels.any { channel ->
                            channel.importance == NotificationManager.IMPORTANCE_NONE
                        }
                        if (!isChannelBlocked) {
                            FirebaseMessaging.getInstance().token
                                .addOnSuccessListener(PushTokenListener(homeActions, navController, viewModel))
                                .addOnFailureListener(PushTokenFailureListener())
                        }
                    }
                }
            } else {
                viewModel.clearBannerState()
                viewModel.showPushReminder.value = false
                HomeSections.navigateForTarget(homeActions, navController, viewModel)
            }
        }
    }
}
