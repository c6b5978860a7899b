/*
 * No-op String callback, GlobalizationEvent's default getSavedPhoneCountryCode.
 */
package app.globalization

class StringCallback : (String) -> Unit {
    override fun invoke(p1: String) { }
}
