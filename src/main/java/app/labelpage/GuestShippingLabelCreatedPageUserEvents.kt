package app.labelpage

import app.model.parcel.GuestLabelInitialValues

/**
 * getPriceText defaults to a handler that does nothing until replaced.
 */
data class GuestShippingLabelCreatedPageUserEvents(

  var getPriceText: (GuestLabelInitialValues) -> Unit = EmptyStateHandler()

)
