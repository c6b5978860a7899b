/*
 * Turns each delivery-change navigation entry into its screen: each function decodes the typed
 * route of its NavBackStackEntry with toRoute, replaces most missing arguments with empty strings,
 * zero or false, and passes them to the screen directly, through a Hilt view model scoped to that
 * entry, or through a UI state object. List and request arguments travel as JSON strings and are
 * parsed with a new Jackson mapper at each composition. Some screens also read results left in a
 * SavedStateHandle: return reasons, delivery options and enrollment options from the previous
 * entry, and address data on the entry itself. Because these functions are composables, their
 * setup runs again on every recomposition, so the assignments must stay repeatable.
 */
package app.navigation.screens

import addressform.AddressForm
import addressform.AddressFormActions
import addressform.AddressFormFields
import addressformui.DeliverAnotherAddressScreen
import app.address.flow.AddressVerifyViewModel
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import changedelivery.ChangeDeliveryUnknownScreen
import changedeliverymodel.ChangeDeliveryUnknownViewModel
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.tracking.trackingdetails.model.ScheduledDeliveryDate
import deliverydate.DeliveryDateViewModel
import deliverydatestate.DeliveryDateActions
import deliverydatestate.DeliveryDateDetails
import deliverydatestate.DeliveryDateUiState
import deliverydateui.ChangeDeliveryDateScreen
import changedelivery.RedeliverToAddressScreen
import deliveryrequest.DeliveryChangeRequest
import app.changedelivery.ReturnToSenderViewModel
import app.ui.delivery.ReturnToSenderScreen as ReturnToSenderConfirmationScreen
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import changedelivery.ReturnToSenderScreen
import changedelivery.formatDeliveryDate
import app.miratec.DravoVexViewModel
import com.galberio.mobile.android.core.model.AddressDetails
import neighborstate.LeaveWithNeighborUiState
import neighborstate.NeighborDeliveryDetails
import neighborui.DravoVexScreen
import screenstate.baseScreenState
import app.changedelivery.ChangeDeliveryViewModel
import app.changedelivery.ChangeDeliveryWindowViewModel
import app.ui.delivery.ShowThemed as ChangeDeliveryWindowScreen
import app.support.Logger2
import app.util.hasText
import changedelivery.ChangeDeliveryKnownScreen
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryTimes
import com.galberio.mobile.android.tracking.trackingdetails.model.EnrollmentOptions
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import premiumupgrade.PremiumUpgradeViewModel
import premiumupgradestate.PremiumUpgradeActions
import premiumupgradestate.PremiumUpgradeUiState

/**
 * Destination screens of the delivery change flow.
 */
@Composable
fun welviNixUnknownScreen(navController: NavController, entry: NavBackStackEntry) {
    // hiltViewModel scopes the instance to this back stack entry, so recompositions of this
    // destination reuse the same view model.
    val viewModel: ChangeDeliveryUnknownViewModel = hiltViewModel()
    val args = entry.toRoute<WelviNixDestination.ChangeDeliveryUnknown>()

    // A missing tracking number becomes an empty string, while changeDeliveryType is passed
    // through unchanged.
    ChangeDeliveryUnknownScreen(
        navController,
        viewModel,
        args.trackingNumber ?: "",
        args.changeDeliveryType,
    )
}

