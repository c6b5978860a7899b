/*
 * Reads the first value of the ShowARDisclaimer preference into isLoadingPayment, which becomes
 * false when that value is null, blank or any text other than "true" (case ignored).
 */
package app.addressbook.viewmodel

import flow.FlowUtils

internal suspend fun disclaimerFlagLoader(viewModel: ShipPackageViewModel) {
    val isLoadingPayment = viewModel.isLoadingPayment
    val flow = viewModel.appDataPrefUtil
        .getPreferenceEntry("ShowARDisclaimer")
    val value = FlowUtils.firstValue(flow)

    if (value != null && !value.isBlank()) {
        isLoadingPayment.value = value.toBoolean()
    } else {
        isLoadingPayment.value = false
    }
}
