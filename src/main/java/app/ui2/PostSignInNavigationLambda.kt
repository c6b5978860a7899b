/*
 * Runs the navigation that follows saving an address and picks the next screen from the
 * add-address state's initial value. navigateToHome takes priority. Otherwise addressComeFrom,
 * matched exactly and case-sensitively, selects one branch. Any value that matches no branch,
 * including an empty string, just pops the back stack. Several branches write a flag into a back
 * stack entry's savedStateHandle before navigating or popping, so the screen that ends up showing
 * can read it.
 */
package app.ui2

import addaddress.AddAddressUserEvent
import addaddress.AddAddressUserState
import app.lorlelio.ActionHandler
import app.di.LogHelper
import androidx.navigation.NavHostController
import app.onboarding.OnboardingStep
import app.support.AppConfig
import app.support.Logger2
import app.support.UrlBuilder
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType

class PostSignInNavigationLambda(
	private val state: AddAddressUserState,
	private val stateHolder: AddAddressUserEvent,
	private val navController: NavHostController,
) {

	suspend operator fun invoke() {
		val initialValue = state.addAddressInitialValue

		// Records the ADDRESS_SETUP onboarding step first. The "nameAddressCard" branch below then
		// still runs and pops back.
		if (initialValue.addressComeFrom == "nameAddressCard") {
			stateHolder.setOnboardingStepCompletion(OnboardingStep.ADDRESS_SETUP)
		}

		Logger2.d("selectedPlan Final FINAL" + initialValue.navigateToHome)
		LogHelper.logMessage("selectedPlan Final FINAL", initialValue.addressComeFrom)

		// Local helper shared by "upgrade" and "changeDelivery". It reads trackingNumber at call
		// time.
		fun navigateTrackingDetails() {
			navController.navigate(
				TrackDestination.TrackingDetailsScreen(
					trackingNumber = state.addAddressInitialValue.trackingNumber,
					navigateFromToMeTab = true,
					navigateFromTrackSearch = true,
					navigateTabType = "trackTab",
					navigateFromAddAddress = true,
				)
			)
		}

		// For example, navigateToHome true with addressComeFrom "home" goes to HomeScreen instead
		// of popping.
		if (initialValue.navigateToHome) {
			// The options block is ProfileScreenLambda in mode 0.
			navController.navigate(
				ProfileScreenLambda(0),
				HomeDestination.HomeScreen(),
			)
		} else {
			when (initialValue.addressComeFrom) {
				"from_onboarding_add_address", "from_onboarding_update_name_address" -> Unit
				"FROM_PREFERENCES" -> {
					// Marks the previous entry with its origin before moving to UserAccountScreen.
					navController.previousBackStackEntry?.savedStateHandle?.set(
						"NAVIGATING_FROM",
						"hasNavigatedFromUnknownNonMyChoiceFlow",
					)
					navController.navigate(
						ActionHandler(1),
						ProfileDestination.UserAccountScreen,
					)
				}
				"NEW_MEMBERSHIP" -> {
					// The flag is set before the pop, so the entry that becomes current already
					// holds it.
					navController.previousBackStackEntry?.savedStateHandle?.set(
						"isPrefDataRefreshRequired",
						true,
					)
					navController.popBackStack()
				}
				"nameAddressCard", "userpreference" -> {
					// Same handling as "NEW_MEMBERSHIP".
					navController.previousBackStackEntry?.savedStateHandle?.set(
						"isPrefDataRefreshRequired",
						true,
					)
					navController.popBackStack()
				}
				"FROM_PICKUP_HISTORY" -> {
					navController.navigate(HomeDestination.HomeScreen())
				}
				"FROM_UPS_STORE_PASS" -> {
					navController.navigate(
						HomeDestination.HomeScreen(
							navigateFromBrineRen = true,
							isHomeDataRefreshRequired = false,
						)
					)
				}
				"upgrade", "changeDelivery" -> {
					navigateTrackingDetails()
				}
				"home" -> {
					navController.previousBackStackEntry?.savedStateHandle?.set(
						"isHomeDataRefreshRequired",
						true,
					)
					navController.popBackStack()
				}
				"FROM_SHIPPING_DISCOUNT" -> {
					val discountUrl = UrlBuilder.build(
						AppConfig.baseUrl,
						"get-discounted-rates?loc=en_US&WT.mc_id=MOBILE_CHANNEL&platform=mobile",
					)
					// Unlike FROM_PREFERENCES, this marks the current entry, the one being left,
					// not the previous one.
					navController.currentBackStackEntry?.savedStateHandle?.set(
						"NAVIGATING_FROM",
						"hasNavigatedFromUnknownNonMyChoiceFlow",
					)
					// SemanticsStringLambda in mode 0 supplies the pop-up options that apply to
					// this navigation.
					navController.navigate(
						SemanticsStringLambda(navController, 0),
						Destination.AdobeBannerWebView(
							currentUrl = discountUrl,
							adobeBannerWebViewType = AdobeBannerWebViewType.ACCOUNT_LITE_PROFILE,
							isEligibleFlag = true,
						),
					)
				}
				"FROM_PICKUP" -> {
					navController.navigate(
						HomeDestination.HomeScreen(
							isHomeDataRefreshRequired = true,
						)
					)
				}
				"FROM_MANAGE_PAYMENT" -> {
					navController.currentBackStackEntry?.savedStateHandle?.set(
						"NAVIGATING_FROM",
						"hasNavigatedFromUnknownNonMyChoiceFlow",
					)
					navController.navigate(
						DispatchingLambda(navController, 0),
						ProfileDestination.PaymentOptionsScreen(
							cardAddErrorMessage = "[]",
							paymentWebViewUrl = "[]",
							rateTurnDownErrorCode = 4,
							voucherAddErrorMessage = "[]",
						),
					)
				}
				"TO_USER_ACCOUNT" -> {
					// Read before navigating, because navigate changes which entry is previous.
					val autoNavigateSection =
						navController.previousBackStackEntry?.savedStateHandle?.get<String>("autoNavigateSection")
					navController.navigate(
						NavigateToHomeAction(),
						ProfileDestination.UserAccountScreen,
					)
					// Copied onto the new current entry, UserAccountScreen, only when a section
					// was stored.
					autoNavigateSection?.let { sectionTag ->
						navController.currentBackStackEntry?.savedStateHandle?.set(
							"autoNavigateSection",
							sectionTag,
						)
					}
				}
				"FROM_UPS_STORE_SEARCH" -> {
					navController.currentBackStackEntry?.savedStateHandle?.set(
						"NAVIGATING_FROM",
						"hasNavigatedFromUnknownNonMyChoiceFlow",
					)
					// NavigateToRouteLambda in mode 0 configures the pop-up to the current graph's
					// id.
					navController.navigate(
						NavigateToRouteLambda(navController, 0),
						UpsPassAndLocatorDestination.StoreLocator(
							storeLocatorType = "FROM_UPS_STORE_LOCATOR",
							searchingOption = 2,
						),
					)
				}
				"trackingDetail" -> {
					navController.popBackStack()
				}
				"IS_FROM_WELOCOME" -> {
					// PreferencesUpdateLambda in mode 0 pops up to CreateProfileScreen.
					navController.navigate(
						PreferencesUpdateLambda(0),
						StartUpDestination.PushNotificationPermissionScreenUI(),
					)
				}
				else -> {
					navController.popBackStack()
				}
			}
		}
	}
}
