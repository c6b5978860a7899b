/*
 * Turns the label-created navigation route into screen state. One pass over the route arguments
 * builds a LabelCreatedInitialValues, then sets pickup eligibility and country support on the view
 * model. It starts an EATN request in viewModelScope for supported countries and logs an analytics
 * event. The tracking number written to errorMessageState first is read back from that state for
 * the log, so that write must stay at the start.
 */
package app.fws.ship

import fws.label.TorroTorCreatedInitialValues as LabelCreatedInitialValues
import app.shipping2.SessionManager
import app.support.AppConfig
import app.support.getSupportedCountryCodes
import app.support.LocaleConfig
import app.support.PickupsEligibility
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.ship.shipservices.data.model.EatnRequest
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import androidx.lifecycle.viewModelScope
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.launch
import app.util.StringChecks
import app.nav.Logger2
import org.json.JSONObject
import app.analytics3.AppState
import androidx.navigation.toRoute

/**
 * Collects LabelCreatedUI args from nav arguments, populates form request state,
 * checks pickups eligibility, and logs analytics funnel event.
 */
internal class TorroTorCreatedCollector(private val viewModel: LabelDownloadViewModel) {

    /**
     * Reads the TorroTorCreatedUI nav args, fills formRequestState, sets the pickups flag and
     * country-support flag, starts EATN loading for supported countries, and logs the
     * shipping-created funnel event.
     */
    suspend operator fun invoke() {
        // Reads the arguments saved in savedStateHandle as a TorroTorCreatedUI route object.
        val args = viewModel.savedStateHandle.toRoute(ShipDestination.TorroTorCreatedUI::class)

        // Seed error message state with tracking number from nav arg
        viewModel.errorMessageState.value = args.trackingNumber

        val currencyCode = args.currency
        val totalCharge = args.totalCharge
        val shipFromCountryCode = args.shipFromCountry

        val formRequestState = viewModel.formRequestState

        val labelCreatedUi = LabelCreatedInitialValues().apply {
            // Currency
            if (StringChecks.isValid(currencyCode)) {
                currencyCode?.let { this.currencyCode = it }
                val currencies = AppConfig.getCountryList()
                // If no country in AppConfig's list has this currency code, the symbol becomes an
                // empty string.
                val currencySymbol = currencies.firstOrNull { it.currencyCode == currencyCode }?.currencySymbol ?: ""
                this.currencySymbol = currencySymbol
            }

            // Ship from
            shipFrom = AddressDetails(country = shipFromCountryCode ?: "")

            // Total charge
            totalCharge.toIntOrNull()?.let { amount ->
                val currencyFormatter = NumberFormat.getCurrencyInstance(LocaleConfig.LocaleResolver.getAppLocale())
                (currencyFormatter as DecimalFormat).apply {
                    // getDecimalFormatSymbols returns a copy, so the changed copy must be assigned
                    // back for the blank symbol to take effect.
                    decimalFormatSymbols = decimalFormatSymbols.apply { currencySymbol = "" }
                }
                // totalCharge is read in minor units: "12345" becomes 123.45 and formats as
                // "123.45" in an en-US locale. A string such as "12.50" fails toIntOrNull, which
                // leaves totalCharge unchanged.
                val formattedAmount = currencyFormatter.format(amount.toInt() / 100.0)
                this.totalCharge = formattedAmount ?: "0.0"
            }

            shipmentTrackingNumber = viewModel.errorMessageStateView.value

            // Minolin
            isMinolin = args.isMinolin
            // Removes only the first Minolin session entry created by "FWS", if any.
            if (args.isMinolin == true) {
                val id = SessionManager.getInstance().sessionData
                    ?.minolinData
                    ?.firstOrNull { it.createdBy == "FWS" }
                    ?.id
                if (id != null) {
                    SessionManager.getInstance().removeSession(id.toString())
                }
            }
        }

        // The form state is published before the EATN request launches, and the log below reads
        // this same object back.
        formRequestState.value = labelCreatedUi

        // Check pickups eligibility
        val pickupsActive = PickupsEligibility.isSchedulePickupEnabled(
            AppConfig.getPickupsConfiguration().value,
            AppConfig.getPickupsCountries(),
            AppConfig.isMinolinEnabled().value,
            shipFromCountryCode
        )
        // isSavingState receives the pickup eligibility result for shipFromCountryCode.
        viewModel.isSavingState.value = pickupsActive

        // Determine if country is supported
        val supportedCountries = getSupportedCountryCodes()
        // Codes are upper-cased before the lookup, so "us" and "US" match alike; a null or empty
        // ship-from country counts as supported.
        viewModel.isLoaded = if (!shipFromCountryCode.isNullOrEmpty()) {
            supportedCountries.contains(shipFromCountryCode.uppercase())
        } else {
            true
        }

        // Load EATN only for supported countries
        if (viewModel.isLoaded) {
            val eatnRequestModel = GetEATNRequestModel(
                EatnRequest(viewModel.errorMessageStateView.value)
            )

            // The request runs in a new coroutine, so invoke goes on to log without waiting for
            // EATN results.
            viewModel.viewModelScope.launch {
                EatnRequestCoroutine(viewModel, eatnRequestModel).invoke()
            }
        }

        // Log funnel event
        val shipmentId = viewModel.errorMessageState.value
        // totalCharge here is the formatted string, or whatever LabelCreatedInitialValues starts
        // with if the charge did not parse.
        val initialValue = formRequestState.value
        val dataObject = JSONObject().apply {
            put("uuid", AppState.userUuid)
            put("eventName", "Shipping Created")
            put("totalCharges", initialValue.totalCharge)
            put("currencyCode", initialValue.currencyCode)
            put("shipmentIdentificationNumber", shipmentId)
        }
        Logger2.logEvent("com.galberio.android.funnel.fws.shipping-created", dataObject)
    }
}
