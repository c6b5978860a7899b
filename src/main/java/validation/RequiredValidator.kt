package validation

import createclaim.ui.ValidationResult

/** A check that an answer is given: no answer (null or blank text) is invalid with [message]. */
internal fun requiredValidator(message: String): (Any?) -> ValidationResult = { value ->
    if (value == null || (value is CharSequence && value.isBlank())) ValidationResult.Invalid(message) else ValidationResult.None
}
