package app.alerttypes

/** The delivery alert type codes the alert lists show a title and message for (alertTitle, alertMessage). */
object DeliveryAlertTypes {
    val supportedTypes = listOf("01", "02", "03", "04", "06", "07", "08", "13")
}
