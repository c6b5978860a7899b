package startup

import android.content.Context
import android.content.Intent
import app.support.AnalyticsMapper
import app.support.AppConfig
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.google.android.gms.tasks.OnSuccessListener

/** The analytics properties of a push-notification event of the given type. */
fun pushEventProperties(
    userData: UserDataPreference,
    prefix: String,
    type: String,
    tealiumId: String,
    contentGroup: String
): Map<String, Any?> = AnalyticsMapper.eventProperties(userData, tealiumId, prefix + type, contentGroup)

/** Keeps the push token that the messaging service hands out. */
class DataStoreInitializerPushFailure(private val activity: MainActivity) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        AppConfig.pushDestinationId = token
        activity.getSharedPreferences("app_state", Context.MODE_PRIVATE).edit().putString("pushToken", token).apply()
    }
}

/** Clears the push-notification state of the activity's launch when it goes. */
class DataStoreInitializerPushClear(private val activity: MainActivity) {
    suspend operator fun invoke() {
        AppConfig.pushNotificationId = 0
        AppConfig.pushNotificationClick = false
        AppConfig.fromPushNotification = false
        AppConfig.pushAction = ""
        activity.fromPushNotification = false
    }
}

/** A tap on a notification's body opens the tracking details of its package. */
class DataStoreInitializerClearPush(private val intent: Intent, private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.navigateToMyChoiceTrackingDetails(intent, activity.navController, activity.profileViewModel, false)
        DataStoreInitializerPushClear(activity)()
    }
}
