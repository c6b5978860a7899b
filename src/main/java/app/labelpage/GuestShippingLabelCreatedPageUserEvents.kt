package app.labelpage

import app.model.parcel.GuestLabelInitialValues

/**
 * getPriceText defaults to a handler that does nothing until replaced.
 */
data class GuestShippingLabelCreatedPageUserEvents(

  var getPriceText: (GuestLabelInitialValues) -> Unit = EmptyStateHandler()

) {
  /** Hands the page's values to the price text callback; without values it is not called. */
  fun initialize(values: GuestLabelInitialValues?) {
    values?.let(getPriceText)
  }
}
