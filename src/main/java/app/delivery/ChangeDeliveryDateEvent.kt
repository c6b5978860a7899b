/*
 * Groups the callbacks for changing a delivery date. Each default ignores its input and returns an
 * empty list, false or nothing.
 */
package app.delivery

import enrollment.model.PreferredDate

data class ChangeDeliveryDateEvent(
    val getFormattedDates: (List<PreferredDate>) -> ArrayList<Pair<String, String>> = EmptyDateListFunction(),
    val validateInputs: (ChangeDeliveryDateInitialValue) -> Boolean = ValidationFunction(),
    val onUpdateSpecialInstructions: (String) -> Unit = SpecialInstructionsFunction(),
)
