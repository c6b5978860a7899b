/*
 * Groups what an address-editing screen receives: the initial form values, callbacks for
 * completing, storing, reading and clearing an address update, and a manual-entry flag.
 */
package app.deliveraddress

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.core.model.AddressDetails

/**
 * onGetAddress may return null, and a write to shouldShowManualAddress is seen by every Compose
 * reader holding the same state.
 */
data class EditDeliverNewAddressUserEvent(val initialValuesList: ArrayList<DeliverToAnotherAddressInitialValue>,
                                          val onCompleteDeliverNewAddressUpdate: (DeliverToAnotherAddressInitialValue) -> Unit,
                                          val onSetAddress: (AddressDetails) -> Unit,
                                          val onGetAddress: () -> AddressDetails?,
                                          val clearCompleteDeliverNewAddressState: () -> Unit,
                                          val shouldShowManualAddress: MutableState<Boolean>)