@Composable
fun changeDeliveryDateScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: DeliveryDateViewModel = hiltViewModel()
    val args = entry.toRoute<WelviNixDestination.ChangeDeliveryDate>()
    // The nullable route strings fall back to "" before they reach DeliveryDateDetails.
    val mailPieceId = args.mailPieceId ?: ""
    val trackingPackage = args.trackingPackage ?: ""
    val locationName = args.locationName ?: ""
    val deliveryOption = args.deliveryOption ?: ""
    val selectedDeliveryDate = args.selectedDeliveryDate ?: ""
    val deliveryDate = args.deliveryDate ?: ""
    val mailCategory = args.mailCategory ?: ""
    // The anonymous TypeReference subclass keeps the element type List<ScheduledDeliveryDate> at
    // runtime, which a plain class literal would lose to type erasure.
    val scheduledDates =
        jacksonObjectMapper().readValue(
            args.scheduledDeliveryDateList,
            object : TypeReference<List<ScheduledDeliveryDate>>() {},
        )
    val featureName = args.featureName
    val changeDeliveryType = args.changeDeliveryType
    // The screen reads the view model's fields from this state object, because it receives only
    // the state and the actions and not the view model.
    val uiState =
        DeliveryDateUiState(
            availableDates = viewModel.availableDates,
            selectedDate = viewModel.selectedDate,
            selectedTimeSlot = viewModel.selectedTimeSlot,
            isLoading = viewModel.isLoading,
            errorMessage = viewModel.errorMessage,
            showConfirmation = viewModel.showConfirmation,
            calendarMonth = viewModel.calendarMonth,
            calendarYear = viewModel.calendarYear,
        )
    // User input goes back to the view model only through these three method references: date
    // selected, time selected and submit.
    val actions =
        DeliveryDateActions(
            viewModel::onDateSelected,
            viewModel::onTimeSelected,
            viewModel::submitDeliveryDateChange,
        )
    // details is assigned after construction, so the route data ends up on the same state object
    // that the screen receives.
    uiState.details =
        DeliveryDateDetails(
            deliveryDate = deliveryDate,
            scheduledDates = scheduledDates,
            mailPieceId = mailPieceId,
            locationName = locationName,
            trackingPackage = trackingPackage,
            selectedDeliveryDate = selectedDeliveryDate,
            deliveryOption = deliveryOption,
            selectedDeliveryBeginTime = args.selectedDeliveryBeginTime ?: "",
            selectedDeliveryEndTime = args.selectedDeliveryEndTime ?: "",
            mailCategory = mailCategory,
            changeDeliveryType = changeDeliveryType,
            featureName = featureName,
        )
    ChangeDeliveryDateScreen(
        navController,
        uiState,
        actions,
    )
}

@Composable
fun changeDeliveryWindowScreen(showSnackBar: SnackBarHelper, navController: NavController, entry: NavBackStackEntry) {
    // The view model is refilled from the route at every composition. A missing window index or
    // option index becomes 0, and a missing enabled flag becomes false.
    val args = entry.toRoute<WelviNixDestination.ChangeDeliveryWindow>()
    val viewModel: ChangeDeliveryWindowViewModel = hiltViewModel()

    viewModel.run {
        programType = args.programType ?: ""
        deliveryTimes =
            jacksonObjectMapper().readValue(
                args.deliveryTimeWindows ?: "",
                object : TypeReference<List<DeliveryTimes>>() {},
            )
        mUserSelectedDeliveryDate = args.mailPieceId ?: ""
        isChangeDeliveryEnabled = args.enabledWelviNix ?: false
        selectedDeliveryTimeWindow = args.selectedDeliveryTimeWindow ?: 0
        selectedDeliveryOption = args.selectedDeliveryOption ?: 0
        categoryType = args.categoryType ?: ""
        mailCategory = args.mailCategory ?: ""
    }
    ChangeDeliveryWindowScreen(
        viewModel,
        navController,
    )
}

@Composable
fun dravoVexScreen(navController: NavController, entry: NavBackStackEntry, showSnackBar: SnackBarHelper) {
    val viewModel: DravoVexViewModel = hiltViewModel()
    val args = entry.toRoute<WelviNixDestination.DravoVex>()

    // trackingPackage goes onto the view model, while the address parts below go into the UI state
    // details.
    viewModel.trackingPackage = args.lwnTrackingPackage ?: ""
    val mailPiece = args.mailPieceId ?: ""
    val city = args.city ?: ""
    val streetTwo = args.streetTwo ?: ""
    val streetOne = args.requestStreetOne ?: ""
    val state = args.state ?: ""
    val zipCode = args.zipCode ?: ""
    val country = args.country ?: ""
    // The neighbour name, the neighbour address and the submit state are taken from the view model
    // at each composition.
    val welviNixRequest =
        LeaveWithNeighborUiState(
            neighborName = viewModel.neighborName,
            neighborAddress = viewModel.neighborAddress,
            submitState = viewModel.submitState,
        )
    // The arguments are positional: the mail piece comes first, then street two before street one,
    // then city, state, zip and country.
    welviNixRequest.details =
        NeighborDeliveryDetails(4, mailPiece, streetTwo, streetOne, city, state, zipCode, country)
    val loadingState = baseScreenState(viewModel)
    // Address details handed back to this entry replace the current ones
    if (entry.savedStateHandle.contains("addressData")) {
        // contains is checked first, so a key stored with a null value still triggers the update
        // and uses a default AddressDetails.
        val addressDetails = entry.savedStateHandle.get<AddressDetails>("addressData") ?: AddressDetails()
        // The new address is stored before premium upgrades are recalculated from it, and the
        // error flag is cleared after both calls.
        viewModel.updateAddressDetails(addressDetails)
        viewModel.refreshPremiumUpgrades(addressDetails)
        viewModel.errorState.value = false
    }

    DravoVexScreen(
        navController,
        viewModel,
        welviNixRequest,
        showSnackBar,
        loadingState,
    )
}

