package app.ship.ui

import android.content.Context
import app.addressbook.viewmodel.ShipPackageViewModel
import app.shipping2.SessionManager
import app.shipping2.ShipmentData2
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.navigation.NavHostController as NavController2
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageIncompleteItemTypes
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.model.ServiceCardItem
import com.galberio.mobile.android.ship.minolin.model.Packages
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import coroutines.CoroutineLauncher
import strings.StringUtils2
import kotlinx.coroutines.CoroutineScope

object AddressEntryScreens {

    fun applyPackageSelection(
        valroRenNumber: String?, packages: Packages?, viewModel: ShipPackageViewModel,
        entryFieldViewModel: EntryFieldViewModel, context: Context, identicalPackageCount: Int
    ) {
        // A null number leaves the account list and the entry field untouched. An empty string
        // still clears nothing in the list but is written to the entry field.
        if (valroRenNumber != null) {
            with(viewModel.valroRenList) {
                if (valroRenNumber.isNotEmpty()) {
                    // The old selection is cleared before the new one is set, so at most one
                    // account stays selected. If no account matches the number, the list is left
                    // with none selected.
                    value.find { it.isSelected }?.isSelected = false
                    value.find { it.accountNumber == valroRenNumber }?.isSelected = true
                }
            }
            entryFieldViewModel.valroRenNumber.value = valroRenNumber
        }

        if (packages != null) {
            // ---------------------------------------------------------
            // Determine packageSourceType based on packageTypeCd
            // ---------------------------------------------------------
            val packageSourceType = when (packages.packageTypeCd) {
                "00" -> when (packages.description) {
                    "extra_small" -> 1
                    "small" -> 2
                    "medium" -> 3
                    "large" -> 4
                    "extra_large" -> 5
                    else -> 0
                }

                "01", "03", "04", "24", "25", "2a", "2b", "2c" -> {
                    // These box codes share one source type, while "00" splits by description into
                    // 1 to 5 and every other code, "30" included, falls back to 0.
                    6
                }

                "7" -> 0
                else -> 0
            }

            // ---------------------------------------------------------
            // Determine packageType (string name)
            // ---------------------------------------------------------
            val packageType = when (packages.packageTypeCd) {

                "00" -> when (packages.description) {
                    "extra_small" -> context.getString(2131823058)
                    "small" -> context.getString(2131826039)
                    "medium" -> context.getString(2131824004)
                    "large" -> context.getString(2131823653)
                    "extra_large" -> context.getString(2131823050)
                    else -> context.getString(2131822247)
                }

                "01" -> context.getString(2131826680)
                "03" -> context.getString(2131826672)
                "04" -> context.getString(2131826696)
                "24" -> context.getString(2131826730)
                "25" -> context.getString(2131826724)
                "2a" -> context.getString(2131826668)
                "2b" -> context.getString(2131826664)
                "2c" -> context.getString(2131826660)
                "30" -> context.getString(2131826699)
                "7" -> context.getString(2131822247)
                else -> context.getString(2131822247)
            }

            // ---------------------------------------------------------
            // Determine packageBodyString2 (string name description)
            // ---------------------------------------------------------
            val packageBodyString2 = when (packages.packageTypeCd) {

                "03",
                "04",
                "24",
                "25",
                "2a",
                "2b",
                "2c",
                "30",
                    -> {
                    "${packages.length}x${packages.width}x${packages.height} in"
                }

                "01" -> ""

                "00" -> when (packages.description) {
                    "extra_small" -> context.getString(2131823065)
                    "small" -> context.getString(2131826046)
                    "medium" -> context.getString(2131824011)
                    "large" -> context.getString(2131823660)
                    "extra_large" -> context.getString(2131823057)
                    else -> context.getString(2131822833)
                }

                "7" -> context.getString(2131822247)
                else -> context.getString(2131822247)
            }

            // ---------------------------------------------------------
            // Wheel box matching section
            // ---------------------------------------------------------
            val boxList = entryFieldViewModel.boxList
            // The match is by description alone, so two boxes sharing a description resolve to the
            // first one in boxList.
            val matchBoxDesc = boxList.find { it.description == packages?.description }

            // A zero dimension is shown as an empty field
            val l = if (packages.packageTypeCd == "01" || packages.length == 0) "" else "${packages.length}"
            // Code "01" always blanks all three dimensions, whatever values the package carries.
            val w = if (packages.packageTypeCd == "01" || packages.width == 0) "" else "${packages.width}"
            val h = if (packages.packageTypeCd == "01" || packages.height == 0) "" else "${packages.height}"
            // Weight has no code exception; only an exact 0.0 is blanked, so 2.5 becomes "2.5".
            val wt = if (packages.weight == 0.0) "" else "${packages.weight}"

            val item = PackageItem(
                width = w,
                length = l,
                height = h,
                weight = wt,
                description = packages.description,
                name = packageType,
                packageBodyString2 = packageBodyString2,
                packageTypeCd = packages.packageTypeCd,
                packageSourceType = packageSourceType
            )

            // matchBoxDesc came from boxList.find, so the contains check is always true once it is
            // non-null; only the null test decides the branch.
            if (matchBoxDesc != null && boxList.contains(matchBoxDesc)) {
                entryFieldViewModel.updatePackageValues(item)
                entryFieldViewModel.updateWheelBoxIndex(boxList.indexOf(matchBoxDesc))

                // Service validation runs only for a matched wheel box and a count of exactly one;
                // a count of zero or below, or an unmatched package, skips it.
                if (identicalPackageCount == 1) {
                    entryFieldViewModel.validateAndUpdateService()
                }
            } else {
                // An unmatched package still updates the values but sets a wheel card instead of a
                // wheel index.
                entryFieldViewModel.updatePackageValues(item)
                entryFieldViewModel.updateWheelCard(item)
            }
        }

        // Identical package count
        if (identicalPackageCount > 1) {
            // A count of 1 or less leaves the stored total as it was.
            entryFieldViewModel.updateTotalIdenticalPackageCount("$identicalPackageCount")
        }
    }

