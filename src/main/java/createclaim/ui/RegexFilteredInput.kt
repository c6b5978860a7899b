/*
 * Forwards a value only if it fully matches pattern and is at most five characters long.
 */
package createclaim.ui

class RegexFilteredInput(
    val pattern: Regex,
    val callback: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        if (newValue.matches(pattern) && newValue.length <= 5) {
            callback(newValue)
        }
    }
}
