/*
 * Runs on a successful payment-methods response: it publishes the response in the shared-session
 * state, builds account models from payments of type "UPSAcct", stores them selected-first in
 * valroRenList and copies a preselected account into the view model. The state is then replaced
 * with a fresh ErrorDetails, and the account count and availability go to analytics and the event
 * log. Account building reads the response back from the state just written, so that write must
 * come first.
 */
package app.addressbook.viewmodel

import app.addressbook.model.PaymentMethodsResponse
import app.checkout3.ResourceState
import app.nav.Logger2
import app.support.AppConfig
import app.util.StringChecks
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import com.galberio.mobile.android.util.Resource
import ims.ErrorDetails
import tracing.TraceContext

internal class ShipperAccountsHandler(
    private val viewModel: ShipPackageViewModel,
    private val resource: Resource<PaymentMethodsResponse>,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        val list1 = viewModel.sharedSessionState
        val holder = viewModel.sharedSessionStateAlias
        val list2 = viewModel.valroRenList
        val valroRenListAlias = viewModel.valroRenListAlias
        val savedStateHandle = viewModel.valroRen

        val errorDetails = ErrorDetails(0)
        errorDetails.paymentMethodResponse = resource.data.paymentMethodResponse
        val dataStateHolder = resource.data.dataState
        errorDetails.applyDataState(dataStateHolder)
        (holder.value).javaClass
        list1.value = ResourceState(errorDetails)
        val data2 =
            (list1.value).data.paymentMethodResponse
        val list3 = java.util.ArrayList<ValroRenModel>()

        if (data2 != null) {
            val list6 = data2.payments
            if (list6 != null) {
                val iterator = list6.iterator()
                // i counts every payment, not only matching ones, so an id is the payment's
                // position in the full list; e.g. payments [card, UPSAcct] give the account id 1.
                var i = 0
                while (iterator.hasNext()) {
                    val index3 = i + 1
                    val paymentsItem1 = iterator.next()
                    if ("UPSAcct" == paymentsItem1.type) {
                        // Missing name, number or status code become empty strings.
                        val string1 = paymentsItem1.accountName ?: ""
                        val string2 = paymentsItem1.accountNumber ?: ""
                        val boolean6 = paymentsItem1.default
                        val string3 = paymentsItem1.accountStatusCode ?: ""
                        list3.add(ValroRenModel(i, string1, string2, boolean6, string3))
                    }
                    i = index3
                }
            }
        }
        // With no matching accounts, the list and the selection are left untouched.
        if (!list3.isEmpty()) {
            // sortedWith is stable, so accounts with the same selection flag keep their payment
            // order.
            list2.value = list3.sortedWith(ValroRenComparator())
            // A preselected account is looked up only when session-account or shipment-package
            // mode is on; otherwise selectValroRen(null) runs.
            if (AppConfig.useSessionAccount || AppConfig.useShipmentPackage) {
                // Session-account mode wins when both flags are set.
                val valroRenModel = if (AppConfig.useSessionAccount) {
                    val sessionAccountItem = viewModel.sessionAccountItem
                    val sessionData = sessionAccountItem?.sessionData
                    val account = sessionData?.account
                    val string4 = account?.number
                    if (string4 != null) {
                        // Matches by account number in valroRenListAlias; no match yields null and
                        // nothing is copied.
                        valroRenListAlias.value.find { valroRen ->
                            valroRen.accountNumber == string4
                        }
                    } else {
                        null
                    }
                } else if (AppConfig.useShipmentPackage) {
                    val shipmentPackageDetails = viewModel.shipmentPackageDetails
                    val selectedValroRen = shipmentPackageDetails?.selectedValroRen
                    val string5 = selectedValroRen?.accountNumber
                    if (string5 != null) {
                        valroRenListAlias.value.find { valroRen ->
                            valroRen.accountNumber == string5
                        }
                    } else {
                        null
                    }
                } else {
                    ValroRenModel()
                }
                // Fields are copied one by one into the current valroRen object rather than
                // replacing it.
                if (valroRenModel != null) {
                    viewModel.accountNumber.value = valroRenModel.accountNumber
                    savedStateHandle.value.isSelected = valroRenModel.isSelected
                    savedStateHandle.value.id = valroRenModel.id
                    savedStateHandle.value.accountNumber = valroRenModel.accountNumber
                    savedStateHandle.value.accountName = valroRenModel.accountName
                    savedStateHandle.value.accountStatusCode =
                        valroRenModel.accountStatusCode
                }
            } else {
                viewModel.selectValroRen(null)
            }
        }
        // The state ends up holding a fresh ErrorDetails(0) that carries neither this response nor
        // its data state.
        val errorDetails2 = ErrorDetails(0)
        (holder.value)
            .javaClass
        list1.value = ResourceState(errorDetails2)

        val analyticsLoggerHolder2 = TraceContext
            .analyticsLoggerHolder.get()

        // e.g. with 3 accounts the attribute reads "AVAILABLE | 3" or "NA | 3"; if list2 was not
        // updated in this call, its older contents are counted.
        val valroRenModel2 = list2.value.find { valroRen ->
            valroRen.isSelected
        }
        val string7: String? = valroRenModel2?.accountNumber
        val string9 = if (StringChecks.hasValue(string7 ?: "")) "AVAILABLE" else "NA"
        // Analytics calls are skipped when TraceContext holds no logger; the event log at the end
        // runs regardless.
        if (analyticsLoggerHolder2 != null) {
            analyticsLoggerHolder2
                .setAttribute("Shipper Accounts", "$string9 | ${list2.value.size}")
        }
        if (analyticsLoggerHolder2 != null) {
            analyticsLoggerHolder2.recordEvent("Shipper Account API Success")
        }
        val eventBuilder = Logger2.event("Shipping Payment Methods API Success")
        eventBuilder.log()
        return
    }
}
