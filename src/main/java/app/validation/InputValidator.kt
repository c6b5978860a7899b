/*
 * Checks form text and returns an Int code for the first check that fails, or null when all pass;
 * "NOVAL" is accepted without the format checks.
 */
package app.validation

import android.text.TextUtils
import app.talvetra.containsReservedSymbol
import app.talvetra.hasValidLength
import app.talvetra.isTenChars
import strings.StringUtils
import android.util.Patterns

object InputValidator {

    // "NOVAL" skips the format checks
    @JvmStatic
    fun validateInput(input: String): Int? {
        var errorMessageResId: Int? = null
        if (StringUtils.isBlank(input)) {
            errorMessageResId = 2131822726
        } else if ("NOVAL" != input) {
            // The reserved symbols count in the address's name part: its "@" is one of them.
            if (input.substringBefore('@').containsReservedSymbol()) {
                errorMessageResId = 2131825984
            } else if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                errorMessageResId = 2131822731
            }
        }
        return errorMessageResId
    }

    @JvmStatic
    fun validateRequired(input: String): Int? {
        var errorMessageResId: Int? = null
        if (StringUtils.isBlank(input)) {
            errorMessageResId = 2131824217
        }
        return errorMessageResId
    }

    @JvmStatic
    fun validateAddressField(input: String, isSpecialField: Boolean): Int? {
        var errorMessageResId: Int? = null
        if (StringUtils.isBlank(input)) {
            errorMessageResId = 2131824817
        } else if (!input.isTenChars() && isSpecialField) {
            errorMessageResId = 2131824820
        } else if (!input.hasValidLength() && !isSpecialField) {
            errorMessageResId = 2131823995
        } else if (!TextUtils.isDigitsOnly(input)) {
            errorMessageResId = 2131824815
        }
        return errorMessageResId
    }

    @JvmStatic
    fun validateOptionalInput(input: String): Int? {
        var errorMessageResId: Int? = null
        // Runs the same checks as validateInput, but the symbol and pattern failures share one
        // code, and blank input gets a different code.
        if (StringUtils.isBlank(input)) {
            errorMessageResId = 2131822728
        } else if ("NOVAL" != input && (input.substringBefore('@').containsReservedSymbol() || !Patterns.EMAIL_ADDRESS.matcher(
                input
            ).matches())
        ) {
            errorMessageResId = 2131825984
        }
        return errorMessageResId
    }
}
