/*
 * Reads the stored user preference and copies its calling code into the owner's countryCodeState.
 */
package phoneverify

class CountryCodeLoader(val owner: ProfilePhoneViewModel) {
    suspend fun load() {
        val pref = owner.repository.getUserDataPreference()
        owner.countryCodeState.value =
            pref.phoneNumberCountryCallingCode
    }
}
