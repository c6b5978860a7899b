/*
 * Builds and logs the page-view analytics event for the label-created screen. It reads the stored
 * user preference from the data store, then derives the remaining fields from the current uiState
 * of the LabelCreatedPageState. Most of those fields are null when that state or a nested value is
 * null. The values are packed into TealiumData, converted by AnalyticsMapper.buildPageViewParams
 * and sent with Analytics.logEvent under the chosen page name.
 */
package app.payment.charges

import app.labelpage.LabelCreatedPageState
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.PreferenceRepository
import app.support.TealiumData
import app.compose.slots.PaymentDetailsFormatter
import text.StringJoiner
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.CoroutineScope

class ShipAgainTrackingCoroutine(
    val dataStore: DataStoreManager,
    val shipmentHolder: LabelCreatedPageState
) {
    /**
     * Suspends while the user preference is read, and uiState is read only afterwards, so the
     * event reflects the state at that point.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val userPreference = PreferenceRepository.getUserPreference(dataStore)
        val currentState = shipmentHolder.uiState
        // A null state or a null count is treated as 0, so only two or more packages select the
        // multi-package page name.
        val isMultiPackage = (currentState?.packageCount ?: 0) > 1

        // The first matching branch wins, so a MINOLIN shipment reports the MINOLIN page even when
        // the ship-again checkout flag or history flag is also set.
        val pageName = when {
            currentState?.isMinolin == true ->
                "Ship a Package: Ship Menu Landing Page - MINOLIN Complete Native"
            AppConfig.shipAgainCheckout ->
                "Ship a Package: Shipping Labels - Ship Again Label Created Checkout - Screen"
            currentState?.shipAgainFromHistory == true ->
                "View & Change Shipments: Pull Down Menu - Ship Again - Label Created Screen"
            isMultiPackage ->
                "Ship a Package: Shipping Labels - Label Created Checkout - Multi Identical Package Shipment - Done,Ship a Package: Shipping Labels - Label Created Checkout - Screen"
            else ->
                "Ship a Package: Shipping Labels - Label Created Checkout - Screen"
        }

        // Maps the payment type code to its analytics label
        val paymentMethod =
            currentState?.paymentMethod?.let {
                PaymentDetailsFormatter.format(it.paymentMethod)
            }

        // Both page id and subsection switch on this flag, e.g.
        // "Ship/Minolin/ReviewAndPay/LabelCreatedScreen" versus
        // "ShipAPackage/ReviewAndPay/LabelCreatedScreen".
        val isMinolin = currentState?.isMinolin == true

        val pageId =
            (if (isMinolin) "Ship/Minolin" else "ShipAPackage") + "/ReviewAndPay/LabelCreatedScreen"

        val subsection =
            if (isMinolin) "Ship/Minolin" else "ShipAPackage"

        val promoCode =
            currentState?.appliedOptions?.appliedPromoCodeAlias

        val fromAddressValue =
            StringJoiner.join(
                currentState?.shipFrom?.zipCode,
                "|",
                currentState?.shipFrom?.country
            )

        val toAddressValue =
            StringJoiner.join(
                currentState?.shipTo?.zipCode,
                "|",
                currentState?.shipTo?.country
            )

        val selectedService =
            currentState?.selectedServiceCardItem?.shipTitle
        val currencyCode =
            currentState?.selectedServiceCardItem?.currencyCode
        val totalPrice =
            currentState?.totalCharge

        // The tracking number is sent as orderId and the total charge as grossRevenue.
        val trackingNumberValue =
            currentState?.shipmentTrackingNumber

        val rateCode =
            currentState?.selectedServiceCardItem?.simpleRateCode

        // A simple rate code that is null or empty reports default_rate.
        val rateTypeValue =
            if (!rateCode.isNullOrEmpty()) "simple_rate" else "default_rate"

        // Only the strings "0" and "1" map to no account or a single account, and any other value,
        // null included, reports Multiple Account.
        val accountNumberValue =
            when (currentState?.noOfShipperAccounts) {
                "0" -> "No Account"
                "1" -> "Single Account"
                else -> "Multiple Account"
            }

        // Step, step number, journey, address type, package count and completion event are fixed
        // strings, and only the other fields vary with the state.
        val params =
            AnalyticsMapper.buildPageViewParams(
                TealiumData(
                    userDataPreference = userPreference,
                    tealiumId = pageId,
                    screenName = pageName,
                    contentGroup = subsection,
                    promoCode = promoCode,
                    shipFrom = fromAddressValue,
                    shipTo = toAddressValue,
                    paymentMethod = paymentMethod,
                    shippingService = selectedService,
                    currency = currencyCode,
                    grossRevenue = totalPrice,
                    orderId = trackingNumberValue,
                    shippingRateType = rateTypeValue,
                    packageCount = "1",
                    step = "NativeMobileShipping_confirmation",
                    stepNumber = "3",
                    journey = "NativeMobileShipping",
                    paymentAccount = accountNumberValue,
                    addressType = "single",
                    completionEvent = "3601"
                )
            )
        // The event name is the same page name passed as screenName, so both follow the branch
        // chosen above.
        Analytics.logEvent(pageName, params)
    }
}
