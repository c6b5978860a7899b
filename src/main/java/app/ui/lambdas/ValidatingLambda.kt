/*
 * Four semantics lambdas pass a captured string with the receiver to SemanticsHelper.i.
 * ValidatingLambda checks the change-delivery-date form: it picks an error resource for the date,
 * name, phone and email, then writes one flag per field into the view model's state holders. It
 * returns true only when none of the four fields has an error. Date, name or phone errors also
 * raise the update-delivery error flag, but an email-only error does not.
 */
package app.ui.lambdas

import android.text.TextUtils
import deliverydate.DeliveryDateViewModel
import app.delivery.ChangeDeliveryDateInitialValue
import app.talvetra.containsReservedSymbol
import app.talvetra.hasValidLength
import app.talvetra.isTenChars
import app.patterns.emailPattern
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import strings.StringUtils2
import com.galberio.mobile.android.R

class AboutVersionLambda(private val version: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(version, scope)
    }
}
class FaqUrlLambda(private val url: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(url, scope)
    }
}
class TocLambda(private val link: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(link, scope)
    }
}
class CountryLambda(private val language: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(language, scope)
    }
}

class ValidatingLambda(
    private val viewModel: DeliveryDateViewModel
) : (ChangeDeliveryDateInitialValue) -> Boolean {

    /**
     * The method reads from and writes to the view model's state objects directly, so the caller
     * sees the flag changes as soon as it returns.
     */
    override fun invoke(updatedInitialValue: ChangeDeliveryDateInitialValue): Boolean {

        // Error state references owned by the view model
        val isDateError = viewModel.dateError
        val isNameError = viewModel.nameError
        val isPhoneError = viewModel.phoneError
        val isEmailError = viewModel.emailError
        val isUpdateDeliveryError = viewModel.updateDeliveryError

        // -------------------------
        // DATE VALIDATION
        // -------------------------
        val dateErrorMessage =
            when {
                // For the date only emptiness is checked. The chosen resource id is never stored,
                // because only whether each message is null reaches the flags.
                StringUtils2.isEmptyInput(updatedInitialValue.selectedDate) ->
                    R.string.all_field_mandatory_error

                else -> null
            }

        // -------------------------
        // NAME VALIDATION
        // -------------------------
        val nameErrorMessage =
            when {
                // A when stops at its first match, so an empty name reports the empty-name message
                // and containsReservedSymbol is never called for it.
                StringUtils2.isEmptyInput(updatedInitialValue.requesterInfoName) ->
                    R.string.change_date_name_empty_error_message

                containsReservedSymbol(updatedInitialValue.requesterInfoName) ->
                    R.string.change_date_name_validate_error_message

                else -> null
            }

        // -------------------------
        // PHONE VALIDATION
        // -------------------------
        val countryCode =
            updatedInitialValue.countryCode

        // Only an exact, case-sensitive "US" selects the ten-character rule. Any other code,
        // including "us", falls to the hasValidLength rule.
        val isPhone10Digits =
            countryCode == "US"

        val phoneErrorMessage =
            when {
                StringUtils2.isEmptyInput(updatedInitialValue.requesterInfoPhone) ->
                    R.string.change_date_phone_number_empty_error_message

                // For "US" only isTenChars is consulted and hasValidLength is skipped; for every
                // other code the reverse holds. Exactly one length rule applies per country.
                !isTenChars(updatedInitialValue.requesterInfoPhone) &&
                        isPhone10Digits ->
                    R.string.change_date_phone_number_validate_error_message

                !hasValidLength(updatedInitialValue.requesterInfoPhone) &&
                        !isPhone10Digits ->
                    R.string.additional_contact_number_length_error_message

                // The digits-only check is reached only after the country's length rule has
                // passed. A value failing both rules reports only the length message.
                // TextUtils.isDigitsOnly accepts any Unicode digit.
                !TextUtils.isDigitsOnly(updatedInitialValue.requesterInfoPhone) ->
                    R.string.change_date_phone_number_integer_validate_error_message

                else -> null
            }

        // -------------------------
        // EMAIL VALIDATION
        // -------------------------
        val emailErrorMessage =
            when {
                // Email is optional: an empty value yields no error. A non-empty value must match
                // emailPattern in full, because matches() requires the whole string to fit the
                // pattern.
                !StringUtils2.isEmptyInput(updatedInitialValue.requesterInfoEmail) &&
                        !emailPattern
                            .pattern
                            .matcher(updatedInitialValue.requesterInfoEmail)
                            .matches() ->

                    R.string.change_date_email_validate_error_message

                else -> null
            }

        // -------------------------
        // UPDATE ERROR FLAGS
        // -------------------------
        isDateError.value =
            dateErrorMessage != null

        // Each flag is rewritten on every call, so a field the user has corrected is cleared on
        // the next run.
        isNameError.value =
            nameErrorMessage != null

        isPhoneError.value =
            phoneErrorMessage != null

        isEmailError.value =
            emailErrorMessage != null

        // Email is left out here. An invalid email alone therefore never sets the update-delivery
        // error flag.
        val hasErrors =
            isDateError.value ||
                    isNameError.value ||
                    isPhoneError.value

        // -------------------------
        // FAILURE PATH
        // -------------------------
        if (hasErrors) {

            // Notify UI that update failed
            isUpdateDeliveryError.value = true

            // This is the only place the method touches isUpdateDeliveryError, and it only ever
            // sets it to true. A later successful run does not reset it.
            return false
        }

        // -------------------------
        // EMAIL-ONLY ERROR PATH
        // -------------------------
        if (isEmailError.value) {
            // Example: a valid date, name and "US" phone with the email "abc" gives hasErrors
            // false and an email flag of true. The method then returns false with the
            // update-delivery flag left as it was.
            return false
        }

        // -------------------------
        // SUCCESS PATH
        // -------------------------
        return true
    }
}