    fun navigateToMissingContactInfo(
        viewModel: ShipPackageViewModel, navController: NavController2, contact: AddressDetails
    ) {
        // Clearing the stored shipment details comes before returning the address, so the
        // missing-contact screen does not start from an earlier quote.
        SessionManager.getInstance().sessionData?.shipmentDetails = null
        returnSelectedAddress(viewModel, navController, contact)
        navController.navigate(Destination.MissingContactInfoUI())
    }

    fun continueToReviewAndPay(
        viewModel: ShipPackageViewModel, entryFieldViewModel: EntryFieldViewModel,
        navController: NavController2, item: ServiceCardItem
    ) {
        Analytics.logEvent(
            "Ship a Package: Quote Service Screen", AnalyticsMapper.buildScreenViewParams(
                viewModel.userDataPreferenceAlias.value,
                "ShipAPackage/QuoteService",
                "Ship a Package: Quote Service Screen",
                "ShipAPackage",
                "NativeMobileShipping_QuoteService",
                "1"
            )
        )
        // The account number is read here and again after navigation decisions, so the promo
        // choice and the saved handle value come from the same state.
        val accountNumber = viewModel.accountNumber
        val globalAutoApplyCountriesPromoCode =
            if (StringUtils2.isNotBlank(accountNumber.value)) entryFieldViewModel.autoApplyCountriesPromo else null
        val selectedPackageItems = entryFieldViewModel.selectedPackageItems
        val details = viewModel.buildShipmentPackageDetails(
            entryFieldViewModel.selectedDate.value, selectedPackageItems, item,
            viewModel.profileNameInput.value, globalAutoApplyCountriesPromoCode
        )
        // The details are stored before any navigation, creating the session data when none
        // exists, so both destinations read the new shipment.
        val sessionData = SessionManager.getInstance().sessionData
        if (sessionData != null) {
            sessionData.shipmentDetails = details
        } else {
            SessionManager.getInstance().sessionData = ShipmentData2(shipmentDetails = details)
        }
        // Ship-from is checked first, so when both addresses are incomplete the user is sent to
        // fix the ship-from address.
        val shipFrom = when {
            details.incompleteItemTypes.contains(ShipPackageIncompleteItemTypes.SHIP_FROM) -> details.shipFrom
            details.incompleteItemTypes.contains(ShipPackageIncompleteItemTypes.SHIP_TO) -> details.shipTo
            else -> null
        }
        if (shipFrom != null) {
            returnSelectedAddress(viewModel, navController, shipFrom)
            navController.navigate(Destination.MissingContactInfoUI())
        } else {
            // On the review path the account number is passed through the current back stack entry
            // before navigating; with no current entry nothing is passed.
            navController.currentBackStackEntry?.savedStateHandle
                ?.set("?valroRen=", accountNumber.value)
            navController.navigate(ShipDestination.ReviewAndPayScreen)
        }
    }

    fun resetShipState(viewModel: ShipPackageViewModel) {
        // Continue is disabled before the ship-to input is revalidated with an empty value.
        viewModel.isContinueEnabledState.value = false
        viewModel.validateShipToInput("", null)
    }

    fun saveUserDataAsync(
        userDataPreference: UserDataPreference,
        coroutineScope: CoroutineScope,
        serviceName: String?
    ) {
        // The work runs in the given scope, so it stops if that scope is cancelled.
        CoroutineLauncher.launch(coroutineScope, block = ServiceModalTracking(userDataPreference, serviceName))
    }
}
