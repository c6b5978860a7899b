/*
 * Reads the payment-methods resource and keeps only the payments of one account type as
 * ValroRenModel entries. It stores them sorted on the view model and sends one MelroNix event
 * based on their count: an alert for none, an eligibility check for one, or a JSON list for
 * several. After a fixed pause it publishes the payment state into the store locator state and
 * records a trace attribute and log events. The resource's data must be non-null, because both
 * reads use !!.
 */
package app.melronix.viewmodel

import tracing.TraceContext
import app.nav.Logger2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import com.galberio.mobile.android.pelvavik.melronix.model.AccountInfo
import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceEligibilityRequest
import com.galberio.mobile.android.pelvavik.melronix.model.AccountMaintenanceRequest
import com.galberio.mobile.android.pelvavik.melronix.model.Locale
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import com.galberio.mobile.android.pelvavik.state.MelroNixEvent
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import kotlinx.coroutines.delay
import paymentmethods.PaymentMethodsResponse
import paymentstate.PaymentMethodsState
import app.util.StringChecks

/**
 * Turns a payment-methods resource into the shipper account list on the view model and decides
 * which MelroNix event follows.
 */
class LoadShipperAccounts(
    private val viewModel: StoreLocatorViewModel,
    private val resource: Resource<PaymentMethodsResponse>
) {
    suspend fun loadShipperAccounts() {
        val paymentState = PaymentMethodsState()
        paymentState.paymentMethodResponse = resource.data!!.paymentMethodResponse
        paymentState.dataState = resource.data!!.dataState
        val paymentMethodResponse = paymentState.paymentMethodResponse

        // The id is the payment's position in the full payment list
        val shaList = ArrayList<ValroRenModel>()
        // For example, three payments where only the last two match the account type give two
        // entries with ids 1 and 2. A null response or payment list leaves the list empty.
        paymentMethodResponse
            ?.payments
            ?.forEachIndexed { idx, payment ->
                if (payment.type == "UPSAcct") {
                    shaList.add(
                        ValroRenModel(
                            id = idx,
                            accountName = payment.accountName ?: "",
                            accountNumber = payment.accountNumber ?: "",
                            isSelected = payment.default,
                            status = payment.accountStatusCode ?: ""
                        )
                    )
                }
            }
        if (shaList.isNotEmpty()) {
            viewModel.shipperAccounts =
                shaList.sortedWith(SelectedFirstComparator())

            if (viewModel.shipperAccounts.isEmpty()) {
                viewModel.locationRequestChannel.send(MelroNixEvent.ShowAlertAccountForBma)
            } else if (viewModel.shipperAccounts.size == 1) {
                // With exactly one account, its number, name and the profile email build the
                // shared-session request. The number and the configured country code form the
                // eligibility query. This collect suspends until the eligibility flow completes,
                // so the pause and state update below wait for it.
                val model = viewModel.shipperAccounts[0]
                val request =
                    SharedSessionRequest(
                        model.accountNumber,
                        model.accountName,
                        AppConfig.countryCode,
                        "shipapp://ppccallback?error=any-error-context",
                        viewModel.userDataPreferenceFlow.value.profileEmail
                    )
                val locale = Locale(AppConfig.languageCode(), AppConfig.countryCode)
                val info = AccountInfo(request.accountNumber, request.countryCode)
                viewModel.accountMaintenanceUseCase
                    .getEligibility(
                        AccountMaintenanceRequest(
                            AccountMaintenanceEligibilityRequest(locale, info)
                        )
                    )
                    .collect(SharedSessionResourceCollector(viewModel, request))
            } else {
                // With two or more accounts, the event does not carry the view model's list.
                // Instead shaList is sorted again with SelectedFirstAccountComparator and
                // serialized to a JSON string by Jackson.
                viewModel.locationRequestChannel.send(
                    MelroNixEvent.DataEvent(
                        jacksonObjectMapper().writeValueAsString(
                            shaList.sortedWith(
                                SelectedFirstAccountComparator()
                            )
                        )
                    )
                )
            }
        } else {
            viewModel.locationRequestChannel.send(MelroNixEvent.ShowAlertAccountForBma)
        }
        // On every path, the state update happens three seconds after the event is sent.
        delay(3000L)
        viewModel._storeLocatorState.value = viewModel.storeLocatorState.value.copy(state = paymentState)

        val trace = TraceContext.getInstance()
        // The attribute reads, for example, AVAILABLE | 2 when StringChecks.hasValue accepts the
        // first selected account's number, or NA | 0 with no accounts. A null trace instance skips
        // both trace calls.
        trace?.putAttribute(
            "Shipper Accounts",
            if (StringChecks.hasValue(viewModel.shipperAccounts.firstOrNull { it.isSelected }?.accountNumber ?: "")) {
                "AVAILABLE"
            } else {
                "NA"
            } + " | ${viewModel.shipperAccounts.size}"
        )
        trace?.logEvent("Shipper Account API Success")
        Logger2.event("Shipping Payment Methods API Success").log()
    }
}
