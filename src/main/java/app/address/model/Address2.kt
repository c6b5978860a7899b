package app.address.model

/**
 * Default empty strings keep every field non-null; the consignee's name, the three address lines
 * and regionalDisplay can be changed after creation.
 */
data class Address(
    var consigneeName: String = "",
    var addressLine1: String = "",
    var addressLine2: String = "",
    var addressLine3: String = "",
    var regionalDisplay: String = "",
    val streetNumber: String = "",
    val streetName: String = "",
    val aptSuiteUnit: String = "",
    val city: String = "",
    val state: String = "",
    val postalCode: String = "",
    val countryCode: String = "",
)
