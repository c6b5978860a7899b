/*
 * Describes the requests the enrollment flow can make as a closed set of cases, each carrying the
 * arguments its request needs. The three cases with arguments get value semantics from
 * hand-written equals, hashCode and toString, so two instances built from equal arguments compare
 * equal and hash alike. EmptyCall is one shared object for the case with nothing to send.
 */
package app.enrollment.state

/**
 * Being sealed, a when over ApiCall can list every case without an else branch.
 */
sealed class ApiCall {

    class UpdateServiceTermsCall(val enrollmentNumber: String, val authToken: String) : ApiCall() {
        /**
         * Checks identity first, then type, then each field in declaration order, returning false
         * at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateServiceTermsCall) return false

            if (enrollmentNumber != other.enrollmentNumber) return false
            if (authToken != other.authToken) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds field hashes with the multiplier 31, so hashes a and b give 31 * a + b,
            // wrapping on Int overflow; equal calls always hash alike.
            var result = enrollmentNumber.hashCode()
            result = 31 * result + authToken.hashCode()
            return result
        }

        override fun toString(): String {
            return "UpdateServiceTermsConditionApiCall(enrollmentNumber=$enrollmentNumber, authToken=$authToken)"
        }

    }

    /**
     * The token may be null, and two calls with null tokens are equal, because Kotlin's !=
     * compares nulls without throwing.
     */
    class AddCompleteNameAddressCall(val ivuiToken: String?) : ApiCall() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddCompleteNameAddressCall) return false

            if (ivuiToken != other.ivuiToken) return false

            return true
        }

        override fun hashCode(): Int {
            // A null token hashes to 0, matching the equality rule above.
            return ivuiToken?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "AddCompleteNameAddress(ivuiToken=$ivuiToken)"
        }

    }



    /**
     * Every field has a default, so a call built with no arguments is valid and equals any other
     * default-built one.
     */
    class AddCustomerAddressCall(
            val firstName: String = "",
            val lastName: String = "",
            val streetAddress1: String = "",
            val streetAddress2: String = "",
            val streetAddress3: String = "",
            val city: String = "",
            val state: String = "",
            val zipCode: String = "",
            val postalCode: String = "",
            val stateProvince: String = "",
            val emailEligible : Boolean = false,
            val enrollmentNumber: String = "",
            val enrollmentToken: String = ""
    ) : ApiCall() {
        /**
         * All thirteen properties take part, so a change to any address field or to the token
         * makes the calls unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddCustomerAddressCall) return false

            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (streetAddress1 != other.streetAddress1) return false
            if (streetAddress2 != other.streetAddress2) return false
            if (streetAddress3 != other.streetAddress3) return false
            if (city != other.city) return false
            if (state != other.state) return false
            if (zipCode != other.zipCode) return false
            if (postalCode != other.postalCode) return false
            if (stateProvince != other.stateProvince) return false
            if (emailEligible != other.emailEligible) return false
            if (enrollmentNumber != other.enrollmentNumber) return false
            if (enrollmentToken != other.enrollmentToken) return false

            return true
        }

        override fun hashCode(): Int {
            var result = firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + streetAddress1.hashCode()
            result = 31 * result + streetAddress2.hashCode()
            result = 31 * result + streetAddress3.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + zipCode.hashCode()
            result = 31 * result + postalCode.hashCode()
            result = 31 * result + stateProvince.hashCode()
            // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
            result = 31 * result + emailEligible.hashCode()
            result = 31 * result + enrollmentNumber.hashCode()
            result = 31 * result + enrollmentToken.hashCode()
            return result
        }

        override fun toString(): String {
            // The text lists every field in declaration order, split across three string literals
            // joined with plus.
            return "AddCustomerAddress(firstName=$firstName, lastName=$lastName, streetAddress1=$streetAddress1, streetAddress2=$streetAddress2, " +
                    "streetAddress3=$streetAddress3, city=$city, state=$state, zipCode=$zipCode, postalCode=$postalCode, stateProvince=$stateProvince, " +
                    "emailEiligible=$emailEligible, enrollmentNumber=$enrollmentNumber, enrollmentToken=$enrollmentToken)"
        }


    }


    /**
     * Being an object, it has one instance, and equality is by identity.
     */
    object EmptyCall : ApiCall()

}
