/*
 * Turns numeric action ids from the tracking details screen into effects: toggling view-model
 * flags, navigating through navController, opening external pages in a custom tab, or sending a
 * release request through the view model. Each call reads the view model and its repository
 * afresh, so every action acts on the state they hold at that moment. Ids 7 and 10 send a user who
 * is not logged in to the profile-creation screen instead. Ids with no branch that are also
 * outside exemptServiceIds do nothing.
 */
package app.tracking.details

import app.address.model.Address as Address2
import app.address.model.RequestorDetails
import android.content.Context
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.event.TrackingDetailsEvent
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipAddress
import app.tracking.dco.TrackingDetailsViewModel
import app.util.StringChecks
import app.support.exemptServiceIds
import app.support.AppConfig
import app.support.ExternalLinkOpener
import strings.StringUtils2
import androidx.navigation.NavHostController
import androidx.navigation.NavController as m
/** Handles actions of the tracking details screen, selected by numeric action id. */
class TrackingActionHandler(
    val viewModel: TrackingDetailsViewModel,
    val navController: NavHostController,
    val context: Context,
) : (Int) -> Unit {
    override fun invoke(actionId: Int) {
        val isAuthorized = viewModel.isAuthorized
        val isTrackingDetailsLoaded = viewModel.isTrackingDetailsLoaded
        val trackingDetailsService = viewModel.repository
        // Branches are tried in order, so an id listed explicitly here is handled by its own
        // branch even if exemptServiceIds also contains it.
        when (actionId) {
            -2 -> isTrackingDetailsLoaded.value = !isTrackingDetailsLoaded.value
            -1 -> isAuthorized.value = !isAuthorized.value
            7 -> {
                if (trackingDetailsService.isLoggedIn()) {
                    val trackingNumber = viewModel.cachedTrackingNumber
                    // Uses the cached tracking number, not viewModel.trackingNumber.
                    navController.navigate(TrackDestination.AuthorizeSignature(trackingNumber))
                } else {
                    navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
                }
            }
            8 ->
                ExternalLinkOpener.openInCustomTab(
                    context, "https://tools.usps.com/go/TrackConfirmAction_input?origTrackNum=" + trackingDetailsService.getTrackingLocale())
            9 ->
                ButtonRenderers.navigateToWelviNix(viewModel,
                    navController, viewModel.trackingNumber, viewModel.currentTrackingDetails()
                )
            10 -> {
                if (trackingDetailsService.isLoggedIn()) {
                    val trackingNumber: String = viewModel.cachedTrackingNumber
                    val networkRequest = TrackingDetailsEvent.UpdateShipmentReleaseAuthorization(
                        trackingNumber,
                        "0",
                        authorizationsWaivedForASR = false
                    )
                    // No request is sent for logged-out users; they only get the profile screen.
                    viewModel.onDriverReleaseRequested(networkRequest)
                } else {
                    navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
                }
            }
            16 -> {
                val trackingNumber = viewModel.trackingNumber
                val tracking = viewModel.currentTrackingDetails()
                val senderAddress: ShipAddress? = tracking.shipmentDetails?.shipToAddress
                // An empty ShipAddress stands in when shipment details or the ship-to address is
                // null, so the fields below are read without null checks.
                val effectiveAddress = senderAddress ?: ShipAddress()
                val l1 = effectiveAddress.addressLine1
                val l2 = effectiveAddress.addressLine2
                val l3 = effectiveAddress.addressLine3
                // Gives "City, ST postal", e.g. "Austin", "TX", "78701" become "Austin, TX 78701";
                // empty fields still leave the comma and space.
                val formAddr = (
                        ((effectiveAddress.city) + ", " + (effectiveAddress.state)) +
                            " " + (effectiveAddress.postalCode)
                    )
                val compName = effectiveAddress.companyName
                val address1Formatted = StringUtils2.substringBefore(l1, " ")
                val address2Formatted: String = StringUtils2.substringAfter(l1, " ", l1)
                val wrap = l3.takeIf { StringChecks.hasText(it) }
                val address3Formatted = wrap ?: l2
                val city = effectiveAddress.city
                val state = effectiveAddress.state
                val rawCC = effectiveAddress.countryCode
                // An empty country code falls back to "US".
                val countryCode = rawCC.takeIf { rawCC.isNotEmpty() } ?: "US"
                val postalCode = effectiveAddress.postalCode
                val address = Address2(
                    consigneeName = compName,
                    addressLine1 = l1,
                    addressLine2 = l2,
                    addressLine3 = l3,
                    regionalDisplay = formAddr,
                    streetNumber = address1Formatted,
                    streetName = address2Formatted,
                    aptSuiteUnit = address3Formatted,
                    city = city,
                    state = state,
                    postalCode = postalCode,
                    countryCode = countryCode
                )
                // Each requester field is null when enrollment options, contact info or phone are
                // absent.
                val reqName = tracking.enrollmentOptions?.contactInfo?.name
                val reqTel = tracking.enrollmentOptions?.contactInfo?.phone?.number
                val reqEmail = tracking.enrollmentOptions?.contactInfo?.emailAddress
                val requesterDetails = RequestorDetails(
                    name = reqName,
                    telephone = reqTel,
                    emailAddress = reqEmail
                )
                // True only if some delivery option has featureName "RD", is display-eligible and
                // needs no identity verification; missing options or an empty list give false.
                val isDAAEligible: Boolean =
                    tracking.welviNixOptions?.deliveryOptions?.any { option ->
                        option.featureName == "RD" && option.displayEligible && !option.requiresIdentityVerification
                    } ?: false

                // Both objects travel to the destination as JSON strings; a new mapper is created
                // for each.
                val addressJson = jacksonObjectMapper().writeValueAsString(address)
                val requesterJson = jacksonObjectMapper().writeValueAsString(requesterDetails)

                navController.navigate(TrackDestination.JaldeLinInputScreen(
                        addressJson,
                        requesterJson,
                        trackingNumber,
                        isDAAEligible
                    ))
            }
            // Only raises the flag; this branch neither navigates nor opens anything.
            18 -> { viewModel.isPhotoRequired.value = true }
            in exemptServiceIds -> {
                    val urlBase = AppConfig.baseUrl
                    val loc = AppConfig.locale
                    // The id prefers icodId, then vogId, each only when it has text; with neither,
                    // an empty uicodid value is sent.
                    val shipId: String? = viewModel.trackingDetails.value.shipmentDetails?.icodId
                        .takeIf { StringChecks.hasText(it) }
                    val ippaId = viewModel.trackingDetails.value.shipmentDetails?.vogId
                        .takeIf { StringChecks.hasText(it) }
                    val idToQuery = (shipId ?: ippaId) ?: ""
                    val routeUri = String.format("ippa/mhome?loc=%s&uicodid=%s&clientid=mobile", loc, idToQuery)
                    val finalUrl = urlBase + routeUri
                    ExternalLinkOpener.openInCustomTab(context, finalUrl)
            }
            // Builds the tracking page address from the base URL, the repository's tracking number
            // and the app locale, none of them encoded.
            31 ->
                ExternalLinkOpener.openInCustomTab(
                    context,
                    AppConfig.baseUrl + String.format(
                        "track?tracknum=%s&loc=%s&requester=mobile",
                        trackingDetailsService.getTrackingNumber(),
                        AppConfig.locale
                    )
                )
            // Passes the current signature state and login status so SignatureNavigation picks the
            // route.
            34 ->
                SignatureNavigation.navigate(viewModel, navController, viewModel.signatureState.value, trackingDetailsService.isLoggedIn())
            36 ->
                ExternalLinkOpener.openInCustomTab(
                    context,
                    "https://www.usps.com/help/contact-us.htm"
                )
            // All three ids share one handler; a null GroundSaver flag counts as false.
            35, 37, 38 -> {
                ButtonRenderers.showEvvaRen(
                    navController,
                    trackingDetailsService.getTrackingLocale(),
                    viewModel.trackingConfiguration.value.nativeGroundSaverDetailsEnabled ?: false,
                    context, trackingDetailsService.getActivities()
                )
            }
            42 -> {
                val accessPointInfo = viewModel.currentTrackingDetails().accessPointInfo
                // Opens nothing unless access point info exists and its URL has text.
                if ((accessPointInfo != null) && StringChecks.hasText(accessPointInfo.postenUrl)) {
                    ExternalLinkOpener.openInCustomTab(context, accessPointInfo.postenUrl)
                }
            }
        }
    }
}
