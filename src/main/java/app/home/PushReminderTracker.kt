/*
 * Records a screen-view analytics event and an action marker for the push enable reminder. Both
 * happen only while isPushEnabled holds true; otherwise the call does nothing.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.account3.HomeViewModel
import app.support.ActionTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class PushReminderTracker(private val viewModel: HomeViewModel,
                          val isPushEnabled: MutableState<Boolean>) {

    suspend fun run() {
        if (isPushEnabled.value) {
            // userDataCopy's value is cast to UserDataPreference, and a value of any other type
            // throws here. The screen name is "toMeTab/" joined to the page name.
            Analytics.trackEvent(
                "To me Tab: Push Enable reminder", AnalyticsMapper.buildScreenViewParams(
                    viewModel.userDataCopy.value as UserDataPreference,
                    screenName = "toMeTab/" + "To me Tab: Push Enable reminder",
                    pageName = "To me Tab: Push Enable reminder",
                    pageFeature = "toMeTab",
                    null,
                    null
                )
            )
            // The action is entered and left straight away, with no work in between.
            ActionTracker.enterAction("To me Tab: Push Enable reminder").leaveAction()
        }
    }
}
