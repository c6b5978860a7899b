/*
 * Holds four strings as one value: a full name, auth, tracking number and enrollment number.
 */
package app.address5

data class AddAddressUIParams(
    val fullName: String,
    val auth: String,
    val trackingNumber: String,
    val enrollmentNumber: String
)
