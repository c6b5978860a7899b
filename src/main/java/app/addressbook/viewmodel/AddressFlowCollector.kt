/*
 * Collects the address book use case's flow and turns each emitted Resource into a new
 * AddressUiState on the view model's uiState, after first forcing a loading state. For an error,
 * it logs against the active trace, opens a child span when tracing allows, records and reports
 * the error on that span, then finishes it. For success with data, it stores the data and, unless
 * either config flag is on, selects and saves the first default address. Every success then tags
 * the active trace with whether a valid address ID is selected, and adds an event.
 */
package app.addressbook.viewmodel

import address.ViewTextHelperKt.logAndConcat
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.Logger2 as TraceLog
import reporting.ErrorReporter
import app.support.AddressType2
import app.support.AppConfig
import app.support.Logger2
import app.support.parseDigits
import app.util.StringChecks
import com.galberio.mobile.android.util.Resource
import delivery.address.toAddressDetails
import kotlinx.coroutines.flow.FlowCollector
import tracing.TraceContext
import address.AddressUiState

class AddressFlowCollector(private val viewModel: ShipPackageViewModel) {
    suspend operator fun invoke() {
        // **** ensure we are in a loading state ****
        viewModel.uiState.value = AddressUiState(isLoading = true)

        viewModel.addressBookUseCase().collect(FlowCollector {
            val addressState = viewModel.uiState
            when (it) {
                is Resource.Error -> {
                    // Each branch builds a new state instead of copying the old one, so every
                    // field not passed here takes the constructor default.
                    addressState.value = AddressUiState(
                        isLoading = false,
                        error = it.message,
                        errorCode = it.errorCode
                    )
                    // traceSpan stays null when there is no active trace or it has no span, and
                    // every span step below is then skipped; the log line still runs whenever a
                    // trace is active.
                    val traceSpan = TraceContext.active()?.let { activeTrace ->
                        Logger2.error(
                            TraceContext.tag,
                            logAndConcat(
                                "Parent Trace = ",
                                activeTrace.span,
                                TraceContext.tag,
                                "Trace Item With Parent = ",
                                "Address Book Default Request"
                            )
                        )
                        activeTrace.span?.let { span ->
                            TraceLog.tag.run {
                                // A real child span is created only when tracing is enabled and
                                // the parent is not a no-op span; otherwise the shared no-op
                                // instance is used.
                                if (TraceConfig.enabled() && span !is NoopTraceSpan) {
                                    TraceFactory.create(
                                        "Address Book Default Request",
                                        span
                                    )
                                } else {
                                    NoopTraceSpan.instance
                                }
                            }
                        }
                    }
                    // A null error code is recorded as -1.
                    traceSpan?.recordError(
                        it.errorCode?.parseDigits() ?: -1,
                        "Address Book Request Error"
                    )
                    // An empty or null message is reported as "FAILED".
                    traceSpan?.let { span ->
                        ErrorReporter.report(
                            span,
                            it.message.orEmpty().ifEmpty { "failed".uppercase() },
                            "Address Book Request Error"
                        )
                    }
                    // The span is finished last so the recorded error and the report are made
                    // while it is still open.
                    traceSpan?.finish()
                }

                is Resource.Loading -> {
                    addressState.value = AddressUiState(isLoading = true)
                }

                is Resource.Success -> {
                    // Null data leaves the state untouched, but the trace attribute and event
                    // below are still written.
                    it.data?.let {
                        addressState.value = AddressUiState(
                            isLoading = false,
                            addressBookData = it
                        )
                        // Unless device contacts or the address book are in use,
                        // the first default address in the list becomes the selected address
                        if (!AppConfig.useDeviceContacts && !AppConfig.useAddressBook) {
                            // This reads back the state set just above, so the list is the one
                            // from this emission.
                            val defaultAddressList =
                                addressState.value.addressBookData.addressList.filter {
                                    // Any non-null indicator counts as a default, whatever its
                                    // value.
                                    it.defaultContactIndicator != null
                                }
                            if (defaultAddressList.isNotEmpty()) {
                                // When several defaults exist, only the first is selected; it is
                                // saved with its type overridden to DEVICE_CONTACTS_SHIP_FROM.
                                viewModel.addressList.value = defaultAddressList.first()
                                viewModel.saveAddress(
                                    defaultAddressList.first()
                                        .toAddressDetails()
                                        .copy(addressType = AddressType2.DEVICE_CONTACTS_SHIP_FROM)
                                )
                            } else {
                                // **** if we get here we dont have any default addresses ****
                                addressState.value = AddressUiState(
                                    isLoading = false,
                                    errorCode = "-1"
                                )
                            }
                        }
                    }

                    // This reads the selected address even when nothing was selected in this
                    // emission, so an earlier selection can make it AVAILABLE.
                    TraceContext.active()?.run {
                        // Default address is reported as NA when no valid address ID is set
                        this.setAttribute(
                            "Address Default",
                            StringChecks.isValid(viewModel.addressList.value.addressID).run {
                                if (this) "AVAILABLE" else "NA"
                            }
                        )
                    }
                    TraceContext.active()?.addEvent("Address Book API Success")
                }
            }
        })
    }
}
