/*
 * Hosts the app's Compose navigation graph inside the given activity and, for each route string,
 * sends the activity's navController to the native screen that string names. Invoking the class
 * composes AppNavHost from the snackbar controller and the activity's environments. A
 * LaunchedEffect then reads intent extras and pushes one destination. Several branches first write
 * a "typeAheadFrom" flag or billing data into a back-stack entry's saved state, so the screens
 * involved can read them after the push.
 */
package com.galberio.mobile.android.reactnative.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.dallenor.ui.ConsentRouter
import app.navigation2.AppNavHost
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.SnackbarController
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.claims.createclaim.model.LocaleCountryUtil
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.ReactDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.BillingAddress

/**
 * The route is fixed for each instance, so opening a different screen this way needs a new
 * instance.
 */
class NavigationRouteContent(
    private val contentState: SnackbarController,
    private val activity: NativeCommunicationActivity,
    private val route: String?
) {
    @Composable
    operator fun invoke() {
        // The non-null assertion throws if the controller holds no snackBarDataHolder. Because
        // remember is keyed on contentState, the ConsentRouter is built once and rebuilt only when
        // a different controller is passed.
        AppNavHost(
            context = LocalContext.current.applicationContext,
            navController = contentState.snackBarDataHolder!!,
            showSnackBar = remember(contentState) { ConsentRouter(contentState) },
            defaultEnv = activity.environment,
            defaultVAEnv = activity.stagingEnvironment
        )
        // This runs on every recomposition and rewrites the same flag on whatever entry is current
        // at that moment. If there is no entry yet, the safe calls skip the write.
        activity.navController.currentBackStackEntry?.savedStateHandle?.set("typeAheadFrom", 9)
        // A missing or unknown route opens the payment checkout
        LaunchedEffect(route) { route.let { currentRoute ->
            when {
                currentRoute == "Tracking_Details" -> {
                    // A missing trackingNumber extra becomes an empty string rather than null, so
                    // the details screen still receives a value.
                    val trackingNumber = activity.intent.getStringExtra("trackingNumber") ?: ""
                    activity.navController.navigate(
                        TrackDestination.TrackingDetailsScreen(
                            trackingNumber = trackingNumber,
                            navigateTabType = "FROM_PICKUP"
                        )
                    )
                }

                currentRoute == "Tracking_Number_Scanner" -> {
                    // The flag goes on the entry below the current one, as the stack stands before
                    // the scanner is pushed.
                    activity.navController.previousBackStackEntry?.savedStateHandle?.set("typeAheadFrom", 9)
                    activity.navController.navigate(HomeDestination.ScannerScreen)
                }

                currentRoute == "Native_Spa_Webview" -> {
                    // The extra is passed on unchecked, so a missing extra reaches the destination
                    // as null.
                    val spaRequestObject = activity.intent.getStringExtra("spaRequestObject")
                    activity.navController.navigate(ReactDestination.ScheduleAPickupSpa(spaRequestObject))
                }

                currentRoute == "Google-Type-Ahead" -> {
                    activity.navController.previousBackStackEntry?.savedStateHandle?.set("typeAheadFrom", 9)
                    // Only the country part of the locale parsed from the app's locale tag is
                    // passed to the type-ahead screen.
                    val locale = LocaleConfig.LocaleResolver.parseLocale(AppConfig.localeTag)
                    val locationCode = locale.country
                    activity.navController.navigate(
                        Destination.GoogleTypeAheadScreen(locationCode)
                    )
                }

                currentRoute == "Saved-Cards" -> {
                    val rawData = activity.intent?.getSerializableExtra("requestAdditionalData")

                    // The extra becomes a JSON string. A String passes through unchanged, a Map is
                    // serialised by Jackson, and null or any other type falls back to a default
                    // SavedCardModel, so the screen always gets some JSON.
                    val requestAdditionalDataJson = when (rawData) {
                        is String -> rawData
                        is Map<*, *> -> {
                            val mapper = jacksonObjectMapper()
                            mapper.writeValueAsString(rawData)
                        }

                        else -> jacksonObjectMapper().writeValueAsString(SavedCardModel())
                    }

                    activity.navController.previousBackStackEntry?.savedStateHandle?.set("typeAheadFrom", 9)
                    // The country code is left empty here, unlike in the add/edit branch.
                    activity.navController.navigate(
                        Destination.SavedCards(card = requestAdditionalDataJson, addCardFrom = 6, countryCode = "")
                    )
                }

                currentRoute == "AddEdit-Cards" -> {
                    val rawCardData = activity.intent?.getSerializableExtra("requestAdditionalData")
                    val empty = SavedCardModel()
                    val mapperCardData = jacksonObjectMapper()
                    // The card argument is always the default SavedCardModel as JSON. The intent
                    // data is read only for the billing address fields.
                    val cardDataStringModel = mapperCardData.writeValueAsString(empty)
                    activity.navController.previousBackStackEntry?.savedStateHandle?.set("typeAheadFrom", 9)
                    var billingAddressData: BillingAddress? = null
                    try {
                        // Data that is not a String becomes null and is then parsed as an empty
                        // string.
                        val serializable = rawCardData as? String
                        val mapper = jacksonObjectMapper()
                        val jsonMap: JsonNode = mapper.readTree(serializable ?: "")
                        // Each field missing from the JSON becomes an empty string. Any exception
                        // while parsing or building leaves billingAddressData null.
                        billingAddressData = BillingAddress(
                            firstName = jsonMap["firstName"]?.asText() ?: "",
                            lastName = jsonMap["lastName"]?.asText() ?: "",
                            addressLine1 = jsonMap["addressLine1"]?.asText() ?: "",
                            addressLine2 = jsonMap["addressLine2"]?.asText() ?: "",
                            addressLine3 = jsonMap["addressLine3"]?.asText() ?: "",
                            city = jsonMap["city"]?.asText() ?: "",
                            state = jsonMap["state"]?.asText() ?: "",
                            postalCode = jsonMap["postalCode"]?.asText() ?: "",
                            country = jsonMap["country"]?.asText() ?: ""
                        )
                    } catch (e: Exception) {
                        // Unparsable data leaves the billing address empty
                    }
                    // The address is stored on the entry that is current before navigating, so it
                    // sits on the screen that opens AddEditCardUIScreen. It is written even when
                    // it is null.
                    activity.navController.currentBackStackEntry?.savedStateHandle?.set("billingAddressData", billingAddressData)
                    // The country comes from the app locale tag, as in the type-ahead branch, but
                    // through a different helper.
                    val selectedCountry = LocaleCountryUtil.countryFromLocale(AppConfig.localeTag, "getCountry(...)")
                    activity.navController.navigate(
                        Destination.AddEditCardUIScreen(
                            card = cardDataStringModel, addCardFrom = 6, countryCode = selectedCountry,
                            isFromOnboarding = false
                        )
                    )
                }

                currentRoute == "Contact-Book" -> {
                    // The screen opens with default arguments, and no intent data is read.
                    activity.navController.navigate(Destination.PickAddressFromContactScreen())
                }
                else -> activity.navController.navigate(
                    WelviNixDestination.WelviNixPaymentCheckoutUI()
                )
            }
        } }
    }
}
