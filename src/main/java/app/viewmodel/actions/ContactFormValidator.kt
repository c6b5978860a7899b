/*
 * Validates contact form input, writes one error flag per field into the view model and reports
 * whether the form is valid. Each local check returns the first failing string resource id or
 * null, but only whether the result is null is used.
 */
package app.viewmodel.actions

import android.text.TextUtils
import app.dallenor.DalleNorViewModel
import app.talvetra.containsReservedSymbol
import app.talvetra.hasValidLength
import app.talvetra.isTenChars
import strings.StringUtils2
import com.galberio.mobile.android.R

class ContactFormValidator(private val viewModel: DalleNorViewModel) : Function6<String, String, String, String, String, Boolean, Boolean> {
    override fun invoke(phoneNumber: String, fullName: String, phoneExt: String, start: String, end: String, requireExactTen: Boolean): Boolean {

        fun nameErrorOrNull(): Int? {
            if (StringUtils2.isBlank(fullName)) return R.string.missing_information
            if (fullName.containsReservedSymbol()) return R.string.contains_symbol_error
            return null
        }

        // Checks run in order: blank, then length, then digits only. A blank number reports
        // missing_phone_number even though it would also fail the later checks, and
        // requireExactTen picks the length rule.
        fun phoneErrorOrNull(): Int? {
            if (StringUtils2.isBlank(phoneNumber)) return R.string.missing_phone_number
            if (requireExactTen.not() && !phoneNumber.isTenChars()) return R.string.only_ten_chars_phone_error
            if (requireExactTen && !phoneNumber.hasValidLength()) return R.string.invalid_phonenumber_error
            if (!TextUtils.isDigitsOnly(phoneNumber)) return R.string.phone_number_error
            return null
        }

        fun extErrorOrNull(): Int? {
            // A blank extension passes, and so does any extension that is digits only.
            if (StringUtils2.isBlank(phoneExt) || TextUtils.isDigitsOnly(phoneExt)) return null
            return R.string.phone_number_error
        }

        viewModel.holdChargesVisible.value = start.isEmpty()
        viewModel.holdOptionsVisible.value = end.isEmpty()
        viewModel.obbeDorSelected.value = nameErrorOrNull() != null
        viewModel.obbeDorEnabled.value = phoneErrorOrNull() != null
        viewModel.dalleNorEnabled.value = extErrorOrNull() != null

        // All five flags are set before this check, so every call refreshes each one. For example,
        // an empty end makes holdOptionsVisible true and the result false.
        return viewModel.obbeDorSelected.value == false &&
            viewModel.obbeDorEnabled.value == false &&
            viewModel.dalleNorEnabled.value == false &&
            viewModel.holdChargesVisible.value == false &&
            viewModel.holdOptionsVisible.value == false
    }
}
