/*
 * Holds the add-address flow's starting values, each defaulting to an empty string or false, so
 * callers pass only the fields they know.
 */
package addaddress

/**
 * The four nullable fields also default to an empty string, so null appears only when a caller
 * passes it explicitly.
 */
data class AddAddressInitialValue(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val fullName: String = "",
    val password: String = "",
    val auth: String = "",
    val enrollmentNo: String = "",
    val userEmail: String = "",
    val trackingNumber: String = "",
    val selectedDeliveryLocation: String = "",
    val nameAddressToken: String? = "",
    val addressComeFrom: String = "",
    val navigateToHome: Boolean = false,
    val completeAddressToken: String? = "",
    val enrollmentStatus: String? = "",
    val enrollmentDescription: String? = ""
)
