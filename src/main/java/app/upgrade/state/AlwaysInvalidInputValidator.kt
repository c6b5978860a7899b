/*
 * Takes a name, phone and email and rejects every input by returning false.
 */
package app.upgrade.state

class AlwaysInvalidInputValidator : (String, String, String) -> Boolean {
    override fun invoke(name: String, phone: String, email: String): Boolean = false
}
