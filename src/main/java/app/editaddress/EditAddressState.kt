package app.editaddress

sealed class EditAddressState {
    /**
     * Every field defaults to empty or false, so an instance can be built before any address is
     * known.
     */
    data class EditAddress(
        val streetAddress1: String = "",
        val streetAddress2: String = "",
        val streetAddress3: String = "",
        val city: String = "",
        val state: String = "",
        val zipCode: String = "",
        val country: String = "",
        val emailEligible: Boolean = false,
        val enrollmentNumber: String = "",
        val enrollmentToken: String = "",
    ) : EditAddressState()
}
