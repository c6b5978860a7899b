/*
 * Forwards input only when the regex matches all of it and it has at most 35 characters; any other
 * input is dropped.
 */
package createclaim.ui

fun ClaimTextLimitFilter(regex: Regex, onValueChange: (String) -> Unit): (String) -> Unit {
    return { input ->
        if (regex.matches(input) && input.length <= 35) {
            onValueChange(input)
        }
    }
}
