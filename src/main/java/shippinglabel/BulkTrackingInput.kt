package shippinglabel

/** The numbers whose label details are asked for: here the one number the scanner read. */
data class BulkTrackingInput(
    val trackingNumber: String,
)
