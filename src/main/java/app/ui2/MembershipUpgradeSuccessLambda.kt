/*
 * Handles a successful membership upgrade during address setup by recording an analytics event for
 * the sign-up path and then moving to the upgrade success screen.
 */
package app.ui2

import addaddress.AddAddressUserState
import app.enrollment.state.StartUpState
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import profile.analytics.AnalyticsEvent2
import profile.analytics.OnboardingAnalytics.trackMcEnrollment
import app.payment.cards.ActionHandler

fun membershipUpgradeSuccess(currentUser: AddAddressUserState, coroutineScope: CoroutineScope, navController: NavHostController, startupState: StartUpState, isNewOnboarding: Boolean) {
            if (currentUser.isSocialLogin.value) {
                // The social and email paths differ only in the event they send; each launch runs
                // in the given scope, so the navigation below does not wait for tracking to
                // finish.
                coroutineScope.launch {
                    trackMcEnrollment(
                        AnalyticsEvent2.E7_7_3_5B_7_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_BASIC_SUCCESS_VIEW,
                        currentUser.userDataPreference.value
                    )
                }
            } else {
                coroutineScope.launch {
                    trackMcEnrollment(
                        AnalyticsEvent2.E7_7_3_5A_7_PROFILE_CREATION_EMAIL_ADD_ADDRESS_BASIC_SUCCESS_VIEW,
                        currentUser.userDataPreference.value
                    )
                }
            }
            // The profile name is read through a non-null assertion, so this throws if the startup
            // model is null; the current user state goes into the ActionHandler.
            navController.navigate(
                MembershipDetailsDestination.UpgradeMembershipSuccessScreen(
                    startupState.startupModel!!.loginResponse.profileName,
                    false,
                    isNewOnboarding
                ),
                ActionHandler(currentUser, 1)
            )
        }
