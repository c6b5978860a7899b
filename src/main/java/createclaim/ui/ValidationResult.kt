/*
 * Models a validation outcome: either no result, or invalid with a message.
 */
package createclaim.ui

internal sealed interface ValidationResult {
    data object None : ValidationResult
    data class Invalid(val message: String) : ValidationResult
}