@Composable
fun returnToSenderScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: ReturnToSenderViewModel = hiltViewModel()
    val args = entry.toRoute<WelviNixDestination.ReturnToSender>()
    // Inside run, trackingPackage is the view model field assigned just above, so it must be set
    // before formatDeliveryDate reads it for updateDeliveryInfo.
    viewModel.run {
        mailPieceId = args.mailPieceId ?: ""
        trackingPackage = args.trackingPackage ?: ""
        locationName = args.locationName ?: ""
        publicLocationId = args.publicLocationId ?: ""
        selectedDeliveryBeginTime = args.selectedDeliveryBeginTime ?: ""
        selectedDeliveryEndTime = args.selectedDeliveryEndTime ?: ""
        rtsFlow = args.rtsFlow ?: ""
        changeDeliveryType = args.selectedChangeDeliveryType
        fromRTSFlow = args.fromRTSFlow
        updateDeliveryInfo(
            formatDeliveryDate(trackingPackage),
            args.scheduledDeliveryDate ?: "",
            args.deliveryWindow ?: "",
        )
    }
    // Return reasons come from the previous entry's saved state. They are null when there is no
    // previous entry or the key is absent.
    ReturnToSenderScreen(
        navController,
        viewModel,
        navController.previousBackStackEntry?.savedStateHandle?.get("returnReasons"),
    )
}

@Composable
fun returnToSenderConfirmationScreen(navController: NavController, entry: NavBackStackEntry, showSnackBar: SnackBarHelper) {
    // This entry gets its own ReturnToSenderViewModel, so the route has to repeat every value the
    // confirmation needs, including the address and the comments.
    val viewModel: ReturnToSenderViewModel = hiltViewModel()
    val args = entry.toRoute<WelviNixDestination.ReturnToSenderConfirmation>()

    // The request arrives as JSON in the route and is decoded into ReturnToSenderRequest before
    // the screen is built.
    val request = jacksonObjectMapper().readValue(args.returnToSenderRequestJson, ReturnToSenderRequest::class.java)
    viewModel.run {
        firstName = args.firstName ?: ""
        lastName = args.lastName ?: ""
        trackingPackage = args.trackingPackage ?: ""
        locationName = args.location ?: ""
        publicLocationId = args.publicLocationId ?: ""
        mailPieceId = args.mailPieceId ?: ""
        selectedDeliveryBeginTime = args.selectedDeliveryBeginTime ?: ""
        selectedDeliveryEndTime = args.selectedDeliveryEndTime ?: ""
        rtsFlow = args.rtsFlow ?: ""
        changeDeliveryType = args.selectedChangeDeliveryType
        fromRTSFlow = args.fromRTSFlow
        streetOne = args.streetOne ?: ""
        streetTwo = args.streetTwo ?: ""
        city = args.city ?: ""
        zipCode = args.zipCode ?: ""
        comments = args.comments ?: ""
    }
    ReturnToSenderConfirmationScreen(
        navController,
        viewModel,
        { message, duration, action -> showSnackBar(message ?: "", duration, action ?: "") },
        request,
    )
}

