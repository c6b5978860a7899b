package app.account3

import app.home.SelectOption

/**
 * Sends the FromMe multi-select analytics event for the chosen option, if it has a label.
 */
class FromMeMultiSelectTracker(
    private val viewModel: HomeViewModel,
    private val button: SelectOption
) {
    suspend fun track() {
        var fromMeTealiumUtil = this.viewModel.fromMeTealiumUtil

        val optionWrapper = button
        val multiSelectLabels = fromMeTealiumUtil.multiSelectLabels as Map<*, *>
        // The option itself is the map key; a missing entry or a null label sends no event.
        var freeTextMultiSelectOptions = multiSelectLabels[optionWrapper] as String?
        if (freeTextMultiSelectOptions != null) {
            // The mapped label is sent with the fixed event name "FromMe/MultiSelect".
            fromMeTealiumUtil.trackShipmentsEvent("FromMe/MultiSelect", freeTextMultiSelectOptions)
        }
    }
}
