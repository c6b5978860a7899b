/*
 * Loads the address book into the view model by collecting the use case's flow of resources and
 * turning each one into screen state. load first marks the screen as loading, then passes every
 * emission to AddressBookCollector. The collector writes uiStateFlow and addressListFlow on the
 * shared view model and records trace events or an error span. Collection lasts until the use
 * case's flow completes, so load suspends for that long.
 */
package addressbook

import app.address.model2.AddressBookData
import com.galberio.mobile.android.util.Resource
import app.support.parseDigits
import kotlinx.coroutines.flow.FlowCollector
import reporting.ErrorReporter
import tracing.TraceContext
import address.AddressUiState

class AddressBookLoader(
    private val viewModel: AddressBookViewModel
) {
    suspend fun load() {
        with(viewModel) {
            // Set before collecting, so the screen is already loading before the first emission
            // arrives.
            uiStateFlow.value = AddressUiState(isLoading = true)

            viewModel.retrieveAddressBookUseCase()
                .collect(AddressBookCollector(viewModel))
        }
    }

    class AddressBookCollector(private val viewModel: AddressBookViewModel) :
        FlowCollector<Resource<AddressBookData>> {

        override suspend fun emit(resource: Resource<AddressBookData>) {
            with(viewModel) {
                when (resource) {
                    is Resource.Error -> {
                        uiStateFlow.value = AddressUiState(
                            isLoading = false,
                            errorCode = resource.errorCode,
                            errorMessage = resource.message
                        )
                        // Cleared on error, so the list and its filtered view keep no entries from
                        // an earlier success.
                        addressListFlow.value = listOf()

                        // A span exists only when a trace context is current; otherwise the whole
                        // chain, close included, is skipped.
                        TraceContext.current()
                            ?.startSpan("UPS Address Request")
                            ?.apply {
                                // The status is the digits parsed from the error code, or -1 when
                                // the code is null or parsing gives null.
                                reportStatus(
                                    resource.errorCode?.parseDigits() ?: -1,
                                    "UPS Contacts Request Error"
                                )

                                // An absent or empty message is reported as FAILED.
                                ErrorReporter.report(this,
                                    (resource.message ?: "").ifEmpty { "failed".uppercase() },
                                    "UPS Contacts Request Error")
                            }?.close()
                    }

                    is Resource.Loading -> {
                        uiStateFlow.value = AddressUiState(isLoading = true)
                    }

                    is Resource.Success -> {
                        resource.data?.run {
                            // The loaded data's own list is replaced by its name-sorted copy, so
                            // addressBookData in the UI state also holds the sorted order.
                            addressList = addressList.sortedWith(AddressNameComparator())

                            uiStateFlow.value =
                                AddressUiState(isLoading = false, addressBookData = this)

                            // Reads the list back from the state just set and sorts it again, so
                            // the list flow matches the order in addressBookData.
                            addressListFlow.value = uiStateFlow.value.addressBookData!!.addressList.sortedWith(
                                AddressNameComparator()
                            )

                            if (addressListFlow.value.isEmpty()) {
                                TraceContext.current()?.addEvent("UPS Contacts Empty")
                            }
                        }
                        // Recorded for every Success emission, even when data is null and the
                        // block above did not run.
                        TraceContext.current()?.addEvent("UPS Contacts API Success")
                    }
                }
            }
        }
    }
}