@Composable
fun reDeliverToAddressScreen(navController: NavController, entry: NavBackStackEntry, showSnackBar: SnackBarHelper) {
    val viewModel: ReturnToSenderViewModel = hiltViewModel()
    val args = entry.toRoute<WelviNixDestination.RedeliverToAddress>()
    viewModel.mailPieceId = args.mailPieceId ?: ""
    viewModel.trackingPackage = args.trackingPackage ?: ""
    viewModel.publicLocationId = args.publicLocationId ?: ""
    val returnReason =
        try {
            // A null argument is parsed as "". Any parse failure is printed and replaced by a
            // default DeliveryChangeRequest, so the screen still opens.
            jacksonObjectMapper().readValue(
                args.rtsWelviNixRequest ?: "",
                DeliveryChangeRequest::class.java
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            DeliveryChangeRequest()
        }
    viewModel.run {
        rtsWelviNixRequest = returnReason
        selectedDeliveryBeginTime = args.selectedDeliveryBeginTime ?: ""
        selectedDeliveryEndTime = args.selectedDeliveryEndTime ?: ""
        rtsFlow = args.rtsFlow ?: ""
        // As on the return-to-sender screen, trackingPackage is assigned above before
        // formatDeliveryDate reads it.
        updateDeliveryInfo(
            formatDeliveryDate(trackingPackage),
            args.scheduledDeliveryDate ?: "",
            args.deliveryWindow ?: "",
        )
    }
    RedeliverToAddressScreen(
        navController,
        viewModel,
        showSnackBar,
    )
}

@Composable
fun welviNixKnownScreen(navController: NavController, showSnackBar: SnackBarHelper, entry: NavBackStackEntry) {
    val viewModel: ChangeDeliveryViewModel = hiltViewModel()
    val args = entry.toRoute<WelviNixDestination.ChangeDeliveryKnown>()
    // Two view models scoped to this entry are used: one for the delivery change and one for
    // premium upgrades.
    val premiumUpViewModel: PremiumUpgradeViewModel = hiltViewModel()
    val viewPreference = premiumUpViewModel.userPreference.value
    val locale = premiumUpViewModel.locale.value
    val trackingNumber = premiumUpViewModel.trackingNumber.value
    val premiumUpUiState = premiumUpViewModel.premiumUiState.value
    val userLocale = premiumUpViewModel.userLocale.value
    // The props are positional: tracking number, user locale, view preference, premium UI state,
    // and locale. calculatePremiumUpgrades is the only callback.
    val premiumUpgradeProps = PremiumUpgradeUiState(trackingNumber, userLocale, viewPreference, premiumUpUiState, locale)
    val premiumUpgradeCallbacks = PremiumUpgradeActions(premiumUpViewModel::calculatePremiumUpgrades)

    viewModel.run {
        mailPieceId = args.mailPieceId ?: ""
        trackingPackage = args.trackingPackage
        locationName = args.locationName ?: ""
        publicLocationId = args.publicLocationId ?: ""
        accessPointAddress = args.accessPointAddress ?: ""
        selectedDeliveryOption = args.selectedDeliveryOption ?: ""
        selectedDeliveryBeginTime = args.selectedDeliveryBeginTime ?: ""
        selectedDeliveryEndTime = args.selectedDeliveryEndTime ?: ""
        selectedDeliveryPredict = args.selectedDeliveryPredict
        // These fields are state holders, so the route values are written into their value and the
        // holders themselves stay in place.
        isDeliveredByRegion.value = args.isDeliveredByRegion
        deliverLocationOption.value = args.deliverLocationOption
        selectedDeliveryOptOpsFlag = args.selectedDeliveryOptOpsFlag
        changeDeliverySnapshotState.value = args.changeDeliverySnapshotState
        userPreferredAddress.value = args.userPreferredAddress ?: ""
        selectedDeliveryRegion = args.selectedDeliveryRegion ?: ""
        isRequestThatCompleted = args.isRequestThatCompleted ?: ""
        isAddressResetCompleted = args.isAddressResetCompleted ?: ""
        isHolidayDelivery = args.isHolidayDelivery
        changeDeliveryType = args.changeDeliveryType
        deliveryInstructions = args.deliveryInstructions ?: ""
        deliveryTimeWindow =
            jacksonObjectMapper().readValue(
                args.deliveryTimeWindows ?: "",
                object : TypeReference<List<DeliveryTimes>>() {},
            )
        // A missing product index or product count becomes 0.
        productIdx = args.productIndex ?: 0
        productCounts = args.productCount ?: 0
    }
    val welviNixRequestJson = args.welviNixRequest ?: ""
    val trackingDetails = args.trackingDetails ?: ""

    // Returns the reasons left by the previous entry, or an empty list when that entry or the key
    // is missing.
    viewModel.returnReasons = navController.previousBackStackEntry?.savedStateHandle?.get("returnReasons") ?: emptyList()
    val deliveryOptions =
        navController.previousBackStackEntry?.savedStateHandle?.get<List<DeliveryOptions>>("changeDeliveryOptions")
    // Both option lists are filled only while both are still empty and the previous entry supplied
    // options, so a recomposition does not append the same options again.
    if (viewModel.changeDeliveryOptions.isEmpty() && viewModel.primaryDeliveryOptions.isEmpty() &&
        !deliveryOptions.isNullOrEmpty()
    ) {
        val welviNixRequest =
            try {
                // A parse failure is printed and replaced by a default DeliveryChangeRequest, so
                // the filtering below still runs.
                jacksonObjectMapper().readValue(welviNixRequestJson, DeliveryChangeRequest::class.java)
            } catch (exception: Exception) {
                exception.printStackTrace()
                DeliveryChangeRequest()
            }
        // Supported features, in the order in which they are shown
        val featureOrder = arrayListOf("LWN", "RTS", "RMA", "RETAIL", "RD", "FD", "UGD", "WC", "SDWC", "CDW")
        // CDW stays in the order only when hasFeature finds it among the request's eligible
        // features.
        if (!viewModel.hasFeature(welviNixRequest.eligibleFeatures, "CDW")) {
            featureOrder.remove("CDW")
        }
        // Options whose featureName is not in the list are dropped, and the rest are sorted by
        // list position. For example, RTS, CDW, LWN with CDW ineligible becomes LWN, RTS.
        val filteredOptions = deliveryOptions
            .filter { featureOrder.contains(it.featureName) }
            .sortedBy { featureOrder.indexOf(it.featureName) }
        Logger2.d("Dummy Filtered List : $filteredOptions")
        // The displayed pickup options are the display-eligible SDWC, RETAIL and WC entries.
        val displayedPickupOptions = filteredOptions.filter {
            it.displayEligible && (it.featureName == "SDWC" || it.featureName == "RETAIL" || it.featureName == "WC")
        }
        for (option in filteredOptions) {
            // Each flag is true only when exactly one displayed option has that feature, so two
            // displayed RETAIL entries make hasSingleRetail false.
            val hasSingleRetail = displayedPickupOptions.filter { it.featureName == "RETAIL" }.size == 1
            val hasSingleSdwc = displayedPickupOptions.filter { it.featureName == "SDWC" }.size == 1
            // The condition below sets a precedence. A single RETAIL hides WC and SDWC. Otherwise
            // a single SDWC hides RETAIL and WC. Otherwise a single WC hides SDWC and RETAIL. For
            // example, with displayed RETAIL and WC, hasSingleRetail is true, so the WC option is
            // skipped and RETAIL passes.
            val hasSingleWc = displayedPickupOptions.filter { it.featureName == "WC" }.size == 1
            // Pickup options that are covered by another single pickup option are skipped
            if ((!hasSingleRetail || option.featureName != "WC" && option.featureName != "SDWC") &&
                (hasSingleRetail || !hasSingleSdwc || option.featureName != "RETAIL" && option.featureName != "WC") &&
                (hasSingleRetail || !hasSingleWc || hasSingleSdwc ||
                    option.featureName != "SDWC" && option.featureName != "RETAIL")
            ) {
                // RD counts as a pickup feature here, although it is not among the displayed
                // pickup features above.
                val isPickupFeature = option.featureName == "RD" || option.featureName == "RETAIL" ||
                    option.featureName == "WC" || option.featureName == "SDWC"
                // Identity counts as verified when hasText accepts the status and the status is
                // not "03".
                val isIdentityVerified =
                    hasText(viewModel.enrollmentOptions.value.identityVerificationStatus) &&
                        viewModel.enrollmentOptions.value.identityVerificationStatus != "03"
                // Display-eligible options go to changeDeliveryOptions, and so do ineligible
                // pickup options when identity is verified. All other options are candidates for
                // primaryDeliveryOptions.
                if (!option.displayEligible && (!isPickupFeature || !isIdentityVerified)) {
                    // A candidate is dropped if it is UGD, WC or SDWC, and RETAIL is dropped as
                    // well when any pickup option is displayed. For example, an ineligible RETAIL
                    // is added when no pickup option is displayed and skipped when one is. Dropped
                    // candidates go into neither list.
                    if ((displayedPickupOptions.isEmpty() || option.featureName != "RETAIL" &&
                            option.featureName != "WC" && option.featureName != "SDWC" &&
                            option.featureName != "UGD") &&
                        (displayedPickupOptions.isNotEmpty() || option.featureName != "WC" &&
                            option.featureName != "SDWC" && option.featureName != "UGD")
                    ) {
                        viewModel.primaryDeliveryOptions.add(option)
                    }
                } else {
                    viewModel.changeDeliveryOptions.add(option)
                }
            }
        }
    }

    val defaultEnrollmentOptions =
        navController.previousBackStackEntry?.savedStateHandle?.get<EnrollmentOptions>("enrollmentOptionsTrackDetails")
    // At each composition the enrollment options left by the previous entry replace the view
    // model's options, or a default EnrollmentOptions is used when none were left.
    viewModel.enrollmentOptions.value = defaultEnrollmentOptions ?: EnrollmentOptions()
    val shipmentDeliveryInstructions =
        navController.previousBackStackEntry?.savedStateHandle?.get<ShipmentDeliveryInstructions>("deliveryInfo")
    // The raw request JSON and the tracking details string are passed on unparsed.
    // shipmentDeliveryInstructions may be null.
    ChangeDeliveryKnownScreen(
        navController,
        viewModel,
        trackingDetails,
        shipmentDeliveryInstructions,
        welviNixRequestJson,
        premiumUpgradeProps,
        premiumUpgradeCallbacks,
        showSnackBar,
    )
}

@Composable
fun deliverAnotherAddressScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: AddressVerifyViewModel = hiltViewModel()
    // The same suggestions list is given to both the form fields and the actions.
    val addressSuggestions = viewModel.addressSuggestions
    val addressForm =
        AddressFormFields(
            states = viewModel.states,
            countries = viewModel.countries,
            addressCountries = viewModel.countries,
            selectedState = viewModel.selectedState,
            selectedCountry = viewModel.selectedCountry,
            errorMessage = viewModel.errorMessage,
            addressSuggestions = addressSuggestions,
            showAddressDialog = viewModel.showAddressDialog,
            isAddressVerified = viewModel.isAddressVerified,
            formErrors = viewModel.formErrors,
            isLoading = viewModel.isLoading,
        )
    val args = entry.toRoute<WelviNixDestination.DeliverAnotherAddress>()
    val requesterName = args.requesterName ?: ""
    val requesterPhone = args.requesterPhone ?: ""
    val requesterEmail = args.requesterEmail ?: ""
    val deliveryDate = args.deliveryDate ?: ""
    val locationName = args.locationName ?: ""
    val publicLocationId = args.publicLocationId ?: ""
    val trackingNumber = args.trackingNumber ?: ""
    val interceptOption = args.interceptOption ?: ""
    val country = args.country ?: ""
    val changeDeliveryType = args.changeDeliveryType

    // The address lines start empty, the requester data comes from the route
    val form = AddressForm()
    form.fullName = ""
    form.deliveryDate = deliveryDate
    form.address = ""
    form.line1 = ""
    form.line2 = ""
    form.line3 = ""
    form.city = ""
    form.state = ""
    form.zip = ""
    form.country = country
    form.requesterCountry = country
    form.requesterName = requesterName
    form.requesterPhone = requesterPhone
    form.requesterEmail = requesterEmail
    form.locationName = locationName
    form.isAddressSelected = false
    form.trackingNumber = trackingNumber
    form.interceptOption = interceptOption
    form.changeDeliveryType = changeDeliveryType
    // The prepared form is attached to the fields object that the screen receives.
    addressForm.form = form

    val loadingState = baseScreenState(viewModel)
    // Field edits, country and state selection, and address verification go back to the view model
    // through these references.
    val actions =
        AddressFormActions(
            ArrayList(),
            viewModel::onAddressFieldChange,
            viewModel::onCountrySelected,
            viewModel::onStateSelected,
            viewModel::verifyAddress,
            addressSuggestions,
        )
    // These values are written through addressForm.form, which is the same object assigned above,
    // so the screen sees them.
    addressForm.form.locationName = locationName
    addressForm.form.publicLocationId = publicLocationId
    addressForm.form.mailPieceId = args.mailPieceId ?: ""
    DeliverAnotherAddressScreen(
        navController,
        addressForm,
        actions,
        loadingState,
    )
}
