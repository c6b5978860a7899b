package app.labelpage

import app.model.parcel.GuestLabelInitialValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import events.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.EventTracker

/**
 * User state for the guest label page; totalPackageValue starts as an empty string and is
 * observable.
 */
data class GuestLabelCreatedPageUserState(
  var initialState: GuestLabelInitialValues? = GuestLabelInitialValues(),
  var userDataPreference: UserDataPreference = UserDataPreference(),
  var totalPackageValue: MutableState<String> = mutableStateOf("")
) {
  /** The label's status line; empty until the page's view model sets it. */
  val changedStatus: MutableState<String> = mutableStateOf("")

  /** The new shipment's tracking number, from the values the page was opened with. */
  val trackingNumber: String? get() = initialState?.shipmentTrackingNumber

  /** The values under the name the Java callers read. */
  val initialValues: GuestLabelInitialValues? get() = initialState

  suspend fun trackPageView() =
    EventTracker.track(AnalyticsEvent.E10_2_25_30_FWS_GUEST_CONFIRMATION_VIEW, userDataPreference)

  suspend fun trackCopyTrackingNumber() =
    EventTracker.track(AnalyticsEvent.E10_2_25_32_FWS_GUEST_CONFIRMATION_TRACKING_COPY, userDataPreference)

  // The page's help card is its drop-off step: the remaining guest confirmation event.
  suspend fun trackHelpPhoneNumberClick() =
    EventTracker.track(AnalyticsEvent.E10_2_25_33_FWS_GUEST_CONFIRMATION_DROPOFF_LOCATION, userDataPreference)

  suspend fun trackClose() =
    EventTracker.track(AnalyticsEvent.E10_2_25_34_FWS_GUEST_CONFIRMATION_DONE, userDataPreference)

  /** Records the sign-in or sign-up tap, then opens profile creation, telling it where the user came from. */
  suspend fun onCreateProfileClick(navController: NavController) {
    EventTracker.track(AnalyticsEvent.E10_2_25_31_FWS_GUEST_CONFIRMATION_SIGNIN_SIGNUP, userDataPreference)
    navController.navigate(LoginAndSignUpDestination.CreateProfileScreen(navigateFrom = "FromGuestShippingLabelCreatedScreen"))
  }

  /** Puts the tracking number on the clipboard, confirms it in a snackbar and records the copy. */
  fun copyTrackingNumber(
    context: Context,
    scope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    analyticsTag: () -> Unit,
  ) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", trackingNumber ?: ""))
    scope.launch { showSnackBar(context.getString(android.R.string.copy), SnackbarDuration.Short, "success") }
    analyticsTag()
  }
}
