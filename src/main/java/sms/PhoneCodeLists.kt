package sms

/**
 * The delivery-alert type codes that the alert screens treat apart: [codesGroupOne] are the alerts
 * that can be sent to this device and by text, [codesGroupThree] those sent to nobody, which take
 * only a "None" ("OO") destination.
 */
object PhoneCodeLists {
    val codesGroupOne = listOf("01", "02", "03", "04")
    val codesGroupThree = listOf("09")
}
